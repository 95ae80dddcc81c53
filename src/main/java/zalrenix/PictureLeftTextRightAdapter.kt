/*
 * RecyclerView adapter that shows a list of PictureLeftTextRightStyle entries as fixed-width
 * cards. Each holder is inflated through CommonViewInflater, and its view model gets sizes from
 * dimension resources once, at creation. Binding only hands the entry at a position to that
 * holder's view model. setItems keeps the given list reference instead of copying it, then redraws
 * every row.
 */
package zalrenix

import EVBEBEX.PictureLeftTextRightStyle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class PictureLeftTextRightAdapter(private val parentFragment: RadioBaseFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mItems: List<PictureLeftTextRightStyle> = emptyList()

    public override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only returns PictureLeftTextRightViewHolder.
        bindItem(viewHolder as PictureLeftTextRightViewHolder, i)
    }

    public override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(viewGroup, i)
    }

    fun setItems(items: List<PictureLeftTextRightStyle>) {
        mItems = items
        // This is a full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): PictureLeftTextRightViewHolder {
        val dataBind = CommonViewInflater.createPictureLeftTextRightView(parentFragment, parent)

        val viewModel = dataBind.viewModel
        // The !! throws if the inflated binding carries no view model.
        viewModel!!.pictureWidth.set(RadioUtil.getDimensionPixelSize2(R.dimen.pltr_similar_item_cover_size))
        viewModel.paddingLeft.set(RadioUtil.getDimensionPixelSize2(R.dimen.pltr_similar_item_horizon_space))
        // Right padding copies the left value just set, so cards are padded evenly on both sides
        // with no vertical padding.
        viewModel.paddingRight.set(viewModel.paddingLeft.get())
        viewModel.paddingTop.set(0)
        viewModel.paddingBottom.set(0)
        viewModel.subRowMargin.set(RadioUtil.getDimensionPixelSize2(R.dimen.pltr_similar_item_sub_row_margin))

        val root = dataBind.root
        val params = root.layoutParams
        // Width is fixed from a dimension while height wraps the content.
        params.width = RadioUtil.getDimensionPixelSize2(R.dimen.pltr_similar_item_width)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT

        return PictureLeftTextRightViewHolder(dataBind.root, dataBind.viewModel!!)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun bindItem(holder: PictureLeftTextRightViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, which keeps this index inside
        // mItems.
        holder.viewModel.bindStyle(mItems[position])
    }

    class PictureLeftTextRightViewHolder(itemView: View, val viewModel: AlbumItemViewModel) : RecyclerView.ViewHolder(itemView)
}
