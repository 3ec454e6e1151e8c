/*
 * Text value. toStr returns the object itself, and numeric conversions parse the text, so
 * "2.5".toDec gives 2.5 while "x".toInt fails with Not a number.
 */
package org.dortedor.object.atom;

import org.dortedor.struct.runtime.CurProc;
import org.dortedor.tools.ATOMIC;
import org.dortedor.tools.Lib_AtomConv;

public class Str extends A_Atomic {

	private final String value;


	public Str( final String value ) {
		this.value = value;
	}


	@Override
	public I_Atomic convertTo( final CurProc cp, final ATOMIC to ) {
		return Lib_AtomConv.convert( cp, ATOMIC.STR, to, this, this.value );
	}


	@Override
	public String gValue() {
		return this.value;
	}

}
