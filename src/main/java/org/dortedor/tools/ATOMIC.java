/*
 * The five atomic kinds; the conversion method names such as toBool derive from them.
 */
package org.dortedor.tools;

public enum ATOMIC {
	BOOL, CHAR, INT, DEC, STR
}
