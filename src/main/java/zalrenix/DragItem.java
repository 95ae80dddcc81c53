/*
 * Lets a list item's view holder react when a drag on it starts and when it ends.
 */
package zalrenix;

public interface DragItem
{
    void onDragStart();

    void onDragEnd();
}
