/*
 * Supplies album rows to a list view, recycling each row through its data binding and filling the
 * row's AlbumItemViewModel from an AlbumInfo list held by the adapter. setData replaces that list
 * and addData appends to it, and both trigger a redraw. getView finds the album for a position
 * through getAlbum, which returns null for out-of-range positions. Tapping a row opens the album
 * detail through the fragment, and the row's button plays the album.
 */
package zalrenix

import EVBEBEX.AlbumInfo
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.tencent.radio.pay.coupon.couponalbum.CouponAlbumListFragment

class CouponAlbumAdapter(private val listFragment: CouponAlbumListFragment) : BaseAdapter() {

    companion object {
        private const val TAG = "CouponAlbumListAdapter"
    }

    private var albums: ArrayList<AlbumInfo>? = ArrayList()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rootView: View
        var binding: PictureLeftTextRightBinding?
        if (convertView == null) {
            binding = CommonViewInflater.createPictureLeftTextRightView(listFragment, null)
            rootView = binding.root
        } else {
            rootView = convertView
            // A recycled row gets its binding back from the view. If none is attached, the binding
            // is null and the apply block below is skipped, so the old content stays.
            binding = DataBindingUtil.getBinding(rootView)
        }

        binding?.apply {
            // The cast throws ClassCastException if the binding holds any other view model type.
            val vm = viewModel as AlbumItemViewModel
            renderAlbum(vm, position)
            BindingHelper.setupTitle(this)
            // This applies the new values now rather than on the next frame, so a recycled row
            // does not briefly show the previous album.
            executePendingBindings()
        }

        return rootView
    }

    fun setData(list: ArrayList<AlbumInfo>?) {
        // The list is kept by reference, not copied, so addData later appends into the caller's
        // list.
        this.albums = list
        notifyDataSetChanged()
        Logger.debug(TAG, "setData() is executing, size=$count")
    }

    fun addData(list: ArrayList<AlbumInfo>?) {
        // A null or empty list changes nothing and only logs.
        if (list != null && !list.isEmpty()) {
            // This happens after setData(null), and the new list is sized to the incoming one.
            if (this.albums == null) {
                this.albums = ArrayList(list.size)
            }
            this.albums!!.addAll(list)
            notifyDataSetChanged()
        }
        Logger.debug(TAG, "addData() is executing, size=$count")
    }

    fun getAlbum(pos: Int): AlbumInfo? {
        if (albums != null && pos >= 0 && pos < albums!!.size) {
            return albums!![pos]
        }
        return null
    }

    override fun getItemId(position: Int): Long {
        // Ids are plain positions, so they do not follow an album when the list changes.
        return position.toLong()
    }

    override fun getItem(position: Int): Any? {
        return getAlbum(position)
    }

    override fun getCount(): Int {
        return RadioUtil.getCollectionSize(this.albums)
    }

    private fun renderAlbum(vm: AlbumItemViewModel, pos: Int) {
        vm.onStart4()
        // onStart4 runs before these early returns, so a row without an album still gets that call
        // and nothing else.
        val albumInfo = getAlbum(pos) ?: return
        albumInfo.album ?: run {
            Logger.warn(TAG, "renderViewForAlbum, album is null")
            return
        }
        vm.bindStyle(AlbumStyleMapper.convertRankAlbumStyleByPlayNum(albumInfo))
        vm.buttonClickListener = AlbumClickListener(albumInfo)
        vm.clickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                CommonViewUtils.openAlbumDetail(listFragment, albumInfo)
            }
        }
    }

    /**
     * This nested class holds only the album, not the adapter or fragment.
     */
    private class AlbumClickListener(private val albumInfo: AlbumInfo) : View.OnClickListener {
        override fun onClick(v: View) {
            CommonViewUtils.playAlbum(albumInfo)
        }
    }
}
