package zalrenix

import androidx.lifecycle.MutableLiveData
import vapor.event.EventMode
import vapor.event.Subscribe

/**
 * 已购红点业务逻辑处理类（红点标志位 8）
 */
class MineBoughtRedPointProcess : RedPointProcess {
    override val liveData: MutableLiveData<RedPointManager.RedPointInfo> = MutableLiveData()
    private val redPointState = RedPointManager.RedPointInfo()

    override fun clearRedPoint() {
        RedPointManager.getBusinessCollector().clearRedPointFlags(MASK)
        if (RedPointManager.isDebugEnabled()) {
            Logger3.info(TAG, "clearRedPoint")
        }
    }

    init {
        EventBus.getInstance().registerWeak(this)
    }

    /**
     * EventBus监听组合红点事件回调
     */
    @Subscribe(mode = EventMode.MAIN)
    fun handleNormalRedPointLogic(event: RadioEventModels.BundleHolder.Data) {
        event.bundle?.let { data ->
            val redPointFlag = data.getInt("com.tencent.radio.com.constant.RadioBroadCastEvent.RedPoint_red_point_flag")
            val outerShowTextMap: Map<Int, String?>? = data.getSerializable("com.tencent.radio.com.constant.RadioBroadCastEvent.RedPoint_red_point_outer_show_text") as Map<Int, String?>?
            redPointState.setShowRedPoint(RedPointManager.hasMask(redPointFlag, MASK))
            redPointState.setRedPointText(outerShowTextMap?.get(MASK))
            redPointState.setUnReadNum(RedPointManager.getBusinessCollector().readNums?.get(MASK) ?: 0)
            liveData.value = redPointState
            if (RedPointManager.isDebugEnabled()) {
                Logger3.info(TAG, redPointState.toString())
            }
        }
    }

    companion object {
        private const val TAG = "FMRedPointManager.MineBought"
        private const val MASK = 8
    }
}
