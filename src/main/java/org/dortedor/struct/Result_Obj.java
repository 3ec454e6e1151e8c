/*
 * Wraps an I_Object as a call's result, so null from call4 can mean an unknown method.
 */
package org.dortedor.struct;

import org.dortedor.object.I_Object;

public class Result_Obj {

	public final I_Object obj;


	public Result_Obj( final I_Object obj ) {
		this.obj = obj;
	}

}
