// Stand-in for the base library de.mn77.base: only the members that this project calls.
package de.mn77.base.sys.file;

import java.nio.file.Path;

public interface I_File {

	String getName();


	Path toPath();

}
