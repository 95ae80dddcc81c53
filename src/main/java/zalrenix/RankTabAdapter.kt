/*
 * Feeds a spinner of rank period tabs. getView draws the label of the closed spinner, and
 * getDropDownView draws each option with the selected one marked. The tabs are a fixed default of
 * two PeriodItems with period types 1 and 3. Callers set selectedIndex, for example with the index
 * returned by indexOfId, and only the drop-down rows read it.
 */
package zalrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil

class RankTabAdapter : BaseAdapter() {

    /**
     * Points at the companion's list itself, so every adapter instance shares the same ArrayList.
     */
    private var tabList: ArrayList<PeriodItem> = defaultTabs

    private var selectedIndex = 0

    override fun getItem(position: Int): Any {
        return getTab(position)
    }

    fun setSelectedPosition(position: Int) {
        // Out-of-range positions fall back to 0 instead of being ignored. No redraw is requested,
        // so the mark changes on the next drop-down draw.
        selectedIndex = if ((position < 0 || position >= tabList.size)) {
            0
        } else {
            position
        }
    }

    /**
     * Maps a periodType to its index with the defaults: 3 gives 1, and 2 gives null.
     */
    fun indexOfId(id: Int): Int? {
        tabList.forEachIndexed { index, data ->
            if (data.periodType == id) {
                return index
            }
        }

        return null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val tab = tabList[position]
        val view: SpinnerCommonBaseBinding = if (convertView == null) {
            val inflater = LayoutInflater.from(parent!!.context)
            SpinnerCommonBaseBinding.inflate(
                inflater,
                parent,
                false)
        } else {
            // Expects a recycled view that was inflated as a SpinnerCommonBaseBinding; any other
            // view makes !! throw.
            DataBindingUtil.getBinding(convertView)!!
        }
        view.text.text = tab.desc
        return view.root
    }

    fun getTab(position: Int): PeriodItem {
        return tabList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return tabList.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewBinding: SpinnerItemBinding
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent!!.context)
            viewBinding = SpinnerItemBinding.inflate(
                inflater,
                parent,
                false)
            // The item view model is attached only at inflation; recycled rows reuse it and only
            // update its fields below.
            viewBinding.item = SpinnerItemViewModel()
        } else {
            viewBinding = DataBindingUtil.getBinding(convertView)!!
        }

        viewBinding.item?.run {
            itemText.set(tabList[position].desc)
            isItemSelected.set(selectedIndex == position)
        }

        return viewBinding.root
    }

    companion object {
        private val defaultTabs = arrayListOf(PeriodItem(1, "日榜"), PeriodItem(3, "月榜"))
    }
}
