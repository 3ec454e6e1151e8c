/*
 * Holds the context of one running call: the object instance, the call being run, and a
 * variable/constant environment. It also holds one parameter result that is locked to the Call
 * that first stored it. The copy methods build new contexts that either share an environment or
 * wrap it in a fresh child VarConstEnv. The pars methods hand parameter checking to Lib_Par, and
 * all of them except parsWithBlock, and parsFlex when blockAllowed is true, first reject an
 * attached block.
 */
package org.dortedor.struct.runtime;

import de.mn77.base.data.convert.ConvObject;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;

import org.dortedor.error.DebugInfo;
import org.dortedor.object.I_Object;
import org.dortedor.struct.App;
import org.dortedor.struct.Block;
import org.dortedor.struct.Call;
import org.dortedor.struct.Type;
import org.dortedor.tools.Lib_Convert;
import org.dortedor.tools.Lib_Par;
import org.dortedor.tools.Lib_Parser;

public class CurProc {

	public final Instance instance;
	public final Call     call;

	public final VarConstEnv vce;
	/**
	 * The single result slot; par_result_key below decides which Call may read it.
	 */
	private I_Object[]       par_result     = null;
	private Call             par_result_key = null;


	/**
	 * Root context with no call and a new VarConstEnv whose parent is null. The call-based getters
	 * below dereference call, so they throw NullPointerException on this context.
	 */
	public CurProc( final Instance instance ) {
		this( instance, null, null, true );
	}


	private CurProc( final Instance instance, final Call call, final VarConstEnv vce, final boolean varEnvNew ) {
		this.instance = instance;
		this.call = call;
		// When varEnvNew is true, a child environment is created on top of the given one;
		// otherwise the given environment is shared, so changes made through either context are
		// seen by both.
		this.vce = varEnvNew ? new VarConstEnv( vce ) : vce;
	}


	/**
	 * Stores the result; the first key set is the only one allowed to read it.
	 */
	public void parResultSet( final Call key, final I_Object[] result, final boolean overwrite ) {
		// Unless overwrite is true, a second store after any earlier one goes to Err.forbidden.
		if( overwrite == false && this.par_result_key != null )
			Err.forbidden( "Wurde bereits gesetzt mit!", "Ist: " + ConvObject.toTextDebug( this.par_result ), "Neu: " + ConvObject.toTextDebug( result ) );
		// Only the first key is kept. If Call A stores a result and Call B later overwrites it,
		// B's value is stored but only A can read it.
		if( this.par_result_key == null ) this.par_result_key = key;
		this.par_result = result;
	}


	public I_Object[] parResultGet( final Call key ) {
		if( this.par_result_key == null ) Err.forbidden( "The value wasn't set!" );
		// Compares keys by identity, so an equal but different Call object is refused.
		if( key != this.par_result_key ) Err.forbidden( "Access not allowed for this Call!" );
		return this.par_result;
	}


	public boolean parResultIsSet() {
		if( this.par_result_key != null ) return true;
		return false;
	}


	public CurProc copyCall( final Call c, final boolean newVarEnv ) {
		return new CurProc( this.instance, c, this.vce, newVarEnv );
	}


	public CurProc copyVCE( final Instance newInstance, final VarConstEnv base_vce, final boolean varEnvNew ) {
		return new CurProc( newInstance, this.call, base_vce, varEnvNew );
	}


	public CurProc copy( final Call c, final VarConstEnv base_vce, final boolean varEnvNew ) {
		return new CurProc( this.instance, c, base_vce, varEnvNew );
	}


	public void describe( int left ) {
		String space = Lib_Parser.space( left );

		MOut.text( space + "CurProc " + this.hashCode() );
		// Pre-increments left so that every line after the header is indented one step deeper.
		space = Lib_Parser.space( ++left );
		MOut.text( space + "Instance: " + this.instance.toDebug( this ) );
		MOut.text( space + "Call: " + (this.call == null ? "null" : this.call.toDebug( this )) );
		if( this.call != null ) {
			MOut.text( space + "SurrBlock: " + this.call.getSurrounding() );
			MOut.text( space + "Method: " + this.getMethod() );
			MOut.text( space + "CallBlock: " + this.call.getCallBlock() );
			MOut.text( space + "Vars (Types): " );
			// The variable manager is described only when both the surrounding block and its
			// manager exist.
			if( this.getSurrBlock() != null && this.getSurrBlock().gVarManager() != null )
				this.getSurrBlock().gVarManager().describe( left + 2 );
			else MOut.text( space + "  none" );
		}
		MOut.text( space + "Vars (Runtime):" );
	}


	@Override
	public String toString() {
		// Guards only call; instance and vce are dereferenced directly.
		String sc = this.call == null ? "null" : this.call.toString();
		return sc + " | " + this.instance.toString() + " | " + this.vce.toString();
	}


	public App getApp() { return this.instance.gApp(); }
	public Block getCallBlock() { return this.call.getCallBlock(); }
	public DebugInfo getDebugInfo() { return this.call.getDebugInfo(); }
	public String getMethod() { return this.call.getMethod(); }
	public Call getStream() { return this.call.getStream(); }
	public Block getSurrBlock() { return this.call.getSurrounding(); }
	public Type getType() { return this.instance.getType(); }


	/**
	 * Checks with no stream object and no each object, and no type list is passed on.
	 */
	public I_Object[] pars() {
		Lib_Par.checkNoBlock( this );
		return Lib_Par.checkPars( this, null, null );
	}


	public I_Object[] pars( final I_Object itStream, final Class<?>... types ) {
		Lib_Par.checkNoBlock( this );
		return Lib_Par.checkPars( this, itStream, null, types );
	}


	public I_Object[] parsEach( final I_Object itStream, final I_Object itEach, final Class<?>... types ) {
		Lib_Par.checkNoBlock( this );
		return Lib_Par.checkPars( this, itStream, itEach, types );
	}


	/**
	 * A single parameter can have more than one type!
	 */
	public I_Object[] parsExt( final I_Object itStream, final Class<?>[]... types ) {
		Lib_Par.checkNoBlock( this );
		return Lib_Par.checkParsExt( this, itStream, types );
	}


	public I_Object[] parsFlex( final I_Object itStream, final int par_min, final int par_max, final boolean blockAllowed ) {
		// A block is only rejected when blockAllowed is false; the min/max count check runs in
		// every case.
		if( blockAllowed == false ) Lib_Par.checkNoBlock( this );
		return Lib_Par.checkParsFlex( this, itStream, par_min, par_max );
	}


	/**
	 * Same check as pars with types, but without checkNoBlock, so a block attached to the call is
	 * accepted.
	 */
	public I_Object[] parsWithBlock( final I_Object itStream, final Class<?>... types ) {
		return Lib_Par.checkPars( this, itStream, null, types );
	}


	public I_Object par( final I_Object par ) {
		return Lib_Convert.getValue( this, par );
	}


	public I_Object parType( final I_Object par, final Class<?> type ) {
		return Lib_Par.checkPar( this, par, type );
	}


	/**
	 * Varargs overload that goes to checkParExt and accepts the value if it matches one of several
	 * types.
	 */
	public I_Object parType( final I_Object par, final Class<?>... type ) {
		return Lib_Par.checkParExt( this, par, type );
	}

}
