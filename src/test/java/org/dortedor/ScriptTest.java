/*
 * JUnit tests that run scripts from end to end. They parse text and execute it with standard
 * output captured, then compare the printed text. The error cases instead expect an ExecError
 * whose message names the failing script line.
 */
package org.dortedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import de.mn77.base.sys.file.MFile;

import org.dortedor.error.ExecError;
import org.dortedor.parser.Parser_App;
import org.dortedor.struct.App;
import org.junit.Test;

public class ScriptTest {

	private static String out( final Runnable r ) {
		// System.out is swapped for a buffer and restored in finally, so a failing script does not
		// leave the output redirected.
		final PrintStream old = System.out;
		final ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut( new PrintStream( buf, true ) );
		try {
			r.run();
		}
		finally {
			System.setOut( old );
		}
		return buf.toString();
	}


	private static String run( final String script ) {
		// Parsed text has the source name Text, and exec runs without arguments, so ARGS is empty.
		return ScriptTest.out( () -> new Parser_App().parseText( script ).exec() );
	}


	private static void fails( final String script, final String message ) {
		try {
			ScriptTest.run( script );
			// Reached only when no error occurred.
			fail( script );
		}
		catch( final ExecError e ) {
			// The message must end with @ Text: and the script's line count, so each error case
			// fails on its last line; other exception types are not caught and fail the test.
			assertTrue( e.getMessage(), e.getMessage().startsWith( message ) && e.getMessage().endsWith( "@ Text:" + script.split( "\n" ).length ) );
		}
	}


	@Test
	public void testLine() {
		// clear empties the list, and add appends to that same list.
		assertEquals( "[7]\n", ScriptTest.run( "[1,3,5].clear.add(7).print" ) );
	}


	@Test
	public void parChecks() {
		ScriptTest.fails( "[1].clear(1)", "Wrong number of arguments" );
		ScriptTest.fails( "[1].clear { 1 }", "No block allowed" );
		// Here print is a method on it, and it takes no arguments.
		ScriptTest.fails( "print( 1 )", "Wrong number of arguments" );
	}


	@Test
	public void whileLoop() throws Exception {
		// The path is resolved against the working directory.
		final App app = new Parser_App().parseFile( new MFile( "examples/while_loop.jmo" ) );
		assertEquals( "0\n1\n2\n", ScriptTest.out( () -> app.exec() ) );
	}


	@Test
	public void scriptErrors() {
		// X is in capitals, so the second assignment fails.
		ScriptTest.fails( "X = 1\nX = 2", "Constant already set" );
		ScriptTest.fails( "1.print\ny.print", "Unknown name" );
		// The while condition must be a Bool, so an Int fails the type check.
		ScriptTest.fails( "i = 0\nwhile( i ) { }", "Wrong type" );
	}


	@Test
	public void operations() {
		// Evaluated left to right, 1 + 2 then * 3 gives 9; 7 / 2 leaves int arithmetic and gives
		// 3.5; 5.add(it) passes 5 as it, giving 10.
		assertEquals( "9\n1\n3.5\n2\n10\n[]\nababab\n", ScriptTest.run( "i = 1\n(i + 2 * 3).print\n(7 % 3).print\n(7 / 2).print\n6.and(3).print\n5.add(it).print\nARGS.print\n(3 * \"ab\").print" ) );
		assertEquals( "3.5\n4\n-1.0\n3\n3.14\n2\n3\n9.0\n3.0\n3\n2.5\n0.0\n2.0\n8.988465674E307\n", ScriptTest.run( "(1.5 + 2).print\n7.5.divr(2).print\n(0 - 7.0 % 3).print\n2.5.round.print\n3.14159.round(2).print\n2.7.floor.print\n2.1.roundUp.print\n3.0.pow.print\n27.0.sqr(3).print\n10.0.sqrr.print\n1.5.neg.abs.inc.print\n1.0.and(2.0).print\n100.0.log(10).print\n1.0.shl(1).print" ) );
		// Covers comparisons across kinds and text joined to a number.
		assertEquals( "true\ntrue\nfalse\n1.5a\n1.5..4.0\n", ScriptTest.run( "(1.5 > 1).print\n(65.0 == 'A').print\n(1.0 != true).print\n(1.5 + \"a\").print\n1.5.to(4).print" ) );
	}


	@Test
	public void decErrors() {
		ScriptTest.fails( "1.5 / 0", "Division by zero" );
		ScriptTest.fails( "1.5.round(11)", "Wrong Parameter" );
		ScriptTest.fails( "1.5 * \"a\"", "Wrong Type to multiply" );
		ScriptTest.fails( "1.5.round(\"x\")", "Not a number" );
		ScriptTest.fails( "1.5.to(2.5)", "Wrong type" );
		ScriptTest.fails( "1.5.floor { 1 }", "No block allowed" );
		ScriptTest.fails( "1.5.foo", "Unknown method" );
		// The Int path checks a zero divisor itself.
		ScriptTest.fails( "7 % 0", "Division by zero" );
	}


	@Test
	public void conversions() {
		// 2.7 truncates to 2, 66.0 becomes B, and 'A' becomes 65.
		assertEquals( "2\nB\nfalse\n2.5\n65\ntrue\n", ScriptTest.run( "2.7.toInt.print\n66.0.toChar.print\n0.0.toBool.print\n\"2.5\".toDec.print\n'A'.toInt.print\ntrue.toStr.print" ) );
		ScriptTest.fails( "\"x\".toInt", "Not a number" );
	}


	@Test
	public void outputFile() throws Exception {
		final File file = File.createTempFile( "out", ".txt" );
		file.deleteOnExit();
		final App app = new Parser_App().parseText( "1.print\n2.echo" );
		app.sOutputFile( new MFile( file.getPath() ) );
		// print ends its line and echo does not.
		assertEquals( "1\n2", ScriptTest.out( () -> app.exec() ) );
		app.exec();
		// Two runs append to the file, so the second run's 1 directly follows the first run's 2.
		assertEquals( "1\n21\n2", Files.readString( file.toPath() ) );
		app.sOutputFile( new MFile( file.getParent() ) );
		// With a folder as the output path, printing to the console still works.
		assertEquals( "1\n2", ScriptTest.out( () -> app.exec() ) );
	}


	@Test
	public void describe() {
		// describe prints each statement in chain form and indents the while block's statements by
		// two spaces.
		assertEquals( "i = 0\n.while(i.<(2))\n  i = i.+(1)\n", ScriptTest.out( () -> new Parser_App().parseText( "i = 0\nwhile( i < 2 ) {\n\ti = i + 1\n}" ).describe() ) );
	}

}
