/*
 * Marks an object that can hand out the player's PlayerManager.
 */
package zalrenix

interface HasPlayerManager {
  fun getPlayerManager(): PlayerManager
}
