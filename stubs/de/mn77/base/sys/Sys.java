// Stand-in for the base library de.mn77.base: only the members that this project calls.
package de.mn77.base.sys;

public class Sys {

	public static void sleep( final int ms ) {
		try {
			Thread.sleep( ms );
		}
		catch( final InterruptedException e ) {
			Thread.currentThread().interrupt();
		}
	}

}
