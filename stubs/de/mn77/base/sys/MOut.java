// Stand-in for the base library de.mn77.base: only the members that this project calls.
package de.mn77.base.sys;

import de.mn77.base.debug.DEBUG_LEVEL;

public class MOut {

	private static DEBUG_LEVEL level = DEBUG_LEVEL.NO;


	public static void text( final Object... o ) {
		for( final Object s : o )
			MOut.echo( s );
		System.out.println();
	}


	public static void echo( final Object o ) {
		System.out.print( o );
	}


	public static void setDebug( final DEBUG_LEVEL level ) {
		MOut.level = level;
	}


	/**
	 * Prints where it was called from.
	 */
	public static void debugMin() {
		if( MOut.level.compareTo( DEBUG_LEVEL.MINIMAL ) >= 0 ) MOut.text( "Debug: ", new Throwable().getStackTrace()[1] );
	}

}
