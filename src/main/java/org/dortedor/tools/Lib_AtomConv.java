/*
 * Converts an atomic value between the five kinds, starting from its declared source kind.
 */
package org.dortedor.tools;

import org.dortedor.object.atom.Bool;
import org.dortedor.object.atom.Char;
import org.dortedor.object.atom.Dec;
import org.dortedor.object.atom.I_Atomic;
import org.dortedor.object.atom.Int;
import org.dortedor.object.atom.Str;
import org.dortedor.struct.runtime.CurProc;

public class Lib_AtomConv {

	/**
	 * To Str gives the text of the value; every other conversion goes through its number.
	 */
	public static I_Atomic convert( final CurProc cp, final ATOMIC from, final ATOMIC to, final I_Atomic obj, final Object value ) {
		// The same kind returns the very same object.
		if( from == to ) return obj;
		if( to == ATOMIC.STR ) return new Str( "" + value );
		final double d = Lib_Convert.getDoubleValue( cp, obj );
		switch( to ) {
			case BOOL:
				// Any nonzero number is true, so 0.0.toBool gives false.
				return Bool.getObject( d != 0 );
			case CHAR:
				// Casts follow Java narrowing: 66.0 gives B, and 2.7 as Int gives 2, truncating
				// toward zero.
				return new Char( (char)d );
			case INT:
				return new Int( (int)d );
			default:
				return new Dec( d );
		}
	}

}
