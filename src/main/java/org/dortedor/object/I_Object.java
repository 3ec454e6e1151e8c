package org.dortedor.object;

import org.dortedor.struct.Result_Obj;
import org.dortedor.struct.runtime.CurProc;

public interface I_Object {

	String toDebug( CurProc cp );


	/**
	 * The type's own methods; null when the method is unknown.
	 */
	default Result_Obj call4( final CurProc cp, final String method ) {
		return null;
	}

}
