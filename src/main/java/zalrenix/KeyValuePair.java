/*
 * Mutable pair of a string key and a string value, with no logic.
 */
package zalrenix;

public class KeyValuePair {
    public String key;
    public String value;
}
