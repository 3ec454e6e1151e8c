package org.dortedor.struct;

/**
 * The type of an Instance. The language has one, the app's root type.
 */
public class Type {}
