/*
 * Pairs a variable environment with a constant environment. Each is built on the parent's matching
 * environment, or on null for a root, and every instance gets a number for debug text.
 */
package org.dortedor.struct.runtime;

public class VarConstEnv {

	/**
	 * Shared across all instances and incremented once per construction, so each VarConstEnv gets
	 * a distinct nr starting at 1.
	 */
	private static int counter = 0;


	public final VarEnv vars;
	public final VarEnv cons;
	private final VarConstEnv parent;
	private final int         nr;


	public VarConstEnv( final VarConstEnv parent ) {
		this.parent = parent;
		final VarEnv parentVars = parent == null ? null : parent.vars;
		final VarEnv parentCons = parent == null ? null : parent.cons;
		this.vars = new VarEnv( parentVars );
		this.cons = new VarEnv( parentCons );
		this.nr = ++VarConstEnv.counter;
	}


	public VarConstEnv getParent() { return this.parent; }


	@Override
	public String toString() {
		// Recurses up the parent chain, e.g. "VCE3 --> Parent: VCE1".
		final String sp = this.parent == null ? "" : " --> Parent: " + this.parent.toString();
		return "VCE" + this.nr + sp;
	}

}
