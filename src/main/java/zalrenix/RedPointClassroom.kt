/*
 * Keeps one red-point state for the card entry in step with combined red-point broadcasts. The
 * instance registers itself on the event bus when created, and handles each bundle event on the
 * main thread. The handler reads the flag int and the text map from the bundle, tests the mask,
 * and pushes the same state object into liveData. clearRedPoint clears that mask in the business
 * collector, and the next broadcast reflects the change.
 */
package zalrenix

import androidx.lifecycle.MutableLiveData
import vapor.event.EventMode
import vapor.event.Subscribe

/**
 * 腾讯课堂红点业务逻辑处理类
 */
class RedPointClassroom : RedPointProcess {
    override val liveData: MutableLiveData<RedPointManager.RedPointInfo> = MutableLiveData()
    private val redPointState = RedPointManager.RedPointInfo()


    override fun clearRedPoint() {
        RedPointManager.getBusinessCollector().clearRedPointFlags(MASK_KINGCARD_RP)
        if (RedPointManager.isDebugEnabled()) {
            Logger3.info(TAG_TENCENT_CLASSROOM, "clearRedPoint_MASK_KINGCARD_RP")
        }
    }

    /**
     * Runs after both property initializers above, so the state object and liveData already exist
     * before any event can be delivered.
     */
    init {
        EventBus.getInstance().registerWeak(this)
    }


    /**
     * EventBus监听组合红点事件回调
     */
    @Subscribe(mode = EventMode.MAIN)
    fun handleNormalRedPointLogic(event: RadioEventModels.BundleHolder.Data) {
        // A null bundle leaves the state and liveData unchanged; a missing map leaves the text
        // null.
        event.bundle?.let { data ->
            val redPointFlag = data.getInt("com.tencent.radio.com.constant.RadioBroadCastEvent.RedPoint_red_point_flag")
            val outerShowTextMap: Map<Int, String?>? = data.getSerializable("com.tencent.radio.com.constant.RadioBroadCastEvent.RedPoint_red_point_outer_show_text") as Map<Int, String?>?
            val isShow = RedPointManager.hasMask(redPointFlag, MASK_KINGCARD_RP)
            redPointState.setShowRedPoint(isShow)
            redPointState.setRedPointText(outerShowTextMap?.get(MASK_KINGCARD_RP))
            liveData.value = redPointState
            if (RedPointManager.isDebugEnabled()) {
                Logger3.info(TAG_TENCENT_CLASSROOM, redPointState.toString())
            }
        }
    }

    companion object {
        private const val TAG_TENCENT_CLASSROOM = "FMRedPointManager.TencentClassroom"
        private const val MASK_KINGCARD_RP = 512
    }

}
