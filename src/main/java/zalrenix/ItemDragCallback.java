/*
 * Lets the user long-press and drag items of view type 1 sideways within a linear RecyclerView
 * list; swiping is disabled. Each step of a drag goes to the listener's onItemMove, so the list
 * can shift live. The first source position and the latest target position are remembered across
 * steps, reported once through onItemMoved when the drag ends, and then reset.
 */
package zalrenix;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchHelper.Callback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public class ItemDragCallback extends Callback
{

    private final ItemMoveListener moveListener;

    /**
     * NO_POSITION means no drag is in progress; clearView resets both fields to it.
     */
    private int dragFromPosition = RecyclerView.NO_POSITION;
    private int dragToPosition = RecyclerView.NO_POSITION;

    public ItemDragCallback(ItemMoveListener listener)
    {
        moveListener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled()
    {
        return true;
    }

    @Override
    public void onSwiped(ViewHolder viewHolder, int swipeDir)
    {

    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder)
    {
        // 只有类型为1的条目可以拖动
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager && viewHolder.getItemViewType() == 1)
        {
            int dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // Allows dragging only along the horizontal axis. The 0 swipe flags turn swiping off.
            return makeMovementFlags(dragFlag, 0);
        }

        return makeMovementFlags(0, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target)
    {
        // Rejecting a target of another view type keeps draggable items from crossing items that
        // cannot be dragged.
        if (source.getItemViewType() != target.getItemViewType())
        {
            return false;
        }

        int fromPos = source.getAdapterPosition();
        int toPos = target.getAdapterPosition();

        // Only the first step sets the origin, and every step updates the target. Example:
        // dragging 2→3, 3→4, 4→5 calls onItemMove three times and later onItemMoved(2, 5).
        if (dragFromPosition == RecyclerView.NO_POSITION)
        {
            dragFromPosition = fromPos;
        }
        dragToPosition = toPos;

        moveListener.onItemMove(fromPos, toPos);
        return true;
    }

    @Override
    public void onSelectedChanged(ViewHolder viewHolder, int actionState)
    {
        // Any non-idle state on a holder that is a DragItem starts its drag feedback.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof DragItem)
        {
            ((DragItem) viewHolder).onDragStart();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, ViewHolder viewHolder)
    {
        // Every holder that reaches this point must implement DragItem, or the cast throws.
        super.clearView(recyclerView, viewHolder);
        ((DragItem) viewHolder).onDragEnd();

        // A drag that ends where it began, such as 2→3→2, reports no onItemMoved.
        if (dragFromPosition != RecyclerView.NO_POSITION && dragToPosition != RecyclerView.NO_POSITION
                && dragFromPosition != dragToPosition)
        {
            moveListener.onItemMoved(dragFromPosition, dragToPosition);
        }
        dragFromPosition = RecyclerView.NO_POSITION;
        dragToPosition = RecyclerView.NO_POSITION;
    }
}
