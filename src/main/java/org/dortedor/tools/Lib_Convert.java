package org.dortedor.tools;

import org.dortedor.error.ExecError;
import org.dortedor.object.I_Object;
import org.dortedor.object.JMo_List;
import org.dortedor.object.atom.I_Atomic;
import org.dortedor.struct.Call;
import org.dortedor.struct.runtime.CurProc;

public class Lib_Convert {

	/**
	 * A Call gives its result, a list literal a new list of its values.
	 */
	public static I_Object getValue( final CurProc cp, final I_Object o ) {
		if( o instanceof Call ) return ((Call)o).exec( cp, null );
		if( !(o instanceof JMo_List) ) return o;
		final JMo_List list = new JMo_List();
		for( final I_Object item : ((JMo_List)o).items )
			list.items.add( Lib_Convert.getValue( cp, item ) );
		return list;
	}


	/**
	 * A Bool is 1 or 0, a Char its code; a text must be a number.
	 */
	public static Double getDoubleValue( final CurProc cp, final I_Object o ) {
		final Object v = ((I_Atomic)Lib_Convert.getValue( cp, o )).gValue();
		if( v instanceof Number ) return ((Number)v).doubleValue();
		if( v instanceof Boolean ) return (Boolean)v ? 1d : 0d;
		if( v instanceof Character ) return (double)(Character)v;
		try {
			return Double.parseDouble( (String)v );
		}
		catch( final NumberFormatException e ) {
			throw new ExecError( cp, "Not a number", "" + v );
		}
	}


	public static int getIntValue( final CurProc cp, final I_Object o ) {
		return Lib_Convert.getDoubleValue( cp, o ).intValue();
	}


	public static String getStringValue( final CurProc cp, final I_Object o ) {
		return Lib_Convert.getValue( cp, o ).toString();
	}

}
