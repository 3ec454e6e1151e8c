/*
 * Base of the single-value types. It answers the conversion methods by looping over ATOMIC,
 * renders its value as text, and wraps each result in a Result_Obj.
 */
package org.dortedor.object.atom;

import org.dortedor.object.I_Object;
import org.dortedor.struct.Result_Obj;
import org.dortedor.struct.runtime.CurProc;
import org.dortedor.tools.ATOMIC;

public abstract class A_Atomic implements I_Atomic {

	/**
	 * The conversions toBool, toChar, toInt, toDec and toStr; null for any other method.
	 */
	public Result_Obj call3( final CurProc cp, final String method ) {
		// The name is to plus the constant's name with only its first letter capital, so BOOL
		// gives toBool; conversions take no arguments.
		for( final ATOMIC a : ATOMIC.values() )
			if( method.equals( "to" + a.name().charAt( 0 ) + a.name().substring( 1 ).toLowerCase() ) ) {
				cp.pars();
				return this.stdResult( this.convertTo( cp, a ) );
			}
		return null;
	}


	@Override
	public String toDebug( final CurProc cp ) {
		return this.toString();
	}


	@Override
	public String toString() {
		return "" + this.gValue();
	}


	protected Result_Obj stdResult( final I_Object o ) {
		return new Result_Obj( o );
	}

}
