/*
 * Drives the settings tab red point from the setting collector rather than from event data. Each
 * empty bundle event is handled on the main thread: the handler asks the collector whether the
 * flag pair is set and pushes the reused state through liveData.
 */
package zalrenix

import androidx.lifecycle.MutableLiveData
import vapor.event.EventMode
import vapor.event.Subscribe

/**
 * 设置Tab红点业务逻辑处理类
 */
class RedPointSetting : RedPointProcess {
    private val redPointState = RedPointManager.RedPointInfo()
    override val liveData: MutableLiveData<RedPointManager.RedPointInfo> = MutableLiveData()

    /**
     * Clears the same pair of arguments that the handler checks, so the next event reports the
     * point as hidden.
     */
    override fun clearRedPoint() {
        RedPointManager.getSettingCollector().clearFlags(8, 2)
        if (RedPointManager.isDebugEnabled()) {
            Logger3.info(TAG, "clearRedPoint_SETTING")
        }
    }

    init {
        EventBus.getInstance().registerWeak(this)
    }


    /**
     * EventBus监听组合红点事件回调,通知setting tab展示正常红点
     */
    @Subscribe(mode = EventMode.MAIN)
    fun handleNormalRedPointLogic(event: RadioEventModels.BundleHolder.Empty) {
        val isShow = RedPointManager.getSettingCollector().hasFlag(8, 2)
        redPointState.setShowRedPoint(isShow)
        liveData.value = redPointState
        if (RedPointManager.isDebugEnabled()) {
            Logger3.info(TAG, redPointState.toString())
        }

    }

    companion object {
        private const val TAG = "FMRedPointManager.Setting"
    }

}
