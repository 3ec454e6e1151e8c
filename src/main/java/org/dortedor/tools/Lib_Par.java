/*
 * Argument checks for methods. checkParsFlex evaluates the call's argument Calls and stores the
 * results in cp; the other checks read them, count them and test their types. Each failure is
 * thrown as an ExecError naming the call's line.
 */
package org.dortedor.tools;

import org.dortedor.error.ExecError;
import org.dortedor.object.I_Object;
import org.dortedor.struct.Call;
import org.dortedor.struct.runtime.CurProc;

/**
 * Checks the arguments of the call of cp. They are evaluated once, with "it" as itStream, and
 * kept in cp.
 */
public class Lib_Par {

	public static void checkNoBlock( final CurProc cp ) {
		// A method that takes no block rejects one, so [1].clear { 1 } fails.
		if( cp.getCallBlock() != null ) throw new ExecError( cp, "No block allowed", cp.getMethod() );
	}


	public static I_Object[] checkPars( final CurProc cp, final I_Object itStream, final I_Object itEach, final Class<?>... types ) {
		// Exact count: the minimum and the maximum are both the number of types.
		final I_Object[] pars = Lib_Par.checkParsFlex( cp, itStream, types.length, types.length );
		for( int i = 0; i < types.length; i++ )
			Lib_Par.checkPar( cp, pars[i], types[i] );
		return pars;
	}


	public static I_Object[] checkParsExt( final CurProc cp, final I_Object itStream, final Class<?>[]... types ) {
		// Each position lists the classes it accepts, as A_Number's single argument accepts a
		// number, a Str or a Char.
		final I_Object[] pars = Lib_Par.checkParsFlex( cp, itStream, types.length, types.length );
		for( int i = 0; i < types.length; i++ )
			Lib_Par.checkParExt( cp, pars[i], types[i] );
		return pars;
	}


	public static I_Object[] checkParsFlex( final CurProc cp, final I_Object itStream, final int par_min, final int par_max ) {
		// Arguments are evaluated only on the first check in this context, and later checks reuse
		// the stored values, so side effects in arguments run once; the while loop uses a new
		// context on each pass to evaluate its condition again.
		if( !cp.parResultIsSet() ) {
			final Call[] calls = cp.call.pars.toArray( Call.class );
			final I_Object[] result = new I_Object[calls.length];
			for( int i = 0; i < calls.length; i++ )
				result[i] = calls[i].exec( cp, itStream );
			cp.parResultSet( cp.call, result, false );
		}
		final I_Object[] pars = cp.parResultGet( cp.call );
		// For example, [1].clear(1) gives Got 1, allowed 0-0.
		if( pars.length < par_min || pars.length > par_max )
			throw new ExecError( cp, "Wrong number of arguments", "Got " + pars.length + ", allowed " + par_min + "-" + par_max );
		return pars;
	}


	public static I_Object checkPar( final CurProc cp, final I_Object par, final Class<?> type ) {
		return Lib_Par.checkParExt( cp, par, type );
	}


	public static I_Object checkParExt( final CurProc cp, final I_Object par, final Class<?>... types ) {
		for( final Class<?> type : types )
			if( type.isInstance( par ) ) return par;
		throw new ExecError( cp, "Wrong type", "Got " + par.getClass().getSimpleName() );
	}

}
