/*
 * Backs a player panel about the owner of the playing show's album: owner fields, follow state,
 * fan and album counts, and up to three of the owner's other albums. bind stores the show and
 * queues two pipeline requests; their replies reach the view model through a weak reference. The
 * album-list reply decides whether the panel is shown and fills the owner fields, and the mine
 * reply fills the album count. Between register and unregister, command 1, follow events and
 * follow results update showInfo, owner, followed and fansNumText.
 */
package zalrenix

import EVBEBEX.AlbumCollectionItem
import EVBEBEX.AlbumInfo
import EVBEBEX.CommonInfo
import EVBEBEX.GetAlbumListReq
import EVBEBEX.GetAlbumListRsp
import EVBEBEX.GetMineReq
import EVBEBEX.GetMineRsp
import EVBEBEX.PictureLeftTextRightStyle
import EVBEBEX.ShowInfo
import EVBEBEX.User

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.qq.taf.jce.JceStruct
import com.tencent.app.base.business.BizResult
import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.R
import com.tencent.radio.common.annotations.SingleClick
import com.tencent.radio.common.image.ImageChooseStrategy
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow
import com.tencent.radio.profile.ui.UserProfileActivity

import java.lang.ref.WeakReference

import vapor.event.EventMode
import vapor.event.Subscribe

/**
 * displayCallback gets true once an album-list reply arrives and false when that reply is null.
 */
class PlayerAlbumAnchorPanelViewModel(fragment: RadioBaseFragment, displayCallback: (Boolean) -> Unit) : BasePanelViewModel(fragment, displayCallback), CommandDispatcher.CommandListener {

    /**
     * Replaced by bind and by command 1; also feeds the report ids and queryShowDetail.
     */
    private var showInfo: ShowInfo? = null
    /**
     * Every owner-dependent handler does nothing while this is null; updateFollowState changes
     * isFollowed and fansNum on this object in place.
     */
    private var owner: User? = null

    public val nickname = ObservableField<String>()
    public val logoUrl = ObservableField<String>()

    public val dataModel: DrawableTransformation = CircleTransformation()

    public val followed = ObservableBoolean()

    /**
     * Shows a count of 0 until a GetMine reply with a productList replaces it.
     */
    public val albumNumText = ObservableField<String>(ResourceUtils.getFormattedString(R.string.album_owner_album_num, 0))

    public val fansNumText = ObservableField<String>()

    public val description = ObservableField<String>()

    /**
     * Set true only when buildAlbumItems returned four items, because it never returns more than
     * four.
     */
    public val hasMoreAlbums = ObservableBoolean()

    public val albumAdapter = AlbumListAdapter(fragment)

    fun register() {
        EventBus.getInstance().register(this)
        CommandDispatcher.getInstance().registerListener(this, false)
    }

    fun unregister() {
        EventBus.getInstance().unregister(this)
        CommandDispatcher.getInstance().registerListenerDefault(this)
    }

    /**
     * If the show has no album or the album has no owner, no request is queued and displayCallback
     * is never called.
     */
    fun bind(service: PipelineService, showInfo: ShowInfo) {
        this.showInfo = showInfo

        owner = showInfo.album?.owner

        val ownerUser = owner
        ownerUser?.let {
            // Queued callbacks hold only this weak reference, so a reply that arrives after the
            // view model is collected is dropped.
            val weakRefHolder = WeakReference<PlayerAlbumAnchorPanelViewModel>(this)

            // album list
            val albumReq = GetAlbumListReq(CommonInfo(), it.uid, it
                    .sourceInfo, null, 0, 0)
            service.addRequest("GetAlbumList", albumReq, GetAlbumListRsp::class
                    .java, object : PipelineRspCallback {
                override fun onDataReceived(response: JceStruct?) {
                    weakRefHolder.get()?.handleAlbumList(response)
                }
            })

            // mine info
            val mineReq = GetMineReq(CommonInfo(), it.uid, 12, it
                    .sourceInfo)
            service.addRequest("GetMine", mineReq, GetMineRsp::class.java, object : PipelineRspCallback {
                override fun onDataReceived(resp: JceStruct?) {
                    weakRefHolder.get()?.handleMineInfo(resp)
                }
            })
        }
    }

    private fun handleAlbumList(response: JceStruct?) {
        // A non-null response of another type would throw ClassCastException here.
        val rsp = response as GetAlbumListRsp?
        if (rsp === null) {
            Logger3.error(TAG, "rsp is null")
            displayCallback(false)
        } else {
            displayCallback(true)
            // Read before building items so the album being played can be left out of the list.
            val albumId = showInfo?.album?.albumID
            refreshOwnerInfo()
            if (ResourceUtils.isCollectionEmpty(rsp.albumCollecttion)) {
                albumAdapter.bindAlbums(null)
                hasMoreAlbums.set(false)
            } else {
                // Example: seven type-1 entries, one of them the current album; building stops at
                // four, three are shown, and hasMoreAlbums becomes true.
                val allItems = buildAlbumItems(rsp.albumCollecttion!!, albumId)
                if (allItems.size > 3) {
                    albumAdapter.bindAlbums(allItems.subList(0, 3))
                    hasMoreAlbums.set(true)
                } else {
                    albumAdapter.bindAlbums(allItems)
                    hasMoreAlbums.set(false)
                }
            }
        }
    }

    private fun handleMineInfo(response: JceStruct?) {
        val rsp = response as GetMineRsp?
        if (rsp == null) {
            Logger3.error(TAG, "rsp is null")
        } else {
            val productData = rsp.productList
            if (productData != null) {
                albumNumText.set(ResourceUtils.getFormattedString(R.string.album_owner_album_num, ResourceUtils.formatCount(productData.totalProAlbumNum)))
            }
        }
    }

    /**
     * Skips entries with no albumInfo, entries whose type is not 1, the current album and entries
     * the mapper turns into null. It stops at four results, so the caller can tell whether more
     * than three exist without converting the whole list.
     */
    private fun buildAlbumItems(albums: ArrayList<AlbumCollectionItem>, currentAlbumId: String?): List<Pair<AlbumInfo, PictureLeftTextRightStyle>> {
        var count = 0
        val maxCount = 4
        val allItems = ArrayList<Pair<AlbumInfo, PictureLeftTextRightStyle>>()
        for (album in albums) {
            if (album.albumInfo == null) {
                continue
            }

            // The cap is checked after the null skip, so the loop breaks at the first usable entry
            // once four items have been collected.
            if (count == maxCount) {
                break
            }

            val albumInfo = album.albumInfo!!
            // only album entries, skipping the album currently playing
            if (album.type == 1) {
                val indexAlbum = albumInfo.album
                if (TextUtils.equals(indexAlbum?.albumID, currentAlbumId)) {
                    continue
                }

                val albumData = AlbumStyleMapper.convertAlbumCollectionItemToLeftTextRightStyle(album)
                if (albumData != null) {
                    allItems.add(Pair<AlbumInfo, PictureLeftTextRightStyle>(albumInfo, albumData))

                    count++
                }
            }
        }
        return allItems
    }

    /**
     * An isFollowed byte of 1 counts as followed and any other value as not followed; nothing
     * changes while owner is null.
     */
    private fun refreshOwnerInfo() {
        owner?.let {
            nickname.set(it.nickname)
            logoUrl.set(ResourceUtils.getPictureUrlByType(it.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL))
            description.set(it.desc)
            fansNumText.set(ResourceUtils.getFormattedString(R.string.album_owner_fans_num, ResourceUtils.formatCount(it
                    .fansNum)))
            followed.set(it.isFollowed.toInt() == 1)
        }
    }

    override fun onDispatchCommand(cmd: Int, data: Bundle?) {
        // Only command 1 with a non-null bundle is handled; all others are ignored.
        if (cmd != 1 || data == null) {
            return
        }

        handleProgramArgs(data)
    }

    private fun handleProgramArgs(bundle: Bundle) {
        // An invalid or non-show program keeps the current show. A valid one refreshes the owner
        // fields only, without requesting a new album list.
        val program = bundle.getSerializable("KEY_PROGRAM") as IProgram?
        if (!ResourceUtils.isProgramValid(program) || program!!.type() != IProgram.Type
                .Show) {
            return
        }

        showInfo = (program as ProgramShow).showInfo
        owner = showInfo?.album?.owner

        refreshOwnerInfo()
    }

    /**
     * Runs on the main thread; the event's name is compared with the owner's uid.
     */
    @Subscribe(mode = EventMode.MAIN)
    fun handleFollowAnchor(followStatus: RadioEventModels.AlbumHolder.NameFlag) {
        owner?.let {
            if (TextUtils.equals(followStatus.name, it.uid)) {
                followed.set(followStatus.enabled)
            }
        }
    }

    override fun handleResult(result: BizResult) {
        super.handleResult(result)
        // result of a follow / unfollow request
        if (3002 == result.id) {
            handleFollowResult(result)
        }
    }

    private fun handleFollowResult(result: BizResult) {
        // The follow state the request asked for: true for follow, false for unfollow.
        val isTicked = result.getBoolean("KEY_IS_TICKED", false)
        if (result.succeed) {
            val followAnchorId = result.getString("KEY_FOLLOW_ANCHOR_ID")
            updateFollowState(isTicked, followAnchorId)
        } else {
            // Sets the opposite of the requested state, undoing the optimistic change from
            // onFollowClick.
            followed.set(!isTicked)
            ToastUtils.showWarningTip(context, result.resultMsg)
        }
    }

    private fun updateFollowState(isTicked: Boolean, followAnchorId: String) {
        // The owner's state changes only when the result is for the current owner; the toast and
        // report below run in both cases.
        if (showInfo != null && owner != null && TextUtils.equals(owner?.uid, followAnchorId)) {
            owner!!.isFollowed = (if (isTicked) 1 else 0).toByte()
            if (isTicked) {
                // Example: 99 fans, then a successful follow, gives 100 locally without asking the
                // server for the count.
                owner!!.fansNum++
            } else {
                owner!!.fansNum--
            }
            // fansNumText is refreshed only when the owner has a non-empty nickname.
            if (!owner!!.nickname.isNullOrEmpty()) {
                fansNumText.set(ResourceUtils.getFormattedString(R.string.album_owner_fans_num,
                        ResourceUtils.formatCount(owner!!.fansNum)))
            }
            val anchorFollowService = getAnchorFollowService()
            anchorFollowService?.queryShowDetail(showInfo)
        }

        val tipRes = if (isTicked) R.string.profile_follow_succeed else R.string.profile_follow_cancel_success
        val text = ResourceUtils.getString(tipRes)
        ToastUtils.showTip(context, 0, text, 1000)

        // followed.get() is passed as the flag, so true gives "10198" and false gives "10204".
        ReportUtil.reportClick(getUnfollowReportId(followed.get()), ResourceUtils.getAlbumOrShowId(showInfo), ResourceUtils.getShowId(showInfo))
    }

    private fun followViaService(followService: FollowService, owner: User): Boolean {
        // Passes this view model with the request, and returns the service's answer on whether the
        // request was started.
        return followService.follow(context, null, owner.uid, this, owner.sourceInfo)
    }

    private fun unfollowViaService(followService: FollowService, owner: User): Boolean {
        return followService.unfollow(context, null, owner.uid, this, owner.sourceInfo)
    }

    @SingleClick
    fun onFollowClick(view: View) {
        if (owner == null) {
            return
        }

        // Example: followed is false, so a follow request is sent; if the service accepts it,
        // followed turns true before the result comes back.
        val follow = !followed.get()
        val followService = getFollowService() ?: return
        // When the service refuses the request, followed is left as it was.
        if (!(if (follow) followViaService(followService, owner!!) else unfollowViaService(followService, owner!!))) {
            return
        }

        followed.set(follow)
    }

    fun onAnchorClick(v: View) {
        val bundle = Bundle()
        // Only a click on anchor_image adds the from-page extra and uses report id "10199"; other
        // views use "10201".
        putFromPage(v.id == R.id.anchor_image, bundle)
        owner?.let {
            // The profile opens and the click is reported only when the owner has a non-empty uid.
            if (!TextUtils.isEmpty(it.uid)) {
                openProfile(bundle)
                ReportUtil.reportClick(getFollowReportId(v.id == R.id.anchor_image), ResourceUtils
                        .getAlbumOrShowId(showInfo), ResourceUtils.getShowId(showInfo))
            }
        }
    }

    private fun openProfile(bundle: Bundle) {
        UserProfileActivity.startProfileFragment(mFragment.activity as AppBaseActivity, owner,
                true, bundle)
    }

    private fun getFollowReportId(isLogo: Boolean): String {
        return if (isLogo) "10199" else "10201"
    }

    private fun getUnfollowReportId(isLogo: Boolean): String {
        return if (isLogo) "10198" else "10204"
    }

    /**
     * Puts the page name only when from is true; otherwise the bundle is left empty.
     */
    private fun putFromPage(from: Boolean, bundle: Bundle) {
        if (from) {
            bundle.putString("extras_from_page_name", "1200")
        }
    }

    private fun getFollowService(): FollowService? =
            AppContext.get().getService(FollowService::class.java)

    private fun getAnchorFollowService(): AnchorFollowService? =
            AppContext.get().getService(PlayerInfoService::class.java)

    companion object {

        // Tag for this class's log messages.
        private val TAG = "PlayerAlbumAnchorPanelVM"
    }
}
