/*
 * Drives an album's activity-rank task page: loadAlbum checks and stores an album id and asks the
 * RankingService for the page, and handleResult fills observable fields from the reply. A
 * successful reply with id 48003 sets the cover picture URL, binds the user's own rank row and the
 * album's rank row, builds the task cards and then shows the page. A failed reply shows the server
 * message in a tip instead. Each task card's click handler needs login, opens the album detail
 * screen or the player, and adds a report record. loadAlbum must run before a reply arrives,
 * because handleResult and the buy handler read currentAlbumId with a non-null assertion.
 */
package zalrenix

import EVBEBEX.AlbumInfo
import EVBEBEX.GetAlbumActiveRankTaskPageRsp
import EVBEBEX.ShowInfo
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.app.base.business.BizResult
import com.tencent.app.base.ui.AppContainerActivity
import com.tencent.radio.R
import com.tencent.radio.albumdetail.ui.AlbumDetailActivity
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment
import com.tencent.radio.common.image.ImageChooseStrategy
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.playback.model.program.ProgramShow

class AlbumRankTaskPresenter(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {

    /**
     * Despite its name, this receives the album cover picture URL from a successful reply, not a
     * text title.
     */
    val title = ObservableField<String>()
    val loadHelper = BlurTransformation(20, 100)
    val mineRankItem = RankItemViewModel(fragment)
    val albumRankItem = RankItemViewModel(fragment)
    val shareTask = TaskItemViewModel(fragment)
    val commentTask = TaskItemViewModel(fragment)
    val giftTask = TaskItemViewModel(fragment)
    val buyTask = TaskItemViewModel(fragment)
    /**
     * Set to true only after a successful reply has bound both rank rows and the task cards, and
     * never set back to false here.
     */
    var visible = ObservableBoolean(false)
        private set

    /**
     * Set only by loadAlbum after its empty check. handleResult and the buy task click read it
     * with !!, so a null here would throw.
     */
    var currentAlbumId: String? = null
        private set

    override fun handleResult(result: BizResult) {
        // Only result id 48003 is handled; any other id falls into the empty else branch and
        // changes nothing.
        when (result.id) {
            48003 -> {
                if (result.succeed) {
                    val rsp = result.data as GetAlbumActiveRankTaskPageRsp
                    title.set(RadioUtil.getPictureUrlByType(rsp.albumRankInfo?.albumInfo?.album?.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW))
                    mineRankItem.bindFollower(currentAlbumId!!, rsp.mineRankInfo)
                    albumRankItem.bindAlbum(rsp.albumRankInfo)
                    bindTaskItems(rsp.albumRankInfo?.albumInfo)
                    visible.set(true)
                } else {
                    BannerTips.showInfoTip(context, result.resultMsg)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Fills the comment, gift, share and buy cards from the album. When the album is missing,
     * every card keeps its earlier state, which is hidden at first because
     * TaskItemViewModel.visible starts false.
     */
    private fun bindTaskItems(albumInfo: AlbumInfo?) {
        if (albumInfo?.album == null) {
            return
        }
        // Every click listener below captures this album, so each handler acts on the album from
        // the reply that was bound last.
        val album = albumInfo.album!!
        commentTask.visible.set(true)
        commentTask.icon.set(ThemeUtils.getSkinDrawable(context, R.attr.skin_ic_windcloud_comment))
        commentTask.title.set(RadioUtil.getString(R.string.album_rank_task_comment_title))
        commentTask.desc.set(RadioUtil.getString(R.string.album_rank_task_comment_desc))
        commentTask.buttonText.set(RadioUtil.getString(R.string.album_rank_task_comment_button))
        commentTask.clickListener.set(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Nothing happens unless ensureLogin() returns true, and that includes the report
                // record.
                if (ensureLogin()) {
                    val intent = Intent(context, AlbumDetailActivity::class.java)
                    intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, AlbumDetailFragment::class.java.name)
                    // The album is encoded with WupCodec so it can travel as an intent extra, and
                    // the detail screen is told to jump to tab type 3.
                    intent.putExtra("KEY_ALBUM", WupCodec.encode(album))
                    intent.putExtra("KEY_PENDING_ACTION", AlbumDetailFragment.PendingAction.JUMP_TAB)
                    intent.putExtra("PARAM_JUMP_TAB_TYPE", 3)
                    context.startActivity(intent)
                    BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("405", "4"))
                }
            }
        })
        giftTask.visible.set(true)
        giftTask.icon.set(ThemeUtils.getSkinDrawable(context, R.attr.skin_ic_windcloud_gift))
        giftTask.title.set(RadioUtil.getString(R.string.album_rank_task_gift_title))
        giftTask.desc.set(RadioUtil.getString(R.string.album_rank_task_gift_desc))
        giftTask.buttonText.set(RadioUtil.getString(R.string.album_rank_task_gift_button))
        giftTask.clickListener.set(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ensureLogin()) {
                    // Resume from play history if any, otherwise start the album's first show
                    val data = AlbumDetailLoader.findLatestShowHistory(album.albumID)
                    // A history entry wins even when the show list is empty. Otherwise the first
                    // show of allShowList is wrapped in a ShowInfo and played. A null list and an
                    // empty list both end in the same invalid-parameter tip.
                    if (data != null) {
                        AudioPlayManager.getInstance().launchShowWithTag(data.showID, album.sourceInfo, null, true)
                    } else if (albumInfo.allShowList != null) {
                        val targetShow = albumInfo.allShowList?.firstOrNull()
                        if (targetShow != null) {
                            val showInfo = ShowInfo(targetShow, albumInfo.album, null, "", null)
                            AudioPlayManager.getInstance().launchAlbumPlayer(ProgramShow(showInfo), true, null, true)
                        } else {
                            BannerTips.showInfoTip(context, R.string.boot_param_invalid)
                        }
                    } else {
                        BannerTips.showInfoTip(context, R.string.boot_param_invalid)
                    }
                    // Recorded after any of the three outcomes, including the tip cases.
                    BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("405", "5"))
                }
            }
        })
        shareTask.visible.set(true)
        shareTask.icon.set(ThemeUtils.getSkinDrawable(context, R.attr.skin_ic_windcloud_share))
        shareTask.title.set(RadioUtil.getString(R.string.album_rank_task_share_title))
        shareTask.desc.set(RadioUtil.getString(R.string.album_rank_task_share_desc))
        shareTask.buttonText.set(RadioUtil.getString(R.string.album_rank_task_share_button))
        shareTask.clickListener.set(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ensureLogin()) {
                    val intent = Intent(context, AlbumDetailActivity::class.java)
                    intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, AlbumDetailFragment::class.java.name)
                    intent.putExtra("KEY_ALBUM", WupCodec.encode(album))
                    // Opens the same detail screen as the comment task, but with the share action
                    // and no tab type.
                    intent.putExtra("KEY_PENDING_ACTION", AlbumDetailFragment.PendingAction.OPEN_SHARE)
                    context.startActivity(intent)
                    BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("405", "3"))
                }
            }
        })

        // Unlike the other three cards, this one is shown only when album.isCharge equals 1. Its
        // listener is still set in either case.
        buyTask.visible.set(album.isCharge == 1)
        buyTask.icon.set(ThemeUtils.getSkinDrawable(context, R.attr.skin_ic_windcloud_purchase))
        buyTask.title.set(RadioUtil.getString(R.string.album_rank_task_buy_title))
        buyTask.desc.set(RadioUtil.getString(R.string.album_rank_task_buy_desc))
        buyTask.buttonText.set(RadioUtil.getString(R.string.album_rank_task_buy_button))
        buyTask.clickListener.set(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ensureLogin()) {
                    val intent = Intent()
                    intent.setClass(context, AlbumDetailActivity::class.java)
                    // With FLAG_ACTIVITY_CLEAR_TOP, if an AlbumDetailActivity is already in the
                    // task, the activities above it are closed before it is shown.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, AlbumDetailFragment::class.java.name)

                    // Looks up the cached pay state of the current album with item type 0. A
                    // missing cache entry, or a null at any step of the chain, counts as not
                    // purchased.
                    val purchaseAlbumInfo = PayCacheManager.getInstance().getItem(0, currentAlbumId!!)
                    val isAlbumPurchased = (purchaseAlbumInfo?.itemStatus?.itemPurchaseMethod?.isAlbumPurchased == 1)

                    intent.putExtra("KEY_ALBUM", WupCodec.encode(album))
                    intent.putExtra("KEY_PENDING_ACTION", AlbumDetailFragment.PendingAction.BUY)
                    // Sends 0 when the cache reports the album as purchased, and 3 otherwise,
                    // including when there is no cache entry.
                    intent.putExtra("PARAM_BUY_ITEM_TYPE",
                            if (isAlbumPurchased) 0 else 3)
                    intent.putExtra("PARAM_AUTO_BUY_DEFAULT_CHECKED", true)
                    context.startActivity(intent)
                    BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("405", "6"))
                }
            }
        })
    }

    /**
     * Rejects an empty id with a tip and leaves currentAlbumId as it was. Otherwise it stores the
     * id before the request, so the reply can use it. If the account service is not a
     * RankingService, the as? cast gives null and no request is sent.
     */
    fun loadAlbum(albumId: String) {
        if (albumId.isEmpty()) {
            BannerTips.showInfoTip(RadioContext.getInstance().context, R.string.boot_param_invalid)
            return
        }
        currentAlbumId = albumId
        (RadioContext.getInstance().getAccountService(RankingService::class.java) as? RankingService)
                ?.requestAlbumActiveRankTaskPage(null, albumId, this)
    }
}
