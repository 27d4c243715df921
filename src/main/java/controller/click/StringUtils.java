package controller.click;

import java.util.Vector;

/**
 * Collects convenience functions for getting substrings. The general argument
 * conventions are: <blockquote>
 * 
 * <pre>
 * 	String s	// string from which to extract substring
 * 	int offset	// start position (inclusive) within s
 * 	char terminator	// where to stop substring (exclusive,  can be EOS)
 * 	Vector v	// recipient of list of substrings
 * </pre>
 * 
 * </blockquote>
 */
public class StringUtils {

	/**
	 * Split a string into substrings separated by the character term. If this is
	 * a buffer of characters.
	 */
	public static Vector split(char[] buf, int offset, char terminator) {
		Vector v = new Vector();
		for (int pos = offset; pos < buf.length; pos++) {
			int start = pos;
			while (pos < buf.length && buf[pos] != terminator) {
				pos++;
			}
			if (start < pos || pos < buf.length)
				v.addElement(new String(buf, start, pos - start));
		}
		return v;
	}

	/**
	 * Split a string into substrings separated by the character term.
	 */
	public static Vector split(String s, int offset, char terminator) {
		Vector v = new Vector();
		int len = s.length();
		for (int pos = offset; pos < len; pos++) {
			int start = pos;
			while (pos < len && s.charAt(pos) != terminator) {
				pos++;
			}
			if (start < pos || pos < len)
				v.addElement(s.substring(start, pos));
		}
		return v;
	}

	/**
	 * Split a string into substrings seperated by spaces. If this is a buffer of
	 * characters.
	 */
	public static Vector split(char[] buf, int offset) {
		Vector v = new Vector();
		for (int pos = offset; pos < buf.length; pos++) {
			while (pos < buf.length && buf[pos] <= ' '
					&& Character.isWhitespace(buf[pos])) {
				pos++;
			}
			int start = pos;
			while (pos < buf.length && (buf[pos] > ' ' || !Character.isWhitespace(buf[pos])))
				pos++;
			if (start < pos || pos < buf.length)
				v.addElement(new String(buf, start, pos - start));
		}
		return v;
	}

	public static Vector split(String s, int offset) {
		Vector v = new Vector();
		int len = s.length();
		for (int pos = offset; pos < len; pos++) {
			while (pos < len && s.charAt(pos) <= ' '
					&& Character.isWhitespace(s.charAt(pos))) {
				pos++;
			}
			int start = pos;
			while (pos < len && (s.charAt(pos) > ' ' || !Character.isWhitespace(s.charAt(pos))))
				pos++;
			if (start < pos || pos < len)
				v.addElement(s.substring(start, pos));
		}
		return v;
	}

	// /////////////////////
	// Peel from start //
	// /////////////////////

	/**
	 * Split off first word. <code>s</code> must not begin with whitespace.
	 * Skip to <code>' '</code>, call that position <code>pos</code>. Skip
	 * past <code>' '</code>'s, call that position <code>pos2</code>. Return
	 * <code>(s[0, pos-1], s[pos2, s.length()-1])</code>. Trailing
	 * <code>' '</code>'s on first word are not returned.
	 * 
	 * @param s
	 *          String with at least one word in it.
	 */
	public static Pair firstWord(String s) throws IllegalArgumentException {
		if (s.length() == 0 || Character.isWhitespace(s.charAt(0))) {
			throw new IllegalArgumentException(
					"StringUtils.firstWord: does not begin with word");
		}
		int pos = 0, len = s.length();
		while (pos < len && (s.charAt(pos) > ' ' || !Character.isWhitespace(s.charAt(pos))))
			pos++;
		int pos2 = pos;
		while (pos2 < len && s.charAt(pos2) <= ' ' && Character.isWhitespace(s.charAt(pos2)))
			pos2++;
		return new Pair(s.substring(0, pos), s.substring(pos2));
	}

	/**
	 * Peel off first integer. Assume s begins with an integer. Split off the
	 * first word and parse it as an integer. The second part of the pair is the
	 * string beyond the first word, with leading white-space stripped.
	 * 
	 * @param s
	 *          String that begins with an integer.
	 */
	public static Pair firstInteger(String s) throws IllegalArgumentException {
		Pair p = firstWord(s);
		int val = Integer.parseInt((String) p.fst);
		return new Pair(new Integer(val), p.snd);
	}

}
