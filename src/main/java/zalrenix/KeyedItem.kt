/*
 * Marks an item that can be identified by a read-only string key.
 */
package zalrenix

interface KeyedItem {
   val key: String
}
