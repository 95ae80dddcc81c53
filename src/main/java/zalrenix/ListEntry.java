/*
 * Mutable row record: title, integer type, checked flag and untyped payload.
 */
package zalrenix;

public class ListEntry {
    public boolean checked;
    public Object payload;
    public String title;
    public int type;
}
