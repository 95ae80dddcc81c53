/*
 * Displays chosen categories in a RecyclerView as up to two groups, each headed by a title row.
 * The selected list always appears, and the favorite list appears after it only when non-empty.
 * Positions map as title at 0, selected items 1 to n, then a second title at n+1 and favorites
 * after it; getItemCount, isTitlePosition and bindItemView all rely on this mapping. setData
 * replaces both lists before refreshing.
 */
package zalrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R

/**
 * 选择的兴趣小组Adapter
 */
class SelectedHobbyAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both lists are the adapter's own lists, filled only by setData, so later adds or removes on
     * the caller's lists do not reach the adapter.
     */
    private val selectedList = ArrayList<CategorySelectItem>()
    private val favoriteList = ArrayList<CategorySelectItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * Inflates the title layout for ITEM_TYPE_TITLE and the item layout for any other type, and
     * the holder looks up only that layout's views.
     */
    fun createItemViewHolder(parent: ViewGroup, viewType: Int): HobbyViewHolder {
        val view = if (viewType == ITEM_TYPE_TITLE) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_selected_hobby_item_title, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_selected_hobby_item, parent, false)
        }
        return HobbyViewHolder(view, viewType)
    }

    /**
     * For example, 5 selected and 4 favorites give 1 + 5 + 1 + 4 = 11 rows, while 5 selected with
     * no favorites give 6.
     */
    override fun getItemCount(): Int {
        // 一个标题
        // 一个有声书分组标题
        return 1 + selectedList.size + if (favoriteList.isNotEmpty()) 1 + favoriteList.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemView(holder as HobbyViewHolder, position)
    }

    fun bindItemView(viewHolder: HobbyViewHolder, position: Int) {
        if (isTitlePosition(position)) {
            viewHolder.tvTitle.setText(
                if (position == 0) {
                    R.string.my_hobby_selected
                } else {
                    R.string.my_favorite_audio_book
                }
            )
        } else {
            // With 5 selected items, position 3 reads selectedList[2], and position 7 reads
            // favoriteList[0] because it skips the second title at 6.
            val data = if (position < selectedList.size + 1) {
                selectedList[position - 1]
            } else {
                favoriteList[position - selectedList.size - 2]
            }
            viewHolder.cardView.setCardBackgroundColor(data.selectedColor)
            viewHolder.tvItem.text = data.name
            if (isLastInRow(position)) {
                // 每组最后一行的item需与下方间隔
                val layoutParams = viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin =
                    RadioUtil.getDimensionPixelSize(R.dimen.hobby_rv_title_top)
                viewHolder.itemView.layoutParams = layoutParams
            } else {
                // Recycled views may carry the larger margin from an earlier bind, so it is reset
                // to 0.
                val layoutParams = viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Rows are counted as three items: an item ends its group when its row index within the group
     * equals the group's last row index. With favorites present, selected items always return
     * false. With 7 selected and no favorites, position 7 is in row (7-1)/3 = 2, which equals
     * (7-1)/3, so it returns true; position 4 is in row 1, so it returns false.
     */
    private fun isLastInRow(position: Int): Boolean  = if (favoriteList.isEmpty()) {
        ((position - 1) / 3) == ((selectedList.size - 1) / 3)
    } else if (position > selectedList.size) {
        ((position - selectedList.size - 2) / 3) == ((favoriteList.size - 1) / 3)
    } else {
        false
    }

    override fun getItemViewType(position: Int): Int {
        return if (isTitlePosition(position)) ITEM_TYPE_TITLE else ITEM_TYPE_ITEM
    }

    fun isTitlePosition(position: Int): Boolean {
        // The second title exists only when the favorite list is non-empty.
        return position == 0 || (favoriteList.isNotEmpty() && position == selectedList.size + 1)
    }

    class HobbyViewHolder(itemView: View, type: Int) : RecyclerView.ViewHolder(itemView) {
        lateinit var tvTitle: TextView
        lateinit var cardView: CardView
        lateinit var tvItem: TextView

        init {
            // Only the views of the matching layout are looked up, so the other lateinit fields
            // stay unset and must not be read.
            if (type == ITEM_TYPE_TITLE) {
                tvTitle = itemView.findViewById(R.id.tv_selected_title)
            } else {
                cardView = itemView.findViewById(R.id.cv_item)
                tvItem = itemView.findViewById(R.id.tv_text)
            }
        }
    }


    /**
     * Replaces both lists and redraws everything; either list may be empty.
     */
    fun setData(category: ArrayList<CategorySelectItem>, subCategory: ArrayList<CategorySelectItem>) {
        selectedList.clear()
        favoriteList.clear()
        selectedList.addAll(category)
        favoriteList.addAll(subCategory)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * The values only tell the two view types apart.
         */
        const val ITEM_TYPE_TITLE = 16
        const val ITEM_TYPE_ITEM = 17
    }

}
