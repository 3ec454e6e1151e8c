/*
 * A range value that holds its two bound Calls without evaluating them; both renderings join the
 * bounds with two dots.
 */
package org.dortedor.object;

import org.dortedor.struct.Call;
import org.dortedor.struct.runtime.CurProc;

public class JMo_Range implements I_Object {

	private final Call from;
	private final Call to;


	public JMo_Range( final Call from, final Call to ) {
		this.from = from;
		this.to = to;
	}


	@Override
	public String toDebug( final CurProc cp ) {
		return this.from.toDebug( cp ) + ".." + this.to.toDebug( cp );
	}


	@Override
	public String toString() {
		return this.from + ".." + this.to;
	}

}
