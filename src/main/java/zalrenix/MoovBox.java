/*
 * Box whose type is the four-character code "moov", adding no behavior.
 */
package zalrenix;

public class MoovBox extends Box {
	public MoovBox() {
		super("moov");
	}
}
