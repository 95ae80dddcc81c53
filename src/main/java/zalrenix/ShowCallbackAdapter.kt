/*
 * Adapts HttpForbiddenLogic to the ShowCallback interface: each update result goes unchanged to
 * the wrapped callback, and the forbidden error code is fixed at 10403.
 */
package zalrenix

import EVBEBEX.ShowInfo

/**
 * 把更新结果转发给[ShowCallback]
 */
class ShowCallbackAdapter(private val mCallback: ShowCallback)
    : HttpForbiddenLogic() {

    interface ShowCallback {
        fun onShowChanged(isShow: Boolean, showId: String, showinfo: ShowInfo?)
    }

    override val forbiddenErrorCode: Int get() {
        return 10403
    }

    override fun onUpdateResult(isShow: Boolean, showId: String, showInfo: ShowInfo?) {
        mCallback.onShowChanged(isShow, showId, showInfo)
    }
}
