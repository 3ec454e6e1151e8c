/*
 * Comparison kinds, in the order that A_Number maps >, <, >=, <=, == and != onto them.
 */
package org.dortedor.struct;

public enum COMPARE {
	G, L, GE, LE, E, NE
}
