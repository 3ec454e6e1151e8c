/*
 * Wraps a double as a decimal value for the interpreter, normalizing it once on construction and
 * never changing it afterwards. call4 handles the named methods to, round, floor/roundDown and
 * roof/roundUp, and returns null for any other name. Comparison, arithmetic and string operators
 * come in through the comparsion, number_op and number_opStr overrides. Each of these converts its
 * operand to a double or string through Lib_Convert and returns a new Dec, Int or Str.
 */
package org.dortedor.object.atom;

import de.mn77.base.data.Lib_Math;
import de.mn77.base.error.Err;

import org.dortedor.error.ExecError;
import org.dortedor.object.I_Object;
import org.dortedor.object.JMo_Range;
import org.dortedor.struct.COMPARE;
import org.dortedor.struct.Call;
import org.dortedor.struct.Result_Obj;
import org.dortedor.struct.runtime.CurProc;
import org.dortedor.tools.ATOMIC;
import org.dortedor.tools.Lib_AtomConv;
import org.dortedor.tools.Lib_Convert;

public class Dec extends A_Number implements I_Decimal {

	private final double value;


	public Dec(final double val) {
		super();
		// Every stored value passes through Lib_Math.normalize with 10, so equals, compareTo and
		// the operators all see the normalized value, not the raw argument.
		this.value = Lib_Math.normalize( val, 10 );
	}


	@Override
	public Result_Obj call4(final CurProc cp, final String method) {

		switch( method ) {
			case "to":
				return this.stdResult( this.range( cp ) );
			case "round":
				return this.stdResult( this.round( cp ) );
			case "floor":
			case "roundDown":
				return this.stdResult( this.floor( cp ) );
			case "roof":
			case "roundUp":
				return this.stdResult( this.roof( cp ) );
			default:
				return null;
		}

	}


	@Override
	public int compareTo(final I_Object o) {
		// Double.compare orders -0.0 below 0.0 and NaN above everything. This differs from the
		// == test used by equals and comparsion.
		if( o instanceof Dec )
			return Double.compare( this.value, ((Dec)o).gValue() );
		// Only Dec operands get numeric ordering here; any other object, even an Int of equal
		// value, uses the superclass ordering.
		return super.compareTo( o );
	}


	@Override
	public I_Atomic convertTo(final CurProc cp, final ATOMIC to) {
		return Lib_AtomConv.convert( cp, ATOMIC.DEC, to, this, this.gValue() );
	}


	@Override
	public boolean equals(final Object obj) {
		// Only another Dec can be equal, so an Int holding the same number is not equal; the ==
		// test makes NaN unequal to itself and 0.0 equal to -0.0.
		if( obj instanceof Dec )
			if( ((Dec)obj).gValue().doubleValue() == this.value ) return true;
		return false;
	}


	@Override
	public Double gValue() {
		return this.value;
	}


	@Override
	public String toDebug(final CurProc cp) {
		return "" + this.value;
	}


	@Override
	public String toString() {
		return "" + this.value;
	}


	// +++ INTERNE HILFSMETHODEN FÜR DEN TYP +++


	@Override
	protected Bool comparsion(final CurProc cp, final COMPARE m) {
		// Exactly one parameter of one of the four listed types is read, and Bool and Char are
		// turned into a double just like numbers.
		I_Object o = cp.parsExt( this, new Class[][]{ {Bool.class, Char.class, Int.class, Dec.class} } )[0];
		final Double par = Lib_Convert.getDoubleValue( cp, o );

		if( m == COMPARE.G )
			return Bool.getObject( this.value > par );
		if( m == COMPARE.L )
			return Bool.getObject( this.value < par );
		if( m == COMPARE.GE )
			return Bool.getObject( this.value >= par );
		if( m == COMPARE.LE )
			return Bool.getObject( this.value <= par );
		// Unboxing par makes the test compare numbers rather than Double references.
		if( m == COMPARE.E )
			return Bool.getObject( this.value == par.doubleValue() );
		if( m == COMPARE.NE )
			return Bool.getObject( this.value != par.doubleValue() );
		// Any COMPARE constant other than the six tested above reaches this throw.
		throw Err.todo( cp, m );
	}


	@Override
	protected A_Number number_op(final CurProc cp, final NOP0 op) {

		switch( op ) {
			case INC:
				return new Dec( this.value + 1 );
			case DEC:
				return new Dec( this.value - 1 );
			case NEG:
				return new Dec( -this.value );
			case ABS:
				return new Dec( Math.abs( this.value ) );
			default:
				throw new ExecError( cp, "Unknown Type or Function", "" + this.value + " " + op );
		}
	}


	@Override
	protected A_Number number_op(final CurProc cp, final NOP01 op, final I_Object[] pars) {

		// Keine Parameter
		if( pars.length == 0 ) {
			switch( op ) {
				case POW:
					// With no argument POW squares and SQR takes the square root, e.g. 3.0 gives
					// 9.0 and 9.0 gives 3.0.
					return new Dec( this.value * this.value );
				case SQR:
					return new Dec( Math.sqrt( this.value ) );
				case SQRR:
					// The root is rounded to the nearest Int, e.g. 10.0 gives 3.162, then 3.
					return new Int( (int)Math.round( Math.sqrt( this.value ) ) );
				default:
					break;
			}
		} else {
			final A_Number parn = (A_Number)cp.parType( pars[0], A_Number.class );
			final double par = Lib_Convert.getDoubleValue( cp, parn );
			switch( op ) {
				case POW:
					return new Dec( Math.pow( this.value, par ) );
				case SQR:
					// An argument n turns SQR into the nth root via exp(log(x)/n), e.g. 27.0 with
					// 3 gives exp(3.2958/3) = 3.0; a negative value yields NaN from log.
					return new Dec( Math.exp( Math.log( this.value ) / par ) );
				case SQRR:
					return new Int( (int)Math.round( Math.exp( Math.log( this.value ) / par ) ) );
				default:
					break;
			}
		}
		// Reached through the break statements when op is not POW, SQR or SQRR.
		throw new ExecError( cp, "Unknown Type or Function", "" + this.value + " " + op + " " + pars.length );
	}


	@Override
	protected A_Number number_op(final CurProc cp, final NOP1 op, final A_Number parn) {
		final double val = this.value;
		final double par = Lib_Convert.getDoubleValue( cp, parn );

		switch( op ) {
			case ADD:
				return new Dec( val + par );
			case SUB:
				return new Dec( val - par );
			case MUL:
				return new Dec( val * par );
			case DIV:
				// DIV and DIVR reject a zero divisor with an ExecError instead of yielding
				// infinity.
				if( par == 0 ) throw new ExecError( cp, "Division by zero", val + "/" + par );
				return new Dec( val / par );
			case DIVR:
				if( par == 0 ) throw new ExecError( cp, "Division by zero", val + "/" + par );
				// DIVR rounds the quotient to an Int, e.g. 7.0/2 = 3.5 gives 4.
				return new Int( (int)Math.round( val / par ) );
			case MOD:
				return new Dec( val % par );
			case LOG:
				// Change of base, e.g. log(8)/log(2) gives 3.0.
				return new Dec( Math.log( this.value ) / Math.log( par ) );
			case LOGR:
				return new Int( (int)Math.round( Math.log( this.value ) / Math.log( par ) ) );
			case AND:
				// The bitwise operators act on the raw IEEE 754 bit patterns of both doubles, and
				// the result bits are read back as a double and normalized again.
				return new Dec( Double.longBitsToDouble( Double.doubleToRawLongBits( this.value ) & Double.doubleToRawLongBits( par ) ) );
			case OR:
				return new Dec( Double.longBitsToDouble( Double.doubleToRawLongBits( this.value ) | Double.doubleToRawLongBits( par ) ) );
			case XOR:
				return new Dec( Double.longBitsToDouble( Double.doubleToRawLongBits( this.value ) ^ Double.doubleToRawLongBits( par ) ) );
			case SHL:
				// par is truncated to a long shift count. SHR uses the signed shift, so the sign
				// bit is copied in from the left.
				return new Dec( Double.longBitsToDouble( Double.doubleToRawLongBits( this.value ) << (long)par ) );
			case SHR:
				return new Dec( Double.longBitsToDouble( Double.doubleToRawLongBits( this.value ) >> (long)par ) );
			default:
				throw new ExecError( cp, "Unknown Type or Function", op + " " + parn.getClass().getSimpleName() );
		}

	}


	@Override
	protected Str number_opStr(final CurProc cp, final NOP1 op, final A_Atomic p) {
		// ADD joins Java's text form of the double with the string, e.g. 2.5 and "x" give "2.5x".
		final String val = "" + this.value;
		final String par = Lib_Convert.getStringValue( cp, p );

		switch( op ) {
			case ADD:
				return new Str( val + par );
			case MUL:
				throw new ExecError( cp, "Wrong Type to multiply a Char or Str", "Got " + this.getClass().getSimpleName() + ", please use Int" );
			default:
				throw new ExecError( cp, "Unknown Type or Function", op + " " + p.getClass().getSimpleName() );
		}
	}


	private Int floor(final CurProc cp) {
		cp.pars();
		// floor rounds toward negative infinity, e.g. -2.5 gives -3.
		return new Int( (int)Math.floor( this.value ) );
	}


	private JMo_Range range(final CurProc cp) {
		I_Object o = cp.parsExt( this, new Class[][]{ {Char.class, Int.class} } )[0];
		final double to = Lib_Convert.getDoubleValue( cp, o );
		// Both ends share the current call block and debug info; the end is a new Dec, so an Int
		// argument of 5 becomes 5.0.
		return new JMo_Range( new Call( cp.getCallBlock(), this, cp.getDebugInfo() ), new Call( cp.getCallBlock(), new Dec( to ), cp.getDebugInfo() ) );
	}


	private Int roof(final CurProc cp) {
		cp.pars();
		// Rounds toward positive infinity, e.g. 2.1 gives 3 and -2.5 gives -2.
		return new Int( (int)Math.ceil( this.value ) );
	}


	private I_Atomic round(final CurProc cp) {
		// Zero or one parameter is accepted, which leaves the default branch unreachable.
		final I_Object[] pars = cp.parsFlex( this, 0, 1, false );

		switch( pars.length ) {
			case 0:
				// Math.round rounds halves up, e.g. 2.5 gives 3 and -2.5 gives -2.
				return new Int( (int)Math.round( this.value ) );
			case 1:
				final int i = Lib_Convert.getIntValue( cp, pars[0] );
				// With a digit count from 0 to 10 the result stays a Dec; any other count raises
				// an ExecError.
				if( i >= 0 && i <= 10 ) return new Dec( Lib_Math.round( this.value, i ) );
				throw new ExecError( cp, "Wrong Parameter", "Got " + i + ", allowed = 0-10" );
			default:
				throw Err.impossible();
		}
	}

}
