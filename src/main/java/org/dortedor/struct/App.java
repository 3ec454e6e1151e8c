package org.dortedor.struct;

import de.mn77.base.sys.file.MFile;

import org.dortedor.object.JMo_List;
import org.dortedor.object.atom.Str;
import org.dortedor.struct.runtime.CurProc;
import org.dortedor.struct.runtime.Instance;

public class App {

	private final Block block;
	private MFile       outputFile = null;


	public App( final Block block ) {
		this.block = block;
	}


	public void describe() {
		this.block.describe( 0 );
	}


	/**
	 * Runs the script in a root context; the args are its constant ARGS.
	 */
	public void exec( final String... args ) {
		final CurProc cp = new CurProc( new Instance( this, new Type() ) );
		final JMo_List list = new JMo_List();
		for( final String arg : args )
			list.items.add( new Str( arg ) );
		cp.vce.cons.set( "ARGS", list );
		this.block.exec( cp );
	}


	public MFile gOutputFile() {
		return this.outputFile;
	}


	/**
	 * With a file, everything the script prints is appended there too.
	 */
	public void sOutputFile( final MFile file ) {
		this.outputFile = file;
	}

}
