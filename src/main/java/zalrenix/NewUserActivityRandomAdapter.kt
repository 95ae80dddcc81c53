/*
 * Shows a list of prize strings that never seems to end. The item count is Int.MAX_VALUE and each
 * position wraps onto the real list with a modulo, so the strings repeat as the list scrolls.
 */
package zalrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.radio.common.ui.RadioBaseFragment

class NewUserActivityRandomAdapter(fragment: RadioBaseFragment) : RadioListAdapter<String, NewUserActivityTextViewModel, NewUserPrizesItemBinding, NewUserActivityRandomAdapter.RandomPrizeViewHolder>(fragment) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RandomPrizeViewHolder {
        val binding = NewUserPrizesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewModel = NewUserActivityTextViewModel(fragment)
        binding.setItem(viewModel)
        return RandomPrizeViewHolder(binding.root, viewModel, binding)
    }

    override fun bindItem(holder: RandomPrizeViewHolder, position: Int) {
        val items = this.items
        // With no items there is nothing to bind, and the holder keeps whatever text it showed
        // before.
        if (items == null || items.size == 0) {
            return
        }
        // For example, with 3 items, position 7 shows item 7 % 3 = 1.
        val newPos = position % items.size
        items.get(newPos).run {
            holder.viewModel.text.set(this)
        }
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun setItems(items: MutableList<String>?) {
        // The update is skipped only when both the old and the new list are null. Any other call
        // refreshes, even one that passes the same list again.
        if (this.items != null || items != null) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    class RandomPrizeViewHolder(itemView: View, vm: NewUserActivityTextViewModel, binding: NewUserPrizesItemBinding) :
            RadioListAdapter.BindingViewHolder<NewUserActivityTextViewModel, NewUserPrizesItemBinding>(itemView, vm, binding)

}
