/*
 * Shows the fixed recommend entries in a RecyclerView, one data-bound row per entry. Every row
 * uses the same layout, whatever the viewType.
 */
package zalrenix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MineRecommendAdapter(
    private val viewModel: MineRecommendViewModel
) : RecyclerView.Adapter<MineRecommendAdapter.ItemViewHolder>() {

    /**
     * Built on first access, usually the first getItemCount call. getItems also points each item's
     * click listener at this view model, and the list never changes afterwards.
     */
    private val items: List<MineRecommendItem> by lazy { MineRecommendItem.getItems(viewModel) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return createItemHolder(parent,viewType)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItemHolder(holder, position)
    }

    private fun createItemHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = RadioNewMineItemRecommendBinding.inflate(inflater, parent, false)
        return ItemViewHolder(itemBinding)
    }

    private fun bindItemHolder(viewHolder: ItemViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    override fun getItemCount() = items.size

    class ItemViewHolder(itemBinding: RadioNewMineItemRecommendBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val binding = itemBinding

        fun bind(item: MineRecommendItem) {
            binding.setItem(item)
            // Evaluates the binding at once, so a recycled row shows the new item before the next
            // frame rather than the old one.
            binding.executePendingBindings()
        }
    }
}
