package zalrenix

import androidx.lifecycle.MutableLiveData
import vapor.event.EventMode
import vapor.event.Subscribe

/**
 * 单个红点标志位的业务逻辑处理类：标志位 [mask] 的红点、外显文案和未读数
 */
open class MaskRedPointProcess(private val tag: String, private val mask: Int) : RedPointProcess {
    override val liveData: MutableLiveData<RedPointManager.RedPointInfo> = MutableLiveData()
    private val redPointState = RedPointManager.RedPointInfo()

    override fun clearRedPoint() {
        RedPointManager.getBusinessCollector().clearRedPointFlags(mask)
        if (RedPointManager.isDebugEnabled()) {
            Logger3.info(tag, "clearRedPoint")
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
            redPointState.setShowRedPoint(RedPointManager.hasMask(redPointFlag, mask))
            redPointState.setRedPointText(outerShowTextMap?.get(mask))
            redPointState.setUnReadNum(RedPointManager.getBusinessCollector().readNums?.get(mask) ?: 0)
            liveData.value = redPointState
            if (RedPointManager.isDebugEnabled()) {
                Logger3.info(tag, redPointState.toString())
            }
        }
    }
}
