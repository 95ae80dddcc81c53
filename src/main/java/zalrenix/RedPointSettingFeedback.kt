/*
 * Shows or hides the feedback entry's red point. The instance registers on the event bus at
 * construction. A main-thread handler for empty bundle events asks the setting collector for one
 * flag, and clearRedPoint removes that flag.
 */
package zalrenix

import androidx.lifecycle.MutableLiveData
import vapor.event.EventMode
import vapor.event.Subscribe

/**
 * 设置Tab下的意见反馈红点业务逻辑处理类
 */
class RedPointSettingFeedback : RedPointProcess {
    private val redPointState = RedPointManager.RedPointInfo()
    override val liveData: MutableLiveData<RedPointManager.RedPointInfo> = MutableLiveData()

    override fun clearRedPoint() {
        RedPointManager.getSettingCollector().clearFlags(SETTING_RED_POINT_TYPE_FEEDBACK)
        if (RedPointManager.isDebugEnabled()) {
            Logger3.info(TAG_USER_FEEDBACK, "clearRedPoint_SETTING_RED_POINT_TYPE_FEEDBACK")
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
        // Visibility comes only from the collector, since the event carries no data, so a flag
        // cleared by clearRedPoint shows as hidden on the next event.
        val isShow = RedPointManager.getSettingCollector().hasFlag(SETTING_RED_POINT_TYPE_FEEDBACK)
        redPointState.setShowRedPoint(isShow)
        liveData.value = redPointState
        if (RedPointManager.isDebugEnabled()) {
            Logger3.info(TAG_USER_FEEDBACK, redPointState.toString())
        }
    }

    companion object {
        private const val TAG_USER_FEEDBACK = "FMRedPointManagerSettingFeedback"
        private const val SETTING_RED_POINT_TYPE_FEEDBACK = 1
    }

}
