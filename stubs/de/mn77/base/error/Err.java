// Stand-in for the base library de.mn77.base: only the members that this project calls.
package de.mn77.base.error;

import java.util.Arrays;

public class Err extends RuntimeException {

	private Err( final String message ) {
		super( message );
	}


	public static Err todo( final Object... o ) {
		return new Err( "Todo: " + Arrays.toString( o ) );
	}


	public static Err impossible() {
		return new Err( "Impossible" );
	}


	public static void forbidden( final Object... o ) {
		throw new Err( "Forbidden: " + Arrays.toString( o ) );
	}


	public static void show( final Throwable t, final boolean trace ) {
		if( trace ) t.printStackTrace();
		else System.err.println( t );
	}

}
