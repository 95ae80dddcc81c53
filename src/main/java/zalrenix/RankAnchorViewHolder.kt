/*
 * Binds a rank list entry for an anchor into a picture-left, text-right row, and makes a tap open
 * that anchor's profile and send an anchor click report. bind reads the item, fragment and
 * position from the ItemDataHolder, creates a RankPictureItem on first use, refreshes it and sets
 * a new listener on each bind.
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
class RankAnchorViewHolder(itemView: View) : BindingViewHolder(itemView) {

    override fun bind(binding: ViewDataBinding?, holder: ItemDataHolder?) {
        val item = holder?.data as RankListItem
        val viewBinding = binding as ItemPictureLeftTextRightBinding
        val fragment = holder.get("PARAM_RADIO_BASE_FRAGMENT") as RadioBaseFragment
        val position = holder.get("POSITION") as Int
        // Created once per binding and reused when the row is recycled.
        if (viewBinding.item == null) {
            viewBinding.item = RankPictureItem()
        }
        viewBinding.item!!.bindItem(position, item)
        // Row 0 gets false and every other row gets true.
        viewBinding.item!!.setSelected(position != 0)
        viewBinding.root.setOnClickListener(RankAnchorClickListener(item, fragment))
        viewBinding.executePendingBindings()
    }

    override fun bindEmpty(binding: ViewDataBinding?, position: Int) {

    }

    private class RankAnchorClickListener(
        private val item: RankListItem,
        private val fragment: RadioBaseFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Without rankAnchorInfo the tap does nothing; a missing userInfo still opens the
            // profile with a null user and reports a null userInfo.
            val anchorInfo = item.rankAnchorInfo ?: return
            UserProfileActivity.startProfileFragment(fragment, anchorInfo.userInfo?.user)

            // A ViewModelProvider on the same fragment returns the RankPageViewModel instance the
            // fragment already holds, so the report uses the page's current category, column and
            // page index.
            val tabItemModel = ViewModelProvider(fragment).get(RankPageViewModel::class.java)
            RankReportHelper.reportAnchorClick(tabItemModel.category,
                tabItemModel.column,
                tabItemModel.pageIndex,
                anchorInfo.userInfo)
        }
    }

}
