/*
 * Holds a script source name and a line number, rendered as source:line in error messages.
 */
package org.dortedor.error;

public class DebugInfo {

	private final String source;
	private final int    line;


	public DebugInfo( final String source, final int line ) {
		this.source = source;
		this.line = line;
	}


	@Override
	public String toString() {
		return this.source + ":" + this.line;
	}

}
