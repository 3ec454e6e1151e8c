/*
 * Single-character value. Conversions use its character code, so 'A'.toInt gives 65, while toStr
 * gives the character as text.
 */
package org.dortedor.object.atom;

import org.dortedor.struct.runtime.CurProc;
import org.dortedor.tools.ATOMIC;
import org.dortedor.tools.Lib_AtomConv;

public class Char extends A_Atomic {

	private final char value;


	public Char( final char value ) {
		this.value = value;
	}


	@Override
	public I_Atomic convertTo( final CurProc cp, final ATOMIC to ) {
		return Lib_AtomConv.convert( cp, ATOMIC.CHAR, to, this, this.value );
	}


	@Override
	public Character gValue() {
		return this.value;
	}

}
