/*
 * Binds a fans rank entry into a fans row, and makes a tap open the user's profile and send a user
 * click report. The report uses the category, column and page index from the fragment's
 * RankPageViewModel. bind does not call executePendingBindings, so the new values reach the views
 * on the binding's next scheduled pass.
 */
package zalrenix

import EVBEBEX.RankListItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.profile.ui.UserProfileActivity
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder

@RegisterRvHolder
class RankFansViewHolder(itemView: View) : BindingViewHolder(itemView) {

    override fun bind(binding: ViewDataBinding?, holder: ItemDataHolder?) {
        val item = holder?.data as RankListItem
        val viewDataBinding = binding as RadioRanklistFansItemBinding
        val fragment = holder.get("PARAM_RADIO_BASE_FRAGMENT") as RadioBaseFragment
        val position = holder.get("POSITION") as Int
        // Created on first bind and reused when the row is recycled.
        if (viewDataBinding.viewModel == null) {
            viewDataBinding.viewModel = RankVipItemViewModel()
        }

        viewDataBinding.viewModel!!.bindItem(position, item)
        // Row 0 gets false and every other row gets true.
        viewDataBinding.viewModel!!.setSelected(position != 0)
        viewDataBinding.root.setOnClickListener(RankFansClickListener(item, fragment))
    }

    override fun bindEmpty(binding: ViewDataBinding?, position: Int) {
    }

    private class RankFansClickListener(
        private val item: RankListItem,
        private val fragment: RadioBaseFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Entries without rankAnchorInfo ignore the tap; both the profile and the report use
            // the userInfo inside it.
            val anchorInfo = item.rankAnchorInfo ?: return
            UserProfileActivity.startProfileFragment(fragment, anchorInfo.userInfo?.user)

            val tabItemModel = ViewModelProvider(fragment).get(RankPageViewModel::class.java)
            RankReportHelper.reportUserClick(tabItemModel.category,
                tabItemModel.column,
                tabItemModel.pageIndex,
                anchorInfo.userInfo)
        }
    }

}
