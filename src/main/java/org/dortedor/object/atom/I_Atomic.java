/*
 * Values with one plain Java value behind them, convertible to each ATOMIC kind.
 */
package org.dortedor.object.atom;

import org.dortedor.object.I_Object;
import org.dortedor.struct.runtime.CurProc;
import org.dortedor.tools.ATOMIC;

public interface I_Atomic extends I_Object {

	Object gValue();


	I_Atomic convertTo( CurProc cp, ATOMIC to );

}
