/*
 * Drives the activity panel of the mine page with two request sources, one for the panel text and
 * visibility and one for the activity list. Their responses reach the panel and its list child
 * through observers tied to the fragment's lifecycle owner. The panel starts hidden and appears
 * only once a text response says to show it. Callers invoke the observe methods after
 * construction.
 */
package zalrenix

import EVBEBEX.GetActivityCenterTextReq
import EVBEBEX.GetActivityCenterTextRsp
import EVBEBEX.GetMineActivityListReq
import EVBEBEX.GetMineActivityListRsp
import android.view.View
import androidx.lifecycle.Observer
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.mine.model.MinePanelViewModel

class MineActivityViewModel(fragment: RadioBaseFragment) : MinePanelViewModel(fragment) {
    private var activityObserved = false
    private val activityTextSource = (RadioContext.get()
        .getService(MineActivityService::class.java) as MineActivityService)
        .requestActivityCenterText()
    private val mineActivityListSource =
        (RadioContext.get().getService(MineActivityService::class.java) as MineActivityService)
            .requestMineActivityList()

    init {
        setVisibility(View.GONE)
        listViewModel = MineListViewModel(fragment, 3)
    }

    fun observeActivityText() {
        // The flag stops repeated calls from registering a second observer on the same text
        // result.
        if (!activityObserved) {
            activityTextSource.getResult()
                .observe(lifecycleOwner, object : Observer<RequestResponse<GetActivityCenterTextReq, GetActivityCenterTextRsp>> {
                    override fun onChanged(it: RequestResponse<GetActivityCenterTextReq, GetActivityCenterTextRsp>?) {
                        // Null updates and responses without a body are ignored, so the previous
                        // text and visibility stay in place.
                        it?.response?.let { rsp ->
                            activityText.set(rsp.text)
                            setVisibility(if (rsp.isShow) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            })

                        }
                    }
                })
            activityObserved = true
        }
    }

    fun observeMineActivityList() {
        mineActivityListSource.getResult()
            .observe(lifecycleOwner, object : Observer<RequestResponse<GetMineActivityListReq, GetMineActivityListRsp>> {
                override fun onChanged(it: RequestResponse<GetMineActivityListReq, GetMineActivityListRsp>?) {
                    // Each non-null response is handed to the list child as the new activity list.
                    it?.response?.let { rsp ->
                        listViewModel.setActivityList(rsp)

                    }
                }
            })
    }
}
