/*
 * Whole-number value backed by a Java int. Unary steps, and the integer operations with another
 * Int, run here in int arithmetic. Comparisons, the optional-argument operations and every other
 * pairing are passed to a Dec of the same value.
 */
package org.dortedor.object.atom;

import org.dortedor.error.ExecError;
import org.dortedor.object.I_Object;
import org.dortedor.struct.COMPARE;
import org.dortedor.struct.runtime.CurProc;
import org.dortedor.tools.ATOMIC;
import org.dortedor.tools.Lib_AtomConv;
import org.dortedor.tools.Lib_Convert;

/**
 * Operations that stay whole numbers give an Int; every other one goes through Dec.
 */
public class Int extends A_Number {

	private final int value;


	public Int( final int value ) {
		this.value = value;
	}


	@Override
	public I_Atomic convertTo( final CurProc cp, final ATOMIC to ) {
		return Lib_AtomConv.convert( cp, ATOMIC.INT, to, this, this.value );
	}


	@Override
	public Integer gValue() {
		return this.value;
	}


	@Override
	protected Bool comparsion( final CurProc cp, final COMPARE m ) {
		return new Dec( this.value ).comparsion( cp, m );
	}


	@Override
	protected A_Number number_op( final CurProc cp, final NOP0 op ) {
		// This is int arithmetic, so INC on the largest int wraps around to the smallest.
		switch( op ) {
			case INC:
				return new Int( this.value + 1 );
			case DEC:
				return new Int( this.value - 1 );
			case NEG:
				return new Int( -this.value );
			// ABS is the only constant left for the default.
			default:
				return new Int( Math.abs( this.value ) );
		}
	}


	@Override
	protected A_Number number_op( final CurProc cp, final NOP01 op, final I_Object[] pars ) {
		return new Dec( this.value ).number_op( cp, op, pars );
	}


	@Override
	protected A_Number number_op( final CurProc cp, final NOP1 op, final A_Number parn ) {
		// Only an Int argument stays in int arithmetic; DIV, DIVR, LOG and LOGR leave the switch,
		// so 7 / 2 goes on to Dec and prints 3.5.
		if( parn instanceof Int ) {
			final int par = ((Int)parn).value;
			switch( op ) {
				case ADD:
					return new Int( this.value + par );
				case SUB:
					return new Int( this.value - par );
				case MUL:
					return new Int( this.value * par );
				case MOD:
					// Checked here because int % 0 would throw ArithmeticException; instead 7 % 0
					// gives the script error Division by zero.
					if( par == 0 ) throw new ExecError( cp, "Division by zero", this.value + "%" + par );
					return new Int( this.value % par );
				case AND:
					return new Int( this.value & par );
				case OR:
					return new Int( this.value | par );
				case XOR:
					return new Int( this.value ^ par );
				case SHL:
					// Java uses only the low five bits of the shift count, so 1.shl(33) gives 2.
					return new Int( this.value << par );
				case SHR:
					return new Int( this.value >> par );
				default:
			}
		}
		// Reached for a non-Int argument and for the operations that have no int case.
		return new Dec( this.value ).number_op( cp, op, parn );
	}


	/**
	 * Joins the texts, or repeats the text as often as this value says.
	 */
	@Override
	protected Str number_opStr( final CurProc cp, final NOP1 op, final A_Atomic p ) {
		// The text of p, whether it is a Str or a Char.
		final String par = Lib_Convert.getStringValue( cp, p );
		// The number comes first, so 5 + "ab" gives 5ab.
		if( op == NOP1.ADD ) return new Str( this.value + par );
		// 3 * "ab" gives ababab and a count of zero gives empty text; a negative count makes
		// String.repeat throw.
		if( op == NOP1.MUL ) return new Str( par.repeat( this.value ) );
		throw new ExecError( cp, "Unknown Type or Function", op + " " + p.getClass().getSimpleName() );
	}

}
