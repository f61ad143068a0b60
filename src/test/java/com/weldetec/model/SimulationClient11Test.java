/*
 * Redirects standard output while SimulationClient11.main runs and compares everything it printed
 * with the expected lines. System.out is restored in finally, so a failing run does not leave
 * output redirected for later tests.
 */
package com.weldetec.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class SimulationClient11Test {
	@Test
	void mainRunsTheEmptyModelFastAndPrintsTheEngine() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			SimulationClient11.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		assertEquals(String.join(System.lineSeparator(), "true", "12.5", "PAUSED", "5.89", ""), out.toString());
	}
}
