// Stand-in for the base library de.mn77.base: only the members that this project calls.
package de.mn77.base.debug;

import de.mn77.base.sys.MOut;

public class Stopwatch {

	private final long start = System.currentTimeMillis();


	public void print() {
		MOut.text( this );
	}


	@Override
	public String toString() {
		return System.currentTimeMillis() - this.start + " ms";
	}

}
