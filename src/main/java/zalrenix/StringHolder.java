/*
 * Wraps a single mutable text field, set by the constructor.
 */
package zalrenix;

public class StringHolder {

    public String text;

    public StringHolder(String text) {
        this.text = text;
    }
}
