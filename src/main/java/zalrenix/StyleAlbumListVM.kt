/*
 * View model for a row of up to three albums, each shown by its own AlbumItemViewModel. bindAlbums
 * fills the items in order from the list and hides the ones without data, and entries past the
 * third are ignored.
 */
package zalrenix

import EVBEBEX.AlbumInfo
import EVBEBEX.PictureLeftTextRightStyle
import android.view.View
import com.tencent.radio.common.ui.RadioBaseFragment

/**
 * 三张专辑展示
 */
class StyleAlbumListVM(fragment: RadioBaseFragment) : BaseViewModel(fragment) {
    companion object

    val firstItem: AlbumItemViewModel = AlbumItemViewModel(fragment)

    val secondItem : AlbumItemViewModel = AlbumItemViewModel(fragment)

    val thirdItem: AlbumItemViewModel = AlbumItemViewModel(fragment)

    fun bindAlbums(list: List<Pair<AlbumInfo, PictureLeftTextRightStyle>>?) {
        if (RadioUtil.isCollectionEmpty(list)) {
            hideAll()
            return
        }

        // After the empty check the size is at least 1, so the first item is always bound. For
        // size 2 only the third item is hidden.
        val size = list!!.size
        if (size >= 1) {
            bindAlbumItem(firstItem, list[0])
        }

        if (size >= 2) {
            bindAlbumItem(secondItem, list[1])
        } else {
            secondItem.status.set(View.GONE)
        }

        if (size >= 3) {
            bindAlbumItem(thirdItem, list[2])
        } else {
            thirdItem.status.set(View.GONE)
        }
    }

    private fun hideAll() {
        firstItem.status.set(View.GONE)
        secondItem.status.set(View.GONE)
        thirdItem.status.set(View.GONE)
    }

    private fun bindAlbumItem(item: AlbumItemViewModel, pair: Pair<AlbumInfo, PictureLeftTextRightStyle>) {
        val album = pair.first
        val style = pair.second

        item.bindStyle(style)
        item.paddingLeft.set(DisplayUtils.DP_15)

        // Album-detail listeners are set only when the style has no action of its own; otherwise
        // no listeners are set here.
        if (style.stAction == null) {
            item.setButtonClickListener(View.OnClickListener {
                CommonViewUtils.openAlbumDetail(fragment as BizContainerFragment, album)
            })
            item.setClickListener(View.OnClickListener {
                CommonViewUtils.openAlbumDetail(fragment as BizContainerFragment, album)
            })
        }
    }
}
