// Stand-in for the base library de.mn77.base: only the members that this project calls.
package de.mn77.base.sys.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import de.mn77.base.error.Err_FileSys;

public class Lib_TextFile {

	public static void add( final MFile file, final String text, final boolean append ) throws Err_FileSys {
		try {
			Files.writeString( file.toPath(), text, StandardOpenOption.CREATE, append ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING );
		}
		catch( final IOException e ) {
			throw new Err_FileSys( e );
		}
	}


	public static String read( final I_File file ) throws Err_FileSys {
		try {
			return Files.readString( file.toPath() );
		}
		catch( final IOException e ) {
			throw new Err_FileSys( e );
		}
	}

}
