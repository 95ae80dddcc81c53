/*
 * Requests albums related to an album through the pipeline, flattens the response columns into at
 * most three picture items per column, and binds them to listModel. Albums whose owner uid equals
 * the given albumOwnerId are left out. displayCallback(true) is sent only when at least one item
 * survives. loadRelatedAlbums must run first, because it sets mAlbumOwnerId, which the response
 * handler reads.
 */
package zalrenix

import EVBEBEX.Button
import EVBEBEX.CommonInfo
import EVBEBEX.GetRelatedAlbumV2Req
import EVBEBEX.GetRelatedAlbumV2Rsp
import EVBEBEX.PictureUponTextBelowStyle
import EVBEBEX.RecommendColumn
import android.text.TextUtils
import com.qq.taf.jce.JceStruct
import com.tencent.radio.common.ui.RadioBaseFragment
import java.lang.ref.WeakReference

class PlayerRelatedAlbumVM(fragment: RadioBaseFragment, displayCallback: (Boolean) -> Unit)
    : BasePanelViewModel(fragment, displayCallback) {

    val listModel = PictureUponTextBelowGroupViewModel(fragment)
    /**
     * Assigned in loadRelatedAlbums before the request is added, and read only when that request's
     * response is handled.
     */
    private lateinit var mAlbumOwnerId: String

    companion object {
        private const val TAG = "PlayerRelatedAlbumVM"
    }

    fun loadRelatedAlbums(service: PipelineService, albumId: String, albumOwnerId: String, interShowedId: String?)
    {
        this.mAlbumOwnerId = albumOwnerId
        service.addRequest("GetRelatedAlbumV2", GetRelatedAlbumV2Req(CommonInfo(), albumId, interShowedId, 0, ""),
                GetRelatedAlbumV2Rsp::class.java, object : PipelineRspCallback {
            // A weak reference is used so the pending request does not keep this view model alive.
            // If the view model has been collected, the response is dropped.
            private val weakRef: WeakReference<PlayerRelatedAlbumVM> = WeakReference(this@PlayerRelatedAlbumVM)
            override fun onDataReceived(jceStruct: JceStruct?) {
                weakRef.get()?.handleResponse(jceStruct)
            }
        })
    }

    private fun handleResponse(jceStruct: JceStruct?) {
        val rsp = jceStruct as GetRelatedAlbumV2Rsp?
        if (rsp == null || RadioUtil.isCollectionEmpty(rsp.vec_resultColumn)) {
            Logger3.e(TAG, "rsp or relatedAlbums is null")
            displayCallback(false)
            return
        }
        val relatedAlbums = rsp.vec_resultColumn!!
        val data = convertColumns(relatedAlbums)
        // This can be empty even with columns present, for example when every album belongs to the
        // owner. Then the list is cleared with null and the panel is hidden.
        if (data.size > 0) {
            listModel.bindItems(data)
            listModel.setDividerVisible(false)
            displayCallback(true)

            // The click callbacks are bound only after items have been bound.
            bindItemCallbacks()
        } else {
            listModel.bindItems(null)
            displayCallback(false)
        }

    }

    /**
     * Items are appended in column order, so two columns yielding three items each give six items.
     */
    private fun convertColumns(columns: ArrayList<RecommendColumn>): ArrayList<PictureUponTextBelowStyle> {
        var data = ArrayList<PictureUponTextBelowStyle>()
        for (column in columns) {
            data.addAll(convertColumn(column))
        }
        return data
    }

    private fun convertColumn(column: RecommendColumn): ArrayList<PictureUponTextBelowStyle> {
        val data = ArrayList<PictureUponTextBelowStyle>()
        if (RadioUtil.isCollectionEmpty(column.vec_items)) {
            Logger3.e(TAG, "vec_items is null")
            return data
        }
        val albumInfos = column.vec_items!!
        var count = 0
        for (albumInfo in albumInfos) {
            // Only albums actually added count toward the limit, so skipped or unconvertible
            // albums do not use up a slot. The items [own, A, B, own, C, D] yield A, B, C.
            if (count == 3) {
                break
            }

            // 跳过当前专辑主播自己的专辑
            if (TextUtils.equals(mAlbumOwnerId, albumInfo.album?.owner?.uid)) {
                continue
            }

            val item = AlbumStyleMapper.convertAlbumToUponTextBelowStyleWithOwner(albumInfo.album, false, true)
            item?.let {
                data.add(it)
                count++
            }
        }
        return data
    }

    private fun bindItemCallbacks() {
        // One object serves all three callbacks. Only clicks are reported; button clicks and
        // exposures do nothing.
        val listener = object : StyleReporter {
            override fun appendClickParam() {
                ReportUtil.reportClick("10197", null, null)
            }

            override fun reportButtonClick(button: Button?) {
            }

            override fun reportExpose(exposureItem: ListExposureReporter.ExposureChecker<*>?, x: Int, y: Int) {
            }
        }

        listModel.setClickCallbacks(listener, listener, listener)
    }
}
