// Stand-in for the base library de.mn77.base: only the members that this project calls.
package de.mn77.base.debug;

public enum DEBUG_LEVEL {
	NO,
	MINIMAL
}
