/*
 * A recursive-descent parser that reads script text through one moving position: each step tries a
 * regular expression anchored there and moves past whatever it matched. parse resets that state,
 * then block, statement, expr, operand and atom build nested Calls. The methods and operators of
 * an expression are linked as a chain through each Call's stream. Assignments are also registered
 * in the enclosing Block's name table, and each Call records its source line for error messages.
 */
package org.dortedor.parser;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.I_File;
import de.mn77.base.sys.file.Lib_TextFile;

import org.dortedor.error.DebugInfo;
import org.dortedor.object.JMo_List;
import org.dortedor.object.atom.Bool;
import org.dortedor.object.atom.Char;
import org.dortedor.object.atom.Dec;
import org.dortedor.object.atom.Int;
import org.dortedor.object.atom.Str;
import org.dortedor.struct.App;
import org.dortedor.struct.Block;
import org.dortedor.struct.Call;

/**
 * Parses a script, one statement a line, into the Calls of an App.
 */
public class Parser_App {

	/**
	 * Name shown in DebugInfo: the file name, or Text for parsed strings.
	 */
	private String source;
	private String src;
	private int    pos;


	public String getVersionString( final boolean full, final boolean java ) {
		// For example, (true, false) gives Version 0.1.
		return (full ? "Version " : "") + "0.1" + (java ? ", Java " + System.getProperty( "java.version" ) : "");
	}


	public App parseFile( final I_File file ) throws Err_FileSys {
		return this.parse( file.getName(), Lib_TextFile.read( file ) );
	}


	public App parseText( final String text ) {
		return this.parse( "Text", text );
	}


	private App parse( final String source, final String text ) {
		this.source = source;
		this.src = text;
		this.pos = 0;
		// $ ends the top-level block only at the end of the text.
		return new App( this.block( "$" ) );
	}


	/**
	 * Statements until the end matches; each must end its line.
	 */
	private Block block( final String end ) {
		final Block b = new Block();
		// Whitespace, newlines included, is skipped before each statement and before the end test;
		// a matching end is consumed.
		for( this.match( "\\s*" ); this.match( end ) == null; this.match( "\\s*" ) ) {
			b.add( this.statement( b ) );
			// Only spaces, tabs and carriage returns may follow a statement before a newline, a
			// closing brace or the end, so two statements on one line are a syntax error.
			if( this.match( "[ \t\r]*(?=\n|}|$)" ) == null ) Err.forbidden( "Syntax error", this.debug() );
		}
		return b;
	}


	private Call statement( final Block b ) {
		// Taken before reading, so the Call carries the line where the statement starts.
		final DebugInfo d = this.debug();
		// The lookahead consumes only the name and needs an = that is not followed by another =,
		// so i == 1 stays an expression.
		final String name = this.match( "[A-Za-z_]\\w*(?=[ \t]*=[^=])" );
		if( name == null ) return this.expr( b );
		this.expect( "=" );
		final Call c = new Call( b, this.expr( b ), d );
		c.var = name;
		b.gVarManager().set( name, c );
		return c;
	}


	/**
	 * "a OP b" is the method OP of a with the argument b, left to right.
	 */
	private Call expr( final Block b ) {
		final Call head = this.operand( b );
		// Two-character comparisons are tried first, so >= is not split into > and =. Operators
		// have no precedence: with i = 1, i + 2 * 3 runs as (1 + 2) * 3 and gives 9.
		for( String op; (op = this.match( "[ \t]*([<>=!]=|[-+*/%<>])" )) != null; ) {
			// A Call without an object works on the value so far, which arrives as it.
			final Call c = new Call( b, null, this.debug() );
			c.method = op.trim();
			c.pars.add( this.operand( b ) );
			// Appended at the tail, so each operator receives the result of everything before it.
			Parser_App.last( head ).stream = c;
		}
		return head;
	}


	private Call operand( final Block b ) {
		final Call head = this.atom( b );
		// Each .name adds a link at the chain's tail. In 1.print the number stays 1, since the
		// decimal part needs a digit after the dot.
		while( this.take( "." ) )
			Parser_App.last( head ).stream = this.method( b, new Call( b, null, this.debug() ) );
		return head;
	}


	/**
	 * A bare name is a variable, "it" the value that the method was called on, and name( ... ) a
	 * method of it.
	 */
	private Call atom( final Block b ) {
		this.match( "[ \t]*" );
		final DebugInfo d = this.debug();
		if( this.take( "(" ) ) {
			// The inner chain's head is returned, so a following .print is appended after the
			// inner operators and receives their result.
			final Call c = this.expr( b );
			this.expect( ")" );
			return c;
		}
		if( this.take( "[" ) ) {
			final JMo_List list = new JMo_List();
			// The list's items are the element Calls themselves, not their values.
			this.args( b, list.items, "]" );
			return new Call( b, list, d );
		}
		String s = this.match( "\\d+(\\.\\d+)?" );
		// A dot with digits makes a Dec, otherwise an Int; a digit run beyond int range makes
		// parseInt throw NumberFormatException.
		if( s != null ) return new Call( b, s.contains( "." ) ? new Dec( Double.parseDouble( s ) ) : new Int( Integer.parseInt( s ) ), d );
		// Double-quoted text without quotes, newlines or escapes, or exactly one character in
		// single quotes.
		s = this.match( "\"[^\"\n]*\"|'.'" );
		if( s != null ) return new Call( b, s.charAt( 0 ) == '"' ? new Str( s.substring( 1, s.length() - 1 ) ) : new Char( s.charAt( 1 ) ), d );
		// A word directly followed by ( is a method on it, as in while( ... ); with a space before
		// the ( it is not taken as a method.
		if( this.match( "(?=\\w+\\()" ) != null ) return this.method( b, new Call( b, null, d ) );
		s = this.name();
		if( s.equals( "true" ) || s.equals( "false" ) ) return new Call( b, Bool.getObject( s.equals( "true" ) ), d );
		final Call c = new Call( b, null, d );
		// it leaves var null, so the Call passes on the value it receives.
		if( !s.equals( "it" ) ) c.var = s;
		return c;
	}


	private Call method( final Block b, final Call c ) {
		c.method = this.name();
		if( this.take( "(" ) ) this.args( b, c.pars, ")" );
		// The block runs to its closing brace and may span lines.
		if( this.take( "{" ) ) c.block = this.block( "}" );
		return c;
	}


	private void args( final Block b, final List<? super Call> to, final String close ) {
		// A closing token right away gives no arguments, as in [].
		if( this.take( close ) ) return;
		do
			to.add( this.expr( b ) );
		while( this.take( "," ) );
		this.expect( close );
	}


	private String name() {
		final String s = this.match( "[A-Za-z_]\\w*" );
		if( s == null ) Err.forbidden( "Syntax error", this.debug() );
		return s;
	}


	private boolean take( final String s ) {
		// Spaces and tabs before the literal are skipped; Pattern.quote keeps ( and [ literal.
		return this.match( "[ \t]*" + Pattern.quote( s ) ) != null;
	}


	private void expect( final String s ) {
		if( !this.take( s ) ) Err.forbidden( "Syntax error, expected " + s, this.debug() );
	}


	/**
	 * The text that the regex matches at the position, which moves past it; else null.
	 */
	private String match( final String regex ) {
		// The pattern is compiled on each call; the region starts at pos, and lookingAt anchors
		// the match there.
		final Matcher m = Pattern.compile( regex ).matcher( this.src ).region( this.pos, this.src.length() );
		if( !m.lookingAt() ) return null;
		this.pos = m.end();
		return m.group();
	}


	private DebugInfo debug() {
		return new DebugInfo( this.source, this.src.substring( 0, this.pos ).split( "\n", -1 ).length );
	}


	/**
	 * Follows the stream links to the tail of the chain.
	 */
	private static Call last( Call c ) {
		while( c.stream != null )
			c = c.stream;
		return c;
	}

}
