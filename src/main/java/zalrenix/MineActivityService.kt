/*
 * Builds request sources for three activity-related remote calls, each pairing a new request
 * object with the response class it is decoded into. Every call creates a new source, so callers
 * that need one shared result must keep the object they get back. Account changes and release do
 * nothing here, so nothing is cleared or rebuilt when the account switches.
 */
package zalrenix

import EVBEBEX.GetActivityCenterTextReq
import EVBEBEX.GetActivityCenterTextRsp
import EVBEBEX.GetFloatingReq
import EVBEBEX.GetFloatingRsp
import EVBEBEX.GetMineActivityListReq
import EVBEBEX.GetMineActivityListRsp
import com.tencent.app.account.AppAccount

class MineActivityService : AccountBizService {

    override fun onAccountChanged(appAccount: AppAccount?) {

    }

    override fun release() {

    }

    fun requestMineActivityList()
            : RefreshableResult<GetMineActivityListReq, GetMineActivityListRsp> {
        return WnsRepository.createRequest("GetMineActivityList",
                GetMineActivityListReq(),
                GetMineActivityListRsp::class.java,
                false,
                false)
    }

    fun requestFloating()
            : RefreshableResult<GetFloatingReq, GetFloatingRsp> {
        return WnsRepository.createRequest("GetFloating",
                GetFloatingReq(),
                GetFloatingRsp::class.java,
                false,
                false)
    }

    fun requestActivityCenterText()
            : RefreshableResult<GetActivityCenterTextReq, GetActivityCenterTextRsp> {
        return WnsRepository.createRequest("GetActivityCenterText",
                GetActivityCenterTextReq(),
                GetActivityCenterTextRsp::class.java,
                false,
                false)
    }
}
