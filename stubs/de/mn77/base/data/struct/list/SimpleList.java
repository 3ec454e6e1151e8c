// Stand-in for the base library de.mn77.base: only the members that this project calls.
package de.mn77.base.data.struct.list;

import java.util.ArrayList;

public class SimpleList<T> extends ArrayList<T> implements I_List<T> {}
