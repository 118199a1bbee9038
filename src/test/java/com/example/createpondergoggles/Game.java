package com.example.createpondergoggles;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.function.Executable;

/**
 * Test helpers; the tests run inside a game that FabricGameExtension boots for each of them.
 */
final class Game {
	/** Types the lines and returns the block printed after the last one. */
	static String type(String... lines) {
		String block = "";
		// Each line's block replaces the one before, so only the last line's output is returned.
		for (String line : lines) block = Minecraft.getInstance().type(line);
		return block;
	}

	/** What the action printed and logged. */
	static String output(Executable action) throws Throwable {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Auto-flush, so everything printed reaches the buffer before it is read; out and err
		// share it, so their order is kept.
		PrintStream capture = new PrintStream(printed, true);
		System.setOut(capture);
		System.setErr(capture);
		try {
			action.execute();
		} finally {
			// Restored even when the action throws, so later tests do not print into a dead
			// buffer.
			System.setOut(out);
			System.setErr(err);
		}
		return printed.toString();
	}
}
