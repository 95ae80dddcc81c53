/*
 * Backs a list view of album activity rankings. Callers either replace or extend the adapter's own
 * list of rank entries, and each change triggers a refresh. A recycled row view reuses its
 * existing data binding and view model, while a new row is inflated with a fresh one. Every row is
 * then bound to its entry and a one-based rank number.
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

class AlbumActiveRankAdapter(private val fragment: RadioBaseFragment) : BaseAdapter() {

    /**
     * Entries are copied in here by addAll, so the list that callers pass is not kept.
     */
    private val rankInfoList = ArrayList<AlbumActiveRankInfo>()

    /**
     * A null list clears all rows.
     */
    fun setRankInfoList(infoList: ArrayList<AlbumActiveRankInfo>?) {
        rankInfoList.clear()
        if (null != infoList) {
            rankInfoList.addAll(infoList)
        }
        notifyDataSetChanged()
    }

    fun appendRankInfoList(infoList: ArrayList<AlbumActiveRankInfo>?) {
        if (null != infoList)
            rankInfoList.addAll(infoList)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Any = rankInfoList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = rankInfoList.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView1 = convertView
        var binding: ItemRankListBinding? = null
        var viewModel: RankAlbumItemViewModel? = null
        // The view model is read back from the recycled view's binding instead of being created
        // again.
        if (null != convertView1) {
            binding = DataBindingUtil.getBinding<ItemRankListBinding>(convertView1)
            viewModel = binding?.viewModel
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.context),
                    R.layout.radio_ranklist_detail_active_item, parent, false)
            viewModel = RankAlbumItemViewModel(fragment)
            binding?.viewModel = viewModel
            convertView1 = binding?.root
        }

        val rankInfo = getItem(position) as AlbumActiveRankInfo
        // The shown rank is position + 1, so row 0 is rank 1.
        viewModel?.bindRankInfo(rankInfo, position + 1, binding!!)
        binding?.executePendingBindings()
        return convertView1!!
    }

}
