// Stand-in for the base library de.mn77.base: only the members that this project calls.
package de.mn77.base.sys.file;

import java.io.File;

public class MFile extends File implements I_File {

	public MFile( final String path ) {
		super( path );
	}

}
