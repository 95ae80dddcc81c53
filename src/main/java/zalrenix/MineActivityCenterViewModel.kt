/*
 * Holds the request for the user's activity list, fetched once from MineRequestService at
 * construction, plus a flag for the empty state; refresh re-runs that same request.
 */
package zalrenix

import EVBEBEX.GetMineActivityListReq
import EVBEBEX.GetMineActivityListRsp
import androidx.databinding.ObservableBoolean
import com.tencent.radio.common.ui.RadioBaseFragment

class MineActivityCenterViewModel(fragment: RadioBaseFragment) :FragmentViewModel(fragment) {
    val activityListRequest: RefreshableResult<GetMineActivityListReq, GetMineActivityListRsp>
    val showEmptyState = ObservableBoolean(false)

    init {
        val requestService = RadioContext.get().getService(MineRequestService::class.java) as MineRequestService
        activityListRequest = requestService.getMineActivityList()
    }

    fun refresh() {
        activityListRequest.refresh()
    }


}
