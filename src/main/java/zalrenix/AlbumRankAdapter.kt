/*
 * Backs a list view with album activity rank entries kept in one adapter-owned list, which the
 * replace and append methods fill before notifying the view. getView either reuses a recycled
 * row's binding and its stored view model or inflates a new row with a fresh view model. It then
 * binds the entry at that position with a one-based rank.
 */
package zalrenix

import EVBEBEX.AlbumActiveRankInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.databinding.DataBindingUtil

import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class AlbumRankAdapter(private val fragment: RadioBaseFragment) : BaseAdapter() {
    /**
     * Filled only from copies of the lists passed in, so later changes to a caller's list do not
     * reach the view.
     */
    private val rankInfoList: ArrayList<AlbumActiveRankInfo> = ArrayList()

    fun replaceRankInfoList(list: ArrayList<AlbumActiveRankInfo>?) {
        rankInfoList.clear()
        // A null list leaves the adapter empty after the clear.
        list?.let { rankInfoList.addAll(it) }
        notifyDataSetChanged()
    }

    fun appendRankInfoList(list: ArrayList<AlbumActiveRankInfo>?) {
        list?.let { rankInfoList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Any = rankInfoList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = rankInfoList.size

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val binding: ItemRankListBinding?
        val vm: RankAlbumItemViewModel?
        var realView = view
        // A recycled row already carries its view model inside its binding, so only newly inflated
        // rows create one.
        if (view != null) {
            binding = DataBindingUtil.getBinding<ItemRankListBinding>(view)
            vm = binding?.getViewModel()
        } else {
            binding = DataBindingUtil.inflate<ItemRankListBinding>(LayoutInflater.from(fragment.context), R.layout.radio_ranklist_detail_active_item, parent, false)
            vm = RankAlbumItemViewModel(fragment)
            binding?.viewModel = vm
            realView = binding?.root
        }
        val rank = getItem(position) as AlbumActiveRankInfo
        // The displayed rank is position + 1, so position 0 shows as rank 1.
        vm?.bindRankInfo(rank, position + 1, binding!!)
        // Applies the new values at once so a reused row never shows the previous entry's data.
        binding?.executePendingBindings()
        return realView!!
    }

}
