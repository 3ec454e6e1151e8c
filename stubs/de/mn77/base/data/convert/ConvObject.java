// Stand-in for the base library de.mn77.base: only the members that this project calls.
package de.mn77.base.data.convert;

import java.util.Arrays;

public class ConvObject {

	public static String toTextDebug( final Object o ) {
		return o instanceof Object[] ? Arrays.toString( (Object[])o ) : "" + o;
	}

}
