/*
 * Forwards DiffUtil list updates to a header-wrapping adapter, shifting each data position by the
 * header count. For example, with 2 headers, onInserted(0, 3) becomes notifyItemRangeInserted(2,
 * 3). getHeaderCount is read on each call, so header changes take effect right away.
 */
package zalrenix

import androidx.recyclerview.widget.ListUpdateCallback

class WrapperListUpdateCallback(private val wrapperAdapter: BaseRecyclerAdapter2<*>) : ListUpdateCallback {

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        wrapperAdapter.notifyItemRangeChanged(wrapperAdapter.getHeaderCount() + position, count, payload)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // Both ends of the move are shifted, because the headers come before every data position.
        wrapperAdapter.notifyItemMoved(wrapperAdapter.getHeaderCount() + fromPosition, wrapperAdapter.getHeaderCount() + toPosition)
    }

    override fun onInserted(position: Int, count: Int) {
        wrapperAdapter.notifyItemRangeInserted(wrapperAdapter.getHeaderCount() + position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        wrapperAdapter.notifyItemRangeRemoved(wrapperAdapter.getHeaderCount() + position, count)
    }
}
