/*
 * Shows the user's channel tabs in a RecyclerView and lets drag-and-drop reorder them. onItemMove
 * swaps two entries in the adapter's own list, refreshes that move and sends a report. onItemMoved
 * then passes the list to the listener, and getTabIds reads the current order back out for saving.
 */
package zalrenix

import EVBEBEX.ChannelNewTab
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R
import java.util.Collections

class ChannelTabAdapter : RecyclerView.Adapter<ChannelTabAdapter.TabViewHolder>(), ItemMoveListener {

    /**
     * The adapter's own list; setTabs copies entries into it, so drags do not reorder the caller's
     * list object.
     */
    private val tabs: ArrayList<ChannelNewTab> = ArrayList()
    private var listener: OnTabsChangedListener? = null

    interface OnTabsChangedListener {
        fun onTabsChanged(tabs: ArrayList<ChannelNewTab>)
    }

    open fun setListener(listener: OnTabsChangedListener?) {
        this.listener = listener
    }

    /**
     * A null list keeps the current tabs but still refreshes the whole view.
     */
    open fun setTabs(newTabs: List<ChannelNewTab>?) {
        newTabs?.let {
            tabs.clear()
            tabs.addAll(newTabs)
        }
        notifyDataSetChanged()
    }

    /**
     * Tabs with a null tabId are skipped, so the result can be shorter than the tab list.
     */
    open fun getTabIds(): ArrayList<String> {
        val ids = ArrayList<String>()
        for (tab in tabs) {
            val tabId = tab.tabId
            if (tabId != null) {
                ids.add(tabId)
            }
        }
        return ids
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.change_tab_item, parent, false)
        return TabViewHolder(view)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val tab = tabs[position]
        holder.bindTab(tab)
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swaps the two entries: a move from 0 to 1 in [A, B, C] gives [B, A, C].
        Collections.swap(tabs, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        // One report is sent on each call, so a drag that calls this several times sends several
        // reports.
        val record = ReportRecordFactory.buildRecordForTable("20", "814", "1", "dc00719")
        BizReportManager.getInstance().reportV2(record)
        return true
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // Passes the adapter's live list rather than a copy.
        listener?.onTabsChanged(tabs)
    }


    class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tabNameView = itemView.findViewById<TextView>(R.id.tab_name)
        private val tabIconView = itemView.findViewById<ImageView>(R.id.tab_icon)

        fun bindTab(channelNewTab: ChannelNewTab) {
            tabNameView.text = channelNewTab.tabName
            // Looks up the icon by tabId; if there is no mapping or no drawable, the image view is
            // not touched.
            ChannelTabHelper.tabIdToIconRes[channelNewTab.tabId]?.let {
                val drawable = RadioUtil.getDrawable(it)
                if (drawable != null) {
                    tabIconView.setImageDrawable(drawable)
                }
            }
        }
    }
}
