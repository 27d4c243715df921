/*
 * Checks the string helpers that ControlSocket uses to parse server replies.
 */
package controller.click;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

class StringUtilsTest {

	@Test
	void splitsOnTerminatorAndWhiteSpace() {
		// Start index 2 skips "x:". The terminator ',' splits the rest and keeps the empty field
		// between the two commas, and the char[] form gives the same result.
		assertEquals(List.of("a", "", "b"), StringUtils.split("x:a,,b", 2, ','));
		assertEquals(List.of("a", "", "b"), StringUtils.split("x:a,,b".toCharArray(), 2, ','));
		// Without a terminator, runs of spaces and tabs split, and leading or trailing white space
		// yields no empty words.
		assertEquals(List.of("READ", "ap.ssid"), StringUtils.split("  READ \t ap.ssid ", 0));
		assertEquals(List.of("READ", "ap.ssid"), StringUtils.split("  READ \t ap.ssid ".toCharArray(), 0));
	}

	@Test
	void peelsFirstWordAndInteger() {
		Pair word = StringUtils.firstWord("DATA   12");
		assertEquals("DATA", word.fst);
		assertEquals("12", word.snd);
		Pair code = StringUtils.firstInteger("511 No such handler");
		assertEquals(511, code.fst);
		assertEquals("No such handler", code.snd);
		// A leading space makes firstWord throw IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> StringUtils.firstWord(" DATA 12"));
	}
}
