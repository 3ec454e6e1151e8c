// Stand-in for the base library de.mn77.base: only the members that this project calls.
package de.mn77.base.error;

public class Err_FileSys extends Exception {

	public Err_FileSys( final Throwable cause ) {
		super( cause );
	}

}
