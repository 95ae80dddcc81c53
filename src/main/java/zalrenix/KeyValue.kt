/*
 * Holds one string key with its string value and prints both.
 */
package zalrenix

data class KeyValue(val key: String, val value: String) {
    override fun toString(): String {
        return "KeyValue(key=$key, value=$value)"
    }
}
