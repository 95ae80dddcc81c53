/*
 * Binds a video advert row and tints its advert icon to the current theme. bind reads the
 * fragment, channel id and style from the item holder, reuses or creates a StyleAdtVM, loads the
 * advert, sets the icon colour filter, then calls bindVm. bindVm tags the view model for
 * reporting, caches the advert under the channel and reports exposure only while the fragment is
 * user-visible.
 */
package zalrenix

import EVBEBEX.AdtCommonStyle
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.commonview.model.RowData
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder

@RegisterRvHolder
class AdtVideoViewHolder(itemView: View) : BindingViewHolder(itemView) {

    override fun bind(binding: ViewDataBinding?, data: ItemDataHolder?) {
        val bindingView = binding as VideoItemBinding
        val rowData = data?.rowData as RowData?
        val baseFragment = data?.getParam("PARAM_RADIO_BASE_FRAGMENT") as RadioBaseFragment?
        baseFragment?.also {
            val channelId = data?.getStringParam("PARAM_CHANNEL_ID")
            val style = rowData?.mData as AdtCommonStyle?
            val viewModel = bindingView.item ?: StyleAdtVM(it).also { bindingView.item = it }
            val title = viewModel.title
            viewModel.setData(style?.stAdvert)
            val theme = ThemeManager.getInstance()
            // The theme is checked on every bind, so a recycled row picks up a theme change.
            if (theme.isDarkTheme) {
                // -0x1 is 0xFFFFFFFF, opaque white; SRC_ATOP paints it over the icon's opaque
                // pixels.
                itemView.findViewById<ImageView>(AsmrResIds.id.advertise_icon).setColorFilter(-0x1, PorterDuff.Mode.SRC_ATOP)
            } else {
                // -0x1000000 is 0xFF000000, opaque black, used for the light theme.
                itemView.findViewById<ImageView>(AsmrResIds.id.advertise_icon).setColorFilter(-0x1000000, PorterDuff.Mode.SRC_ATOP)
            }
            bindVm(it, viewModel, style, rowData?.id, channelId)
            bindingView.executePendingBindings()
        }
    }

    fun bindVm(fragment: RadioBaseFragment, viewModel: AdvertiseViewModel, style: AdtCommonStyle?, id: String?, channelId: String?) {
        viewModel.setItemId(id)
        viewModel.setAdvertKey(channelId)
        viewModel.setExtraParams(style?.mapReportKV)
        style?.stAdvert?.also { adInfo ->
            channelId?.also {
                // Caching needs both a non-null advert and a non-null channel id.
                AdvertCacheManager2.addAdvert(it, adInfo)
            }
        }
        if (fragment.userVisibleHint) {
            viewModel.reportExposure()
        }
    }

    override fun bindPosition(binding: ViewDataBinding?, position: Int) {}


}
