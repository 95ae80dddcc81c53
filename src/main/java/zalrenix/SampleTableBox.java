package zalrenix;

/**
 *  Sample Table Box (stbl)
 * 
 */

public class SampleTableBox extends Box {
	public SampleTableBox() {
		// Box type code stbl; this box has no fields of its own.
		super("stbl");
	}
}
