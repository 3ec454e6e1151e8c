/*
 * Static helpers for program output and for turning runtime values into text. out mirrors console
 * output into the App's output file. toDebug and toString turn single objects, lists and arrays
 * into comma-separated text.
 */
package org.dortedor.tools;

import de.mn77.base.data.struct.list.I_List;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.Lib_TextFile;
import de.mn77.base.sys.file.MFile;

import org.dortedor.object.I_Object;
import org.dortedor.struct.App;
import org.dortedor.struct.Call;
import org.dortedor.struct.I_Next;
import org.dortedor.struct.runtime.CurProc;

public class Lib_Output {

	/**
	 * Writes to the console and, if the app has an output file, appends there too. A newline is
	 * "\n" on the console and in the file.
	 */
	public static void out( final App app, final String s, final boolean newline ) {
		if( newline ) MOut.text( s );
		else MOut.echo( s );
		// File errors are shown but not rethrown. The console text has already been written, so a
		// failing output file does not stop the program.
		try {
			final MFile outFile = app.gOutputFile();
			// The else binds to the inner if, so output is appended to the file only when outFile
			// is not null.
			if( outFile != null ) if( newline ) Lib_TextFile.add( outFile, s + "\n", true );
			else Lib_TextFile.add( outFile, s, true );
		}
		catch( final Err_FileSys e ) {
			Err.show( e, false );
		}
	}


	public static String toDebug( final CurProc cp, final Object o ) {
		if( o == null )
			return "";
		// Checks I_Next before I_Object, so an object that implements both is rendered through
		// I_Next.
		if( o instanceof I_Next )
			return ((I_Next)o).toDebug( cp );
		if( o instanceof I_Object )
			return ((I_Object)o).toDebug( cp );
		if( o instanceof I_List )
			return Lib_Output.toDebug( cp, ((I_List<Call>)o).toArray( Call.class ) );

		if( o instanceof I_Object[] ) {
			final StringBuilder sb = new StringBuilder();
			for( final I_Object s : (I_Object[])o )
				if( s != null ) {
					// Null entries are skipped and commas go only between written entries, e.g.
					// [a, null, b] gives "a,b".
					if( sb.length() != 0 ) sb.append( ',' );
					sb.append( s.toDebug( cp ) );
				}
			return sb.toString();
		}

		if( o instanceof Call[] ) {
			final StringBuilder sb = new StringBuilder();
			for( final Call s : (Call[])o )
				if( s != null ) {
					if( sb.length() != 0 ) sb.append( ',' );
					sb.append( s.toDebug( cp ) );
				}
			return sb.toString();
		}
		throw Err.todo( o.getClass() );
	}


	/**
	 * Same dispatch order and null handling as toDebug, but uses each object's plain toString.
	 */
	public static String toString( final Object o ) {
		if( o == null )
			return "";
		if( o instanceof I_Next )
			return ((I_Next)o).toString();
		if( o instanceof I_Object )
			return ((I_Object)o).toString();
		if( o instanceof I_List )
			return Lib_Output.toString( ((I_List<Call>)o).toArray( Call.class ) );

		if( o instanceof I_Object[] ) {
			final StringBuilder sb = new StringBuilder();
			for( final I_Object s : (I_Object[])o )
				if( s != null ) {
					if( sb.length() != 0 ) sb.append( ',' );
					sb.append( s.toString() );
				}
			return sb.toString();
		}

		if( o instanceof Call[] ) {
			final StringBuilder sb = new StringBuilder();
			for( final Call s : (Call[])o )
				if( s != null ) {
					if( sb.length() != 0 ) sb.append( ',' );
					sb.append( s.toString() );
				}
			return sb.toString();
		}
		throw Err.todo( o.getClass() );
	}
}
