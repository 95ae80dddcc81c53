/*
 * Shows rank items in a RecyclerView and hands view creation and binding to a
 * RankListDelegateAdapter, keyed by each item's type field. Each bind passes the item along with
 * its position and the owning fragment.
 */
package zalrenix

import EVBEBEX.RankListItem
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.common.ui.RadioBaseFragment

class RankListAdapter2(fragment: RadioBaseFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<RankListItem> = ArrayList()
    private val delegate: AdapterDelegate = RankListDelegateAdapter()
    private var fragment: RadioBaseFragment = fragment

    @MainThread
    fun setItems(itemList: List<RankListItem>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter, then
        // redraws every row.
        items = ArrayList(itemList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegate.createViewHolder(viewType, parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = delegate.wrapItem(items[position]).apply {
            put("POSITION", position)
            put("PARAM_RADIO_BASE_FRAGMENT", fragment)
        }
        delegate.bindItemWithData(getItemViewType(position), holder, itemData)
    }

    /**
     * The item's own type field drives both holder creation and binding.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }
}
