/*
 * A Box whose type string is "edts"; it adds no fields or behaviour of its own.
 */
package zalrenix;

public class EdtsConfig extends Box {
	public EdtsConfig() {
		super("edts");
	}
}
