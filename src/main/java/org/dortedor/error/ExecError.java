package org.dortedor.error;

import org.dortedor.struct.runtime.CurProc;

/**
 * An error while a script runs; the message names the script line.
 */
public class ExecError extends RuntimeException {

	public ExecError( final CurProc cp, final String title, final String detail ) {
		super( title + ": " + detail + " @ " + cp.getDebugInfo() );
	}

}
