/*
 * Receives each drag step through onItemMove and the whole move once through onItemMoved.
 */
package zalrenix;

public interface ItemMoveListener
{
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemMoved(int fromPosition, int toPosition);
}
