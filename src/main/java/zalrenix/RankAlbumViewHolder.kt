/*
 * Binds a rank list entry that carries album data into a data-bound row, and makes a tap on that
 * row open the album's detail page and send a click report. bind reads the item, the host fragment
 * and the position from the ItemDataHolder. It creates the row's PictureRankViewModel once per
 * binding and refreshes it on every bind. The click listener takes category, column and page index
 * from the fragment-scoped RankPageViewModel, so the fragment has to provide that model.
 */
package zalrenix

import EVBEBEX.RankListItem
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder

@RegisterRvHolder
class RankAlbumViewHolder(itemView: View) : BindingViewHolder(itemView) {

    override fun bind(binding: ViewDataBinding?, holder: ItemDataHolder?) {
        // The holder must carry a RankListItem as data, plus the fragment and the position under
        // the two keys read below; any other type throws ClassCastException.
        val item = holder?.data as RankListItem
        val viewDataBinding = binding as BaseRankBinding
        val fragment = holder.get("PARAM_RADIO_BASE_FRAGMENT") as RadioBaseFragment
        val position = holder.get("POSITION") as Int
        // The view model is created only on first bind and reused after recycling, so bindItem
        // must overwrite every field the row shows.
        if (viewDataBinding.viewModel == null) {
            viewDataBinding.viewModel = PictureRankViewModel(fragment)
        }

        viewDataBinding.viewModel!!.bindItem(position, item)
        // setSelected gets false only for position 0 and true for every other row.
        viewDataBinding.viewModel!!.setSelected(position != 0)
        viewDataBinding.root.setOnClickListener(RankAlbumClickListener(item, fragment))
        viewDataBinding.executePendingBindings()
    }

    override fun bindEmpty(binding: ViewDataBinding?, position: Int) {
    }

    private class RankAlbumClickListener(
        private val item: RankListItem,
        private val fragment: RadioBaseFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A missing level anywhere in the nested album data ends the tap silently, with no
            // navigation and no report.
            val albumInfo = item.rankAlbumInfo ?: return
            val detailInfo = albumInfo.albumInfo ?: return
            val album = detailInfo.album ?: return
            val bundle = Bundle()
            // The album goes to the detail fragment as a WupCodec-encoded byte array under
            // KEY_ALBUM.
            bundle.putByteArray("KEY_ALBUM", WupCodec.encode(album))
            fragment.startHostActivity(AlbumDetailFragment::class.java, bundle)

            // The report reads category, column and page from the fragment-scoped RankPageViewModel
            // after navigation starts.
            val tabItemModel = ViewModelProvider(fragment).get(RankPageViewModel::class.java)
            RankReportHelper.reportAlbumClick(
                tabItemModel.category,
                tabItemModel.column,
                tabItemModel.pageIndex,
                album
            )
        }
    }

}
