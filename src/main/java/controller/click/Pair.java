package controller.click;

/**
 * Two values, as StringUtils.firstWord and firstInteger return them.
 */
public class Pair {

	public Object fst;
	public Object snd;

	public Pair(Object fst, Object snd) {
		this.fst = fst;
		this.snd = snd;
	}
}
