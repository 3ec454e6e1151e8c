/*
 * One step of a statement, executed as a linked chain. exec finds its starting value, reads or
 * assigns a variable, runs a method, then passes the result to the next link as that link's it. A
 * method is tried first on the value's own call4, then on the atomic call3, then as the built-in
 * print or echo. toDebug renders the chain back in a source-like form.
 */
package org.dortedor.struct;

import de.mn77.base.data.struct.list.I_List;
import de.mn77.base.data.struct.list.SimpleList;

import org.dortedor.error.DebugInfo;
import org.dortedor.error.ExecError;
import org.dortedor.object.I_Object;
import org.dortedor.object.atom.A_Atomic;
import org.dortedor.struct.runtime.CurProc;
import org.dortedor.struct.runtime.VarEnv;
import org.dortedor.tools.Lib_Output;

/**
 * One link of a chain: its object (null: the value so far, or "it"), a variable that it reads or
 * sets, a method with its arguments and block, and the next link.
 */
public class Call implements I_Next, I_Object {

	private final Block       surrounding;
	private final I_Object    object;
	private final DebugInfo   debugInfo;
	/**
	 * Argument expressions stay unevaluated until the method checks them.
	 */
	public final I_List<Call> pars   = new SimpleList<>();
	public String             var    = null;
	public String             method = null;
	public Block              block  = null;
	public Call               stream = null;


	public Call( final Block surrounding, final I_Object object, final DebugInfo debugInfo ) {
		this.surrounding = surrounding;
		this.object = object;
		this.debugInfo = debugInfo;
	}


	/**
	 * A name in capitals is a constant, set once. Without an object the variable is read.
	 */
	public I_Object exec( final CurProc cp, final I_Object it ) {
		final CurProc ccp = cp.copyCall( this, false );
		I_Object o = this.object == null ? it : ccp.par( this.object );

		if( this.var != null ) {
			// A name equal to its upper case is a constant, so ARGS and X are constants while i is
			// a variable.
			final VarEnv env = this.var.equals( this.var.toUpperCase() ) ? cp.vce.cons : cp.vce.vars;
			final I_Object found = env.get( this.var );
			// Reading needs an existing name. Assigning fails only when the constant already has a
			// value; variables are simply overwritten.
			if( this.object == null ? found == null : found != null && env == cp.vce.cons )
				throw new ExecError( ccp, this.object == null ? "Unknown name" : "Constant already set", this.var );
			if( this.object == null ) o = found;
			else env.set( this.var, o );
		}

		if( this.method != null ) {
			// The value's own methods come first, then, for atomic values, the numeric and
			// conversion methods.
			Result_Obj r = o.call4( ccp, this.method );
			if( r == null && o instanceof A_Atomic ) r = ((A_Atomic)o).call3( ccp, this.method );
			if( r != null ) o = r.obj;
			else if( this.method.equals( "print" ) || this.method.equals( "echo" ) ) {
				// No arguments are allowed, so print( 1 ) fails with a wrong argument count.
				ccp.pars();
				Lib_Output.out( ccp.getApp(), o.toString(), this.method.equals( "print" ) );
			}
			else throw new ExecError( ccp, "Unknown method", o.getClass().getSimpleName() + "." + this.method );
		}
		// The next link receives this result as it, and the chain's value is the tail's result;
		// print leaves the value unchanged.
		return this.stream == null ? o : this.stream.exec( cp, o );
	}


	public Block getCallBlock() { return this.block; }
	public DebugInfo getDebugInfo() { return this.debugInfo; }
	public String getMethod() { return this.method; }
	public Call getStream() { return this.stream; }
	public Block getSurrounding() { return this.surrounding; }


	@Override
	public String toDebug( final CurProc cp ) {
		// A link with nothing set shows as it, and a link with only a method starts with its dot,
		// as in .while(i.<(2)).
		String s = this.object == null && this.var == null && this.method == null ? "it" : Lib_Output.toDebug( cp, this.object );
		// An assignment shows as name = value, so i = i + 1 becomes i = i.+(1).
		if( this.var != null ) s = this.var + (this.object == null ? "" : " = " + s);
		if( this.method != null ) s += "." + this.method + (this.pars.isEmpty() ? "" : "(" + Lib_Output.toDebug( cp, this.pars ) + ")");
		return this.stream == null ? s : s + this.stream.toDebug( cp );
	}


	@Override
	public String toString() {
		return this.toDebug( null );
	}

}
