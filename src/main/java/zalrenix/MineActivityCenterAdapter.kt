/*
 * Each row gets a view holder whose binding is given its own new MineActivityItemViewModel, and
 * bindItem adds bottom padding to the last row only.
 */
package zalrenix

import EVBEBEX.ActivityListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.radio.common.ui.RadioBaseFragment

/**
 * 我的 -- -- 活动中心
 */
class MineActivityCenterAdapter (fragment: RadioBaseFragment): RadioListAdapter<ActivityListItem, MineActivityItemViewModel, MineCenterItemBinding,
        MineActivityCenterAdapter.ActivityCenterViewHolder>(fragment) {
    override fun setItems(items: List<ActivityListItem>?) {
        // A null list on an adapter that has never held items is ignored; a null that comes after
        // real items is still stored and notified.
        if (null == this.items && null == items) {
            return// 未初始化，不处理
        }
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityCenterViewHolder {
        val binding = MineCenterItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        val viewModel = MineActivityItemViewModel(fragment)
        binding.setItem(viewModel)
        return ActivityCenterViewHolder(binding.root,viewModel,binding)
    }

    override fun bindItem(holder: ActivityCenterViewHolder, position: Int) {
        super.bindItem(holder, position)
        // Only the last row gets 15dp of bottom space, e.g. with 4 items position 3 gets it and
        // positions 0 to 2 get 0.
        holder.viewModel.bottomPadding.set(
         if (position == getItemCount() - 1)
             DisplayUtils.dpToPx(15.0f) else
             0)
    }

    class ActivityCenterViewHolder(itemView: View, vm: MineActivityItemViewModel, binding: MineCenterItemBinding):RadioListAdapter.BindingViewHolder<MineActivityItemViewModel, MineCenterItemBinding>(itemView,vm,binding){

    }
}
