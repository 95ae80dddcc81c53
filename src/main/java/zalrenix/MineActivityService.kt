package zalrenix

import EVBEBEX.GetActivityCenterTextReq
import EVBEBEX.GetActivityCenterTextRsp
import EVBEBEX.GetFloatingReq
import EVBEBEX.GetFloatingRsp
import EVBEBEX.GetMineActivityListReq
import EVBEBEX.GetMineActivityListRsp
import com.tencent.app.account.AppAccount

/**
 * Both account callbacks are empty and the service holds no state, so every request method below
 * builds its own object.
 */
class MineActivityService : DbAccountListener<AppAccount> {

    override fun onAccountChanged(appAccount: AppAccount?) {

    }

    override fun release() {

    }

    fun requestMineActivityList()
            : ProtocolRequest<GetMineActivityListReq, GetMineActivityListRsp> {
        // Each call returns a new request with an empty request body. Callers that want the same
        // results must share the returned object, not call this again.
        return ProtocolRequestFactory.create("GetMineActivityList",
                GetMineActivityListReq(),
                GetMineActivityListRsp::class.java,
                false,
                false)
    }

    fun requestFloating()
            : ProtocolRequest<GetFloatingReq, GetFloatingRsp> {
        return ProtocolRequestFactory.create("GetFloating",
                GetFloatingReq(),
                GetFloatingRsp::class.java,
                false,
                false)
    }

    fun requestActivityCenterText()
            : ProtocolRequest<GetActivityCenterTextReq, GetActivityCenterTextRsp> {
        return ProtocolRequestFactory.create("GetActivityCenterText",
                GetActivityCenterTextReq(),
                GetActivityCenterTextRsp::class.java,
                false,
                false)
    }
}
