/*
 * Runner that parses one inline source line instead of a file, prints the version, the parsed
 * App's description and then executes it. main times the whole run and reports any Throwable
 * through Err.show.
 */
package org.dortedor.test;

import de.mn77.base.debug.DEBUG_LEVEL;
import de.mn77.base.debug.Stopwatch;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.Sys;

import org.dortedor.parser.Parser_App;
import org.dortedor.struct.App;

public class TestLine {

	/**
	 * When true, main sleeps 250 ms after the run before printing the separator and timing.
	 */
	private static boolean PAUSE = false;
	private static boolean desc = true;


	public static void main( final String[] args ) {
		try {
			final Stopwatch uhr = new Stopwatch();
			TestLine.start();
			if( TestLine.PAUSE ) Sys.sleep( 250 );
			MOut.text( "-----------------------------------" );
			MOut.debugMin();
			uhr.print();
		}
		catch( final Throwable t ) {
			Err.show( t, true );
		}
	}


	protected static void start() throws Err_FileSys {
		// Minimal debug level, in contrast to TestFile, which turns debugging off.
		MOut.setDebug( DEBUG_LEVEL.MINIMAL );

		// The fixed expression that gets parsed and run; change this string to test another line.
		run( "[1,3,5].clear.add(7).print" );
	}


	private static void run( final String s, final String... args ) throws Err_FileSys {
		final Parser_App parser = new Parser_App();
		final App app = parser.parseText( s );

		MOut.text( "JM°  " + parser.getVersionString( true, true ) );

		MOut.text( "-----------------------------------" );
		app.describe();

		MOut.text( "-----------------------------------" );
		app.exec( args );
	}
}
