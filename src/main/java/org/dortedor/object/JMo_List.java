/*
 * A mutable list value of the script language. Its clear and add methods change the list in place
 * and return it, so calls can chain on one list. Both renderings show the items inside square
 * brackets.
 */
package org.dortedor.object;

import java.util.ArrayList;

import org.dortedor.struct.Result_Obj;
import org.dortedor.struct.runtime.CurProc;
import org.dortedor.tools.Lib_Output;

/**
 * The list type. A parsed literal holds its element Calls; Lib_Convert.getValue gives a new list
 * of their values.
 */
public class JMo_List implements I_Object {

	public final ArrayList<I_Object> items = new ArrayList<>();


	@Override
	public Result_Obj call4( final CurProc cp, final String method ) {
		switch( method ) {
			case "clear":
				cp.pars();
				this.items.clear();
				// Returning the list itself lets clear.add(7) act on the same list, which is why
				// the test expects [7].
				return new Result_Obj( this );
			case "add":
				this.items.add( cp.pars( this, I_Object.class )[0] );
				return new Result_Obj( this );
			default:
				return null;
		}
	}


	@Override
	public String toDebug( final CurProc cp ) {
		return "[" + Lib_Output.toDebug( cp, this.items.toArray( new I_Object[0] ) ) + "]";
	}


	@Override
	public String toString() {
		return "[" + Lib_Output.toString( this.items.toArray( new I_Object[0] ) ) + "]";
	}

}
