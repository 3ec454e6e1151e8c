// Stand-in for the base library de.mn77.base: only the members that this project calls.
package de.mn77.base.data.struct.list;

import java.lang.reflect.Array;
import java.util.List;

public interface I_List<T> extends List<T> {

	@SuppressWarnings( "unchecked" )
	default T[] toArray( final Class<T> type ) {
		return this.toArray( (T[])Array.newInstance( type, this.size() ) );
	}

}
