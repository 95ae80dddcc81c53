/*
 * Binds a membership guide card row backed by CategoryQqMemberCardGuide. bind takes the host
 * fragment from the item holder, reuses or creates the guide view model, runs its setup steps in
 * order and reports an exposure with fixed codes only while the fragment is visible to the user.
 * Position changes need no work.
 */
package zalrenix

import android.view.View
import androidx.databinding.ViewDataBinding
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder

@RegisterRvHolder
class ReportStyleViewHolder(itemView: View) : BindingViewHolder(itemView) {

    override fun bind(bindingView: ViewDataBinding, data: ItemDataHolder) {
        val binding = bindingView as CardItemBinding
        // With no fragment parameter, the card is left unbound.
        val baseFragment = data.getParam("PARAM_RADIO_BASE_FRAGMENT") as RadioBaseFragment?
        baseFragment?.also {
            val viewModel = binding.item ?: CategoryQqMemberCardGuide(it).also { binding.item = it }
            // reregister runs before refresh so the refreshed data reaches the current
            // registration, and visible is forced on each bind.
            viewModel?.apply {
                reregister()
                visible.set(true)
                setFlySource(false)
                refresh()
            }
            if (it.userVisibleHint) {
                // Reported on every bind while visible, so each rebind counts as a new exposure.
                VipReportUtil.reportExpose("402", "10172")
            }
            binding.executePendingBindings()
        }
    }

    override fun bindPosition(bindingView: ViewDataBinding, position: Int) {
    }
}
