/*
 * Binds a single-picture advert row through a CompactAdViewModel kept in the binding's item
 * variable. bind gathers the fragment, channel id and AdtCommonStyle from the item holder, fills
 * the view model and calls bindVm. bindVm sets id, key and report parameters, caches the advert
 * per channel and reports exposure while the fragment is user-visible.
 */
package zalrenix

import EVBEBEX.AdtCommonStyle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.commonview.model.RowData
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder

@RegisterRvHolder
class AdtSinglePictureViewHolder(itemView: View) : BindingViewHolder(itemView) {

    override fun bind(binding: ViewDataBinding?, data: ItemDataHolder?) {
        val bindingView = binding as PictureItemBindingBase
        val rowData = data?.rowData as RowData?
        val baseFragment = data?.getParam("PARAM_RADIO_BASE_FRAGMENT") as RadioBaseFragment?
        baseFragment?.also {
            val channelId = data?.getStringParam("PARAM_CHANNEL_ID")
            val style = rowData?.mData as AdtCommonStyle?
            val viewModel = bindingView.item ?: CompactAdViewModel(it).also { bindingView.item = it }
            val title = viewModel.title
            viewModel.setData(style?.stAdvert)
            bindVm(it, viewModel, style, rowData?.id, channelId)
            // Flushes bindings now so the row shows the new advert in this frame.
            bindingView.executePendingBindings()
        }
    }

    fun bindVm(fragment: RadioBaseFragment, viewModel: AdvertiseViewModel, style: AdtCommonStyle?, id: String?, channelId: String?) {
        viewModel.setItemId(id)
        viewModel.setAdvertKey(channelId)
        viewModel.setExtraParams(style?.mapReportKV)
        style?.stAdvert?.also { adInfo ->
            channelId?.also {
                AdvertCacheManager2.addAdvert(it, adInfo)
            }
        }
        // Exposure is skipped for hidden fragments and happens again on each rebind while visible.
        if (fragment.userVisibleHint) {
            viewModel.reportExposure()
        }
    }

    override fun bindPosition(binding: ViewDataBinding?, position: Int) {}
}
