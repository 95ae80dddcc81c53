/*
 * Shows the updated albums list, or a single placeholder row when it is empty. The adapter keeps
 * its own copy of the items: setItems replaces it and appendItems adds to it, both redrawing the
 * whole list. Data rows bind the item and the shared UpdatedAlbumViewModel through
 * UpdatedAlbumItemBinding.
 */
package zalrenix

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R
import com.tencent.radio.mine.updated.UpdatedAlbumViewModel

@SuppressLint("NotifyDataSetChanged")
class UpdatedAlbumAdapter(private val viewModel: UpdatedAlbumViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<UpdatedAlbumItem>()
    fun setItems(items: List<UpdatedAlbumItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()//尽量少调用
    }

    fun appendItems(items: List<UpdatedAlbumItem>) {
        // An empty append skips the redraw.
        if (items.isNotEmpty()) {
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns 1 for an empty list so the placeholder row shows; e.g. 0 items give 1 row, 3 items
     * give 3 rows.
     */
    override fun getItemCount(): Int {
        // 空数据时显示一个空提示
        return if (items.isEmpty()) 1 else  items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            items.isEmpty() -> TYPE_EMPTY
            else -> TYPE_DATA
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is chosen from whether items is empty, the same test getItemViewType uses,
        // rather than from viewType.
        val viewHolder: RecyclerView.ViewHolder = if (items.isEmpty()) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.radio_new_mine_updated_album_empty, parent, false)

            EmptyViewHolder(view)
        } else {
            val binding: UpdatedAlbumItemBinding = UpdatedAlbumItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            AlbumViewHolder(
                binding, viewModel
            )
        }
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders have nothing to bind, so only album rows read items[position].
        if (viewHolder is AlbumViewHolder) {
            val item = items[position]
            viewHolder.bind(item)
        }
    }

    internal class EmptyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    internal class AlbumViewHolder(
        private val binding: UpdatedAlbumItemBinding,
        private val viewModel : UpdatedAlbumViewModel
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UpdatedAlbumItem) {
            binding.item = item
            binding.viewModel = viewModel
        }
    }



    companion object {
        const val TYPE_EMPTY = 1
        const val TYPE_DATA = 2
    }
}
