/*
 * Indentation text for describe output, two spaces per level.
 */
package org.dortedor.tools;

public class Lib_Parser {

	public static String space( final int indent ) {
		return "  ".repeat( indent );
	}

}
