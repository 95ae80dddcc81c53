/*
 * Account-bound service that builds WnsRepository requests for the Mine page, and both of its
 * account callbacks are empty. Each getter calls createRequest anew on every call, so callers keep
 * the returned result, as MineActivityCenterViewModel does.
 */
package zalrenix

import EVBEBEX.GetFloatingReq
import EVBEBEX.GetFloatingRsp
import EVBEBEX.GetMineActivityListReq
import EVBEBEX.GetMineActivityListRsp
import com.tencent.app.account.AppAccount

class MineRequestService: AccountBizService {
    override fun onAccountChanged(appAccount: AppAccount?) {
    }

    override fun onAccountCleared() {
    }

    /**
     * 获取我的活动列表
     */
    fun getMineActivityList(): RefreshableResult<GetMineActivityListReq, GetMineActivityListRsp> {
        return WnsRepository.createRequest(
                "GetMineActivityList", GetMineActivityListReq(), GetMineActivityListRsp::class.java, false, false
        )
    }
   /*
    * 获取悬浮窗
    */
    fun getFloating(): RefreshableResult<GetFloatingReq, GetFloatingRsp> {
        return WnsRepository.createRequest(
                "GetFloating", GetFloatingReq(), GetFloatingRsp::class.java, false, false
        )
    }

}
