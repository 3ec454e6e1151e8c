package org.dortedor.struct.runtime;

import org.dortedor.object.I_Object;
import org.dortedor.object.atom.Bool;
import org.dortedor.struct.App;
import org.dortedor.struct.Result_Obj;
import org.dortedor.struct.Type;

/**
 * The object that a script runs in: "it" at the top of each block, and the owner of "while".
 */
public class Instance implements I_Object {

	private final App  app;
	private final Type type;


	public Instance( final App app, final Type type ) {
		this.app = app;
		this.type = type;
	}


	/**
	 * while( cond ) { ... }: the condition is evaluated anew, in a new context, before each pass.
	 */
	@Override
	public Result_Obj call4( final CurProc cp, final String method ) {
		if( !method.equals( "while" ) ) return null;
		while( cp.copyCall( cp.call, false ).parsWithBlock( this, Bool.class )[0] == Bool.TRUE )
			cp.getCallBlock().exec( cp );
		return new Result_Obj( this );
	}


	public App gApp() { return this.app; }
	public Type getType() { return this.type; }


	@Override
	public String toDebug( final CurProc cp ) {
		return "Instance";
	}

}
