package Rentenix.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import standin.Console;

// Runs the built plugin (target/classes) on the stand-in server, as its console does, and gives back what it printed.
class StandInServer {

	static final String PREFIX = "[NxtorPlugin] ";

	/** Console lines on a server whose plugins folder is this one; colour codes are taken out of the output. */
	static String run(File plugins, String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			Console.run(plugins, new File("target/classes"), new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8).replaceAll("§.", "");
	}

	static void has(String out, String... expected) {
		for (String text : expected) assertTrue(out.contains(text), "missing: " + text + "\n--- output:\n" + out);
	}

	static void lacks(String out, String... unexpected) {
		for (String text : unexpected) assertFalse(out.contains(text), "unexpected: " + text + "\n--- output:\n" + out);
	}

	static void times(int count, String out, String text) {
		assertEquals(count, out.split(java.util.regex.Pattern.quote(text), -1).length - 1, text + "\n--- output:\n" + out);
	}
}
