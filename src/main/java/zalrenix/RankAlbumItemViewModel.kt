/*
 * Binds one album row of an active-rank list: bindRankInfo stores the album, sets the rank text
 * and hands a card style built by buildStyle to the wrapped AlbumItemViewModel, while
 * clickListener opens RankTaskFragment for that album. Both the row listener and the card's click
 * handler read currentAlbum, so they act on whatever album was bound last, and after clear they
 * send no report.
 */
package zalrenix

import EVBEBEX.Album
import EVBEBEX.AlbumActiveRankInfo
import EVBEBEX.AlbumInfo
import EVBEBEX.Button
import EVBEBEX.PictureLeftTextRightStyle
import EVBEBEX.SupplementaryData

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.ranking.task.RankTaskFragment

/**
 * Row model for one album in the active-rank list; it wraps a AlbumItemViewModel
 * for the card and adds the rank label.
 */
class RankAlbumItemViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    val itemViewModel: AlbumItemViewModel
    val rankText = ObservableField<String>()
    val hasRankInfo = ObservableBoolean(false)
    private var currentAlbum: Album? = null
    /**
     * Logged-out users go to the auth screen instead. When logged in, RankTaskFragment opens even
     * if currentAlbum is null, with a null KEY_ALBUM_ID, but the 404/4 report is sent only for a
     * non-null album ID.
     */
    val clickListener = View.OnClickListener {
        if (!RadioContext.get().getAccountContext().isLoggedIn()) {
            val intent = AppIntents.createAuthIntent(fragment.activity!!)
            intent.putExtra("key_show_without_check_login", true)
            fragment.startActivity(intent)
            return@OnClickListener
        }

        val bundle = Bundle()
        bundle.putString("KEY_ALBUM_ID", currentAlbum?.albumID)
        fragment.startFragment(RankTaskFragment::class.java, bundle)

        currentAlbum?.albumID?.let({
            val record = ReportRecordFactory.buildRecord("404", "4")
            ReportFieldUtil.putItemType(record, "1", it)
            BizReportManager.getInstance().reportV2(record)
        })
    }

    init {
        itemViewModel = AlbumItemViewModel(fragment)
    }

    /**
     * Resets the row so a recycled view drops the previous album's rank text and click target.
     */
    fun clear() {
        rankText.set(null)
        hasRankInfo.set(false)
        currentAlbum = null
        itemViewModel.onStart4()
    }

    /**
     * A rank info without an album clears the row and returns, so buildStyle's album!! is never
     * reached with null from here.
     */
    fun bindRankInfo(rankInfo: AlbumActiveRankInfo, activeRank: Int, dataBinding: ItemRankListBinding) {
        currentAlbum = rankInfo.albumInfo?.album
        if (currentAlbum == null) {
            clear()
            return
        }

        rankText.set(RankCountFormatter.formatCountCapped500(activeRank))

        itemViewModel.apply {
            // albumInfo is non-null here, since the album was just read from it.
            bindStyle(buildStyle(rankInfo.albumInfo!!, rankInfo.activeValue))

            // Picture width follows the rank list row height dimension, and all padding is zeroed.
            pictureWidth.set(RadioUtil.getDimensionPixelSize(R.dimen.ranklist_item_height))
            paddingLeft.set(0)
            paddingRight.set(0)
            paddingTop.set(0)
            paddingBottom.set(0)

            setClickHandler(object : StyleReporter {
                private fun reportClick() {
                    // Copied into a local val so the mutable property can be smart-cast after the
                    // null check.
                    val currentAlbum = currentAlbum
                    if (currentAlbum == null) {
                        return
                    }

                    currentAlbum.albumID?.let({
                        val record = ReportRecordFactory.buildRecord("404", "3")
                        ReportFieldUtil.putItemType(record, "1", it)
                        BizReportManager.getInstance().reportV2(record)
                    })
                }

                override fun reportButtonClick(button: Button?) {
                    reportClick()
                }

                override fun reportExpose(item: ListExposureReporter.ExposureChecker<*>?, state: Int, count: Int) {

                }

                override fun appendClickParam() {
                    reportClick()
                }
            })

            BindingHelper.setupTitle(dataBinding.pictureInclude)
        }

    }

    /**
     * Always returns a card. The lower-left text is the active_value string with the simply
     * formatted active value; the single button of type 1 points at the album's first show, with
     * null ID and source info when the show list is null or empty.
     */
    fun buildStyle(albumInfo: AlbumInfo, activeValue: Int): PictureLeftTextRightStyle? {
        val card = PictureLeftTextRightStyle()

        val album = albumInfo.album
        card.stPicture = album!!.cover
        card.stTitleData = SupplementaryData(0, album.name, "")
        card.chargeIcon = album.chargeIcon

        card.stDescLowerLeftData = SupplementaryData()
        card.stDescLowerLeftData!!.strText = RadioUtil.getFormattedString(R.string.active_value, RankCountFormatter.formatSimpleCount(activeValue))
        card.stDescLowerLeftData!!.iType = 0

        card.stAction = ActionSchemeBuilder.buildAlbumDetailAction(album.albumID, album.sourceInfo)

        val buttonList = ArrayList<Button>()
        val button = Button()
        button.iType = 1
        val firstShow = albumInfo.allShowList?.firstOrNull()
        button.strItemId = firstShow?.showID
        button.strSourceInfo = firstShow?.sourceInfo
        buttonList.add(button)
        card.vecButton = buttonList

        return card
    }
}
