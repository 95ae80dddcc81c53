/*
 * Backs a list of rank columns shown as rows with one highlighted entry, and lets callers replace
 * the data, change the selection by index or by column id, and react to row taps. selectedIndex is
 * shared between getView, which highlights the matching row, and the selection methods, which
 * redraw through notifyDataSetChanged. A tap notifies the listener first and only then moves the
 * selection, so during the callback getSelectedColumn still returns the previous column.
 */
package zalrenix

import EVBEBEX.RankListColumn
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil

class RankColumnAdapter : BaseAdapter() {

    /**
     * setColumns stores the caller's list as given, without copying it.
     */
    private var columns: List<RankListColumn> = ArrayList<RankListColumn>()

    var listener: OnColumnClickListener? = null

    /**
     * setColumns does not reset this index; if a shorter list arrives, it can point past the end,
     * and getSelectedColumn then returns null.
     */
    private var selectedIndex = 0

    override fun getItem(position: Int): Any? {
        return getColumn(position)
    }

    fun setColumns(dataList: List<RankListColumn>) {
        columns = dataList
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        // Out-of-range positions such as -1 or columns.size leave the current selection unchanged
        // and trigger no redraw.
        if (position < 0 || position >= columns.size) {
            return
        }

        selectedIndex = position
        notifyDataSetChanged()
    }

    /**
     * Selects the first column whose columnID matches; if none matches, the selection stays as it
     * is.
     */
    fun selectColumnById(columnId: String) {
        columns.forEachIndexed { index, column ->
            if (column.columnID == columnId) {
                setSelectedPosition(index)
                return
            }
        }
    }

    fun getSelectedColumn(): RankListColumn? {
        return columns.getOrNull(selectedIndex)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: RadioRanklistSubCategoryItemBinding? = null
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent!!.context)
            view = RadioRanklistSubCategoryItemBinding.inflate(
                inflater,
                parent,
                false
            )
        } else {
            view = DataBindingUtil.getBinding(convertView)
        }

        // A view model is attached only to freshly inflated bindings; recycled views keep the one
        // they already have.
        if (convertView == null) {
            view!!.viewModel = SubCategoryItemViewModel()
        }

        val item = columns[position]
        with(view!!.viewModel!!) {
            categoryName.set(item.columnName)
            itemSelected.set(position == selectedIndex)
        }

        // A new listener is set on every getView call and captures this row's position.
        view.root.setOnClickListener {
            listener?.onColumnClick(position, columns[position])
            setSelectedPosition(position)
        }

        // Pushes the observable changes into the views immediately instead of waiting for the next
        // frame.
        view.executePendingBindings()

        return view.root
    }

    fun getColumn(position: Int): RankListColumn? {
        if (position < 0 || position >= columns.size) {
            return null
        }

        return columns[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return columns.size
    }

    interface OnColumnClickListener {
        fun onColumnClick(position: Int, column: RankListColumn)
    }

}
