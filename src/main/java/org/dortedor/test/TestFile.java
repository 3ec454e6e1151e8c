/*
 * Command-line runner that loads one script file, parses it into an App, prints the App's
 * description and then runs it. A stopwatch prints the elapsed time after parsing, after the
 * description and after execution, and main prints the total. Any Throwable is caught in main and
 * passed to Err.show.
 */
package org.dortedor.test;

import de.mn77.base.debug.DEBUG_LEVEL;
import de.mn77.base.debug.Stopwatch;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.I_File;
import de.mn77.base.sys.file.MFile;

import org.dortedor.parser.Parser_App;
import org.dortedor.struct.App;

public class TestFile {

	public static void main( final String[] args ) {
		try {
			final Stopwatch uhr = new Stopwatch();
			TestFile.start( args );
			uhr.print();
		}
		catch( final Throwable t ) {
			Err.show( t, true );
		}
	}


	protected static void start( final String... args ) throws Err_FileSys {
		// Turns debug output off for the whole run.
		MOut.setDebug( DEBUG_LEVEL.NO );
		final String pfad2 = "/home/user/Prog/JMo/2_test/";
		final String pfad3 = "/home/user/Prog/JMo/3_bugfix/";
		final String pfad4 = "/home/user/Prog/JMo/4_new/";

		// The first program argument, if present, is the script path; otherwise a fixed default
		// file is used. No further arguments are passed on.
		datei( args.length > 0 ? args[0] : pfad4 + "while_loop.jmo" );
	}


	private static void datei( final String s, final String... args ) throws Err_FileSys {
		final MFile d = new MFile( s );
		// Called without extra arguments, so app.exec below receives an empty array.
		TestFile.start_ALT( d, args );
	}


	private static void start_ALT( final I_File datei, final String... args ) throws Err_FileSys {
		final Parser_App parser = new Parser_App();
		MOut.text( "JM°  " + parser.getVersionString( false, true ) );

		final Stopwatch uhr = new Stopwatch();

		MOut.text( "===== " + datei.getName() );
		// Phase: Load and Parse
		final App app = parser.parseFile( datei );
		// Prints the same stopwatch after each phase.
		MOut.text( uhr );
		MOut.text( "-----------------------------------" );
		app.describe();

		MOut.text( uhr );
		MOut.text( "-----------------------------------" );
		app.exec( args );
		MOut.text( uhr );
	}
}
