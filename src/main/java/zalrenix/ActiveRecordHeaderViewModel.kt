/*
 * Shows stat items as custom tabs in a TabLayout: updateItems keeps only UserActiveRecordStatItem
 * entries, then rebuildTabs replaces every tab with one inflated view per item, each bound to an
 * ActiveRecordHeaderItemViewModel holding the op type and formatted total.
 */
package zalrenix

import EVBEBEX.UserActiveRecordStatItem

import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.common.widget.TabLayout

class ActiveRecordHeaderViewModel(fragment: RadioBaseFragment, private val tabLayout: TabLayout) : FragmentViewModel(fragment) {
    private val headerItems = ArrayList<UserActiveRecordStatItem>()

    /**
     * Tabs already in the layout are dropped as soon as the model is created, before any items
     * arrive.
     */
    init {
        tabLayout.removeAllTabs()
    }

    /**
     * Entries of other types are skipped; null yields no items, which leaves the layout with no
     * tabs.
     */
    fun updateItems(items: ArrayList<*>?) {
        headerItems.clear()
        if (items != null) {
            for (o in items) {
                if (o is UserActiveRecordStatItem) {
                    headerItems.add(o)
                }
            }
        }

        rebuildTabs()
    }

    private fun rebuildTabs() {
        // Removing first keeps repeated updates from piling up duplicate tabs.
        tabLayout.removeAllTabs()
        for (item in headerItems) {
            val activity = getContext() as AppBaseActivity
            val binding = DataBindingUtil.inflate<CommentDetailBinding>(LayoutInflater.from(activity), R.layout.active_record_header_item_layotu, null, false)
            val tab = tabLayout.newTab()
            tab.setCustomView(binding.root)
            tabLayout.addTab(tab)

            val itemViewModel = ActiveRecordHeaderViewModel.ActiveRecordHeaderItemViewModel(mFragment)
            itemViewModel.bind(item.strOpType, item.totalNum)
            binding.setData(itemViewModel)
        }
    }

    class ActiveRecordHeaderItemViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
        val titleText = ObservableField<String>()
        val valueText = ObservableField<String>()

        fun bind(opType: String?, value: Int) {
            titleText.set(opType)
            valueText.set(RankCountFormatter.formatRankingCount(value))
        }
    }
}
