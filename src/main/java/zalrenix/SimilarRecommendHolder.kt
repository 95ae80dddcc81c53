/*
 * Binds a row of picture-above-text items: it reads the fragment and channel ID from the item's
 * params, reuses or creates a StyleLeftRightSlideVM on the binding, and feeds it the row's list.
 */
package zalrenix

import EVBEBEX.PictureUponTextBelowGoldbeanStyle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.commonview.model.RowData
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder

/**
 * 相似推荐的ViewHolder类
 */
@RegisterRvHolder
class SimilarRecommendHolder(itemView: View) : BindingViewHolder(itemView) {

    override fun bind(bindingView: ViewDataBinding, data: ItemDataHolder) {
        val binding = bindingView as RecyclerBinding3
        // Without a fragment param the row is left unbound.
        val baseFragment = data.getParam("PARAM_RADIO_BASE_FRAGMENT") as RadioBaseFragment? ?: return
        val viewModel = binding.viewModel ?: StyleLeftRightSlideVM(baseFragment).also { binding.viewModel = it }
        val rowData = data.data as RowData
        val channelId = data.getStringParam("PARAM_CHANNEL_ID")
        @Suppress("UNCHECKED_CAST")
        viewModel.updateData(rowData.mData as ArrayList<PictureUponTextBelowGoldbeanStyle>, channelId)
        // Applies the bindings now instead of on the next frame, so the recycled view shows this
        // row's data when it is laid out.
        binding.executePendingBindings()
    }

    override fun bind(bindingView: ViewDataBinding, position: Int) {

    }

}
