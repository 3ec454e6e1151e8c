package org.dortedor.struct;

import java.util.ArrayList;

import de.mn77.base.sys.MOut;

import org.dortedor.struct.runtime.CurProc;
import org.dortedor.struct.runtime.VarEnv;
import org.dortedor.tools.Lib_Parser;

public class Block {

	private final ArrayList<Call> calls      = new ArrayList<>();
	private final VarEnv          varManager = new VarEnv( null );


	public void add( final Call c ) {
		this.calls.add( c );
	}


	/**
	 * Prints a line for each call, and the blocks of its chain indented below it.
	 */
	public void describe( final int indent ) {
		for( final Call c : this.calls ) {
			MOut.text( Lib_Parser.space( indent ) + c.toDebug( null ) );
			for( Call s = c; s != null; s = s.getStream() )
				if( s.getCallBlock() != null ) s.getCallBlock().describe( indent + 1 );
		}
	}


	/**
	 * Runs the calls in a new environment below the one of cp.
	 */
	public void exec( final CurProc cp ) {
		final CurProc bcp = cp.copyCall( cp.call, true );
		for( final Call c : this.calls )
			c.exec( bcp, bcp.instance );
	}


	/**
	 * The names that the statements of this block set, each with its statement.
	 */
	public VarEnv gVarManager() {
		return this.varManager;
	}

}
