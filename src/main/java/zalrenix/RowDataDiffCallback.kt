/*
 * Drives DiffUtil over two RowData lists. Two rows count as the same item when their display style
 * and id both match. Their contents are never treated as equal.
 */
package zalrenix

import androidx.recyclerview.widget.DiffUtil
import com.tencent.radio.commonview.model.RowData

class RowDataDiffCallback(
        private val oldList: List<RowData>,
        private val newList: List<RowData>) : DiffUtil.Callback(){

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The index checks return false for out-of-range positions instead of throwing.
        // oldListSize and newListSize call the size getters above.
        return oldItemPosition < oldListSize
                && newItemPosition < newListSize
                && oldList[oldItemPosition].mDisplayStyle == newList[newItemPosition].mDisplayStyle
                && oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    /**
     * DiffUtil therefore issues a change notification for every matched pair.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        //始终视为内容已变化，条目总会重新绑定
        return false
    }

}
