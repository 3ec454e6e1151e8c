/*
 * Boolean value with exactly two shared instances; getObject picks one of them, so Bool values can
 * be compared by identity, as the while loop's == Bool.TRUE does.
 */
package org.dortedor.object.atom;

import org.dortedor.struct.runtime.CurProc;
import org.dortedor.tools.ATOMIC;
import org.dortedor.tools.Lib_AtomConv;

public class Bool extends A_Atomic {

	public static final Bool TRUE  = new Bool( true );
	public static final Bool FALSE = new Bool( false );
	private final boolean    value;


	/**
	 * Private so that TRUE and FALSE stay the only instances.
	 */
	private Bool( final boolean value ) {
		this.value = value;
	}


	public static Bool getObject( final boolean b ) {
		return b ? Bool.TRUE : Bool.FALSE;
	}


	@Override
	public I_Atomic convertTo( final CurProc cp, final ATOMIC to ) {
		return Lib_AtomConv.convert( cp, ATOMIC.BOOL, to, this, this.value );
	}


	@Override
	public Boolean gValue() {
		return this.value;
	}

}
