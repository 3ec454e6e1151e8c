/*
 * Scoped name table. Each environment keeps its names in a sorted map and refers to a parent, so
 * lookups and updates fall through to outer scopes.
 */
package org.dortedor.struct.runtime;

import java.util.TreeMap;

import de.mn77.base.sys.MOut;

import org.dortedor.object.I_Object;
import org.dortedor.tools.Lib_Parser;

/**
 * Names to values, looked up through the parents.
 */
public class VarEnv {

	private final VarEnv                   parent;
	private final TreeMap<String, I_Object> map = new TreeMap<>();


	public VarEnv( final VarEnv parent ) {
		this.parent = parent;
	}


	public void describe( final int indent ) {
		for( final String name : this.map.keySet() )
			MOut.text( Lib_Parser.space( indent ) + name );
	}


	public I_Object get( final String name ) {
		final I_Object o = this.map.get( name );
		// A name missing from every scope gives null, which Call reports as Unknown name.
		return o != null || this.parent == null ? o : this.parent.get( name );
	}


	/**
	 * Sets the name where it is known already, else here.
	 */
	public void set( final String name, final I_Object value ) {
		VarEnv env = this;
		// If an outer scope has i, setting i from inside updates that binding; a new name stays in
		// this scope.
		while( env != null && !env.map.containsKey( name ) )
			env = env.parent;
		(env == null ? this : env).map.put( name, value );
	}

}
