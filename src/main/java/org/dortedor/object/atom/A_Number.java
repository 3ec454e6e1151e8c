/*
 * Common dispatch for numeric values: call3 maps a method name to a comparison or to one of three
 * operation groups, sorted by how many arguments they take. It hands the work to the abstract
 * methods that each number type implements, and any other name falls back to the conversions.
 */
package org.dortedor.object.atom;

import java.util.Arrays;

import org.dortedor.object.I_Object;
import org.dortedor.struct.COMPARE;
import org.dortedor.struct.Result_Obj;
import org.dortedor.struct.runtime.CurProc;

public abstract class A_Number extends A_Atomic {

	public enum NOP0 {
		INC, DEC, NEG, ABS
	}

	public enum NOP01 {
		POW, SQR, SQRR
	}

	public enum NOP1 {
		ADD, SUB, MUL, DIV, DIVR, MOD, LOG, LOGR, AND, OR, XOR, SHL, SHR
	}


	/**
	 * The comparisons and operations by symbol or lower case name, then the conversions.
	 */
	@Override
	public Result_Obj call3( final CurProc cp, final String method ) {
		// Comparison symbols map by position onto COMPARE, so >= at index 2 gives GE.
		final int c = Arrays.asList( ">", "<", ">=", "<=", "==", "!=" ).indexOf( method );
		if( c >= 0 ) return this.stdResult( this.comparsion( cp, COMPARE.values()[c] ) );
		final int s = Arrays.asList( "+", "-", "*", "/", "%" ).indexOf( method );
		// Arithmetic symbols become their word names, so 7 % 3 runs mod; word names written in a
		// script must be lower case to match.
		final String name = s >= 0 ? new String[]{ "add", "sub", "mul", "div", "mod" }[s] : method;

		final NOP0 op0 = A_Number.find( NOP0.values(), name );
		if( op0 != null ) {
			cp.pars();
			return this.stdResult( this.number_op( cp, op0 ) );
		}
		final NOP01 op01 = A_Number.find( NOP01.values(), name );
		// These operations take zero or one argument.
		if( op01 != null ) return this.stdResult( this.number_op( cp, op01, cp.parsFlex( this, 0, 1, false ) ) );
		final NOP1 op1 = A_Number.find( NOP1.values(), name );
		if( op1 == null ) return super.call3( cp, method );
		// Exactly one argument, which must be a number, a Str or a Char; a number takes the
		// numeric path, text or a character the text path.
		final I_Object par = cp.parsExt( this, new Class[][]{ { A_Number.class, Str.class, Char.class } } )[0];
		return this.stdResult( par instanceof A_Number ? this.number_op( cp, op1, (A_Number)par ) : this.number_opStr( cp, op1, (A_Atomic)par ) );
	}


	public int compareTo( final I_Object o ) {
		// Compares both values as doubles; o must hold a Number value, otherwise the cast fails.
		return Double.compare( ((Number)this.gValue()).doubleValue(), ((Number)((I_Atomic)o).gValue()).doubleValue() );
	}


	protected abstract Bool comparsion( CurProc cp, COMPARE m );


	protected abstract A_Number number_op( CurProc cp, NOP0 op );


	protected abstract A_Number number_op( CurProc cp, NOP01 op, I_Object[] pars );


	protected abstract A_Number number_op( CurProc cp, NOP1 op, A_Number parn );


	protected abstract Str number_opStr( CurProc cp, NOP1 op, A_Atomic p );


	/**
	 * Linear search on the lower-cased constant name, so sqrr finds SQRR but ADD finds nothing.
	 */
	private static <T extends Enum<T>> T find( final T[] values, final String name ) {
		for( final T t : values )
			if( t.name().toLowerCase().equals( name ) ) return t;
		return null;
	}

}
