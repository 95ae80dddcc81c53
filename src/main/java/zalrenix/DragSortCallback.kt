/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper, with swiping turned off.
 * getMovementFlags picks the drag directions from the mode flags. onMove passes each step to the
 * listener's onItemMove and keeps where the drag began and where it now ends. clearView runs when
 * the drag finishes; it reports the whole move once through onItemMoved and resets both positions
 * to -1.
 */
package zalrenix

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragSortCallback(private val mode: Int, private val mItemTouchHelperAdapter: ItemMoveListener) : ItemTouchHelper.Callback() {
    /**
     * -1 means no drag is in progress; the first onMove step replaces it.
     */
    private var fromPosition = -1
    private var toPosition = -1

    companion object {
        const val VERTICAL = 1 shl 0   //TO USE WITH MODE
        const val HORIZONTAL = 1 shl 1  //TO USE WITH MODE
        /**
         * BOTH is 3 (1 or 2). Mode is matched exactly, so any other value, such as 0 or 4, gives
         * no flags and nothing can be dragged.
         */
        const val BOTH = VERTICAL or HORIZONTAL   //TO USE WITH MODE

    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return when(mode){
                VERTICAL -> makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
                HORIZONTAL -> makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
                BOTH -> makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
                else -> makeMovementFlags(0, 0)
            }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // The start is kept from the first step and the end from the latest, so clearView sees the whole drag.
        val stepFrom = viewHolder.adapterPosition
        if (fromPosition == -1) fromPosition = stepFrom
        toPosition = target.adapterPosition
        return mItemTouchHelperAdapter.onItemMove(stepFrom, toPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Example: a drag through steps 2→3 then 3→5 reports onItemMoved(2, 5). An item dropped
        // back at its start, or a drag with no onMove (both -1), reports nothing.
        if (fromPosition != toPosition) {
            mItemTouchHelperAdapter.onItemMoved(fromPosition, toPosition)
        }
        // Without this reset, the next drag would keep this drag's start.
        fromPosition = -1
        toPosition = -1
    }
}
