// Stand-in for the base library de.mn77.base: only the members that this project calls.
package de.mn77.base.data;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class Lib_Math {

	/**
	 * Rounds to the given count of significant digits.
	 */
	public static double normalize( final double d, final int digits ) {
		return Double.isFinite( d ) ? new BigDecimal( d ).round( new MathContext( digits ) ).doubleValue() : d;
	}


	/**
	 * Rounds half up to the given count of decimal places.
	 */
	public static double round( final double d, final int digits ) {
		return Double.isFinite( d ) ? BigDecimal.valueOf( d ).setScale( digits, RoundingMode.HALF_UP ).doubleValue() : d;
	}

}
