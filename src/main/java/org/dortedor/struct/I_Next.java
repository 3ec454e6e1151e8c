/*
 * A type that can describe itself as debug text, given a CurProc.
 */
package org.dortedor.struct;

import org.dortedor.struct.runtime.CurProc;

public interface I_Next {

	String toDebug( CurProc cp );

}
