/*
 * Marker for decimal values; it adds no methods to I_Atomic.
 */
package org.dortedor.object.atom;

public interface I_Decimal extends I_Atomic {}
