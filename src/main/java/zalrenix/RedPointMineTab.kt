package zalrenix

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.tencent.radio.message.model.RefreshEvent
import java.util.Observer
import vapor.event.EventMode
import vapor.event.Subscribe

/**
 * 我的Tab红点业务逻辑处理类
 */
class RedPointMineTab : RedPointProcess {
    private val redPointState = RedPointManager.RedPointInfo()
    override val liveData: MutableLiveData<RedPointManager.RedPointInfo> = MutableLiveData()
    private val redPointMap = HashMap<Int, Boolean>() // Key： 组别类型, Value： 红点标志,true代表有红点，否则无红点

    override fun clearRedPoint() {
        val time = TimeCheckManager.getInstance().realTimeMillis
        if (time > 0L) {
            val curTimeStamp = (time / 1000).toInt()
            RedPointManager.saveDataWithUidToSp(SP_KEY_RED_POINT_MINE_TAB_READ_RED_POINT_TIME, curTimeStamp)
        }
        redPointMap[RED_POINT_TYPE_NORMAL_RED_POINT] = false
        redPointMap[RED_POINT_TYPE_COUPON_UNREAD] = false
        redPointMap[RED_POINT_TYPE_IM_UNREAD] = false

        RedPointManager.getBusinessCollector().clearRedPointFlags(MASK_MINE_RP)
        redPointState.setShowRedPoint(false)
        liveData.value = redPointState
        if (RedPointManager.isDebugEnabled()) {
            Logger3.info(TAG, "clearRedPoint_MASK_MINE_RP")
        }

    }

    /**
     * 观察者模式监听IMService的状态回调
     */
    private val redPointObserver =
        Observer { _, arg ->
            // 转到主线程处理
            MainThreadUtils.postToMain {
                // 在主线程空闲时再处理
                Looper.myQueue().addIdleHandler {
                    when (arg) {
                        is ChatMessage -> {
                            if (arg.hasNoAction()) {
                                collectRedPointInfo()
                            }
                        }
                        is RefreshEvent -> {
                            collectRedPointInfo()
                        }
                    }
                    false
                }
            }

        }

    init {
        EventBus.getInstance().registerWeak(this)
        redPointMap[RED_POINT_TYPE_NORMAL_RED_POINT] = false
        redPointMap[RED_POINT_TYPE_COUPON_UNREAD] = false
        redPointMap[RED_POINT_TYPE_IM_UNREAD] = false
        ImService.getInstance().registerObserver(redPointObserver)
    }

    /**
     * 收集IM未读消息红点信息
     */
    private fun collectRedPointInfo() {
        val service = ImService.getInstance()
        val unreadNums = service.unreadCount // 未读消息数

        if (unreadNums > 0) {
            redPointMap[RED_POINT_TYPE_IM_UNREAD] = true
        }

        // 综合判断
        var isShow = false
        for ((_, value) in redPointMap) {
            isShow = isShow or value
        }

        redPointState.setShowRedPoint(isShow)
        liveData.value = redPointState
        if (RedPointManager.isDebugEnabled()) {
            Logger3.info(TAG, "collectImRedPointInfo->" + redPointState.toString())
        }
    }


    /**
     * EventBus监听组合红点事件回调,通知我的tab展示正常红点
     */
    @Subscribe(mode = EventMode.MAIN)
    fun handleNormalRedPointLogic(event: RadioEventModels.BundleHolder.Data) {
        event.bundle?.let { data ->

            val redPointFlag = data.getInt("com.tencent.radio.com.constant.RadioBroadCastEvent.RedPoint_red_point_flag")
            val updateTimeMap = data.getSerializable("com.tencent.radio.com.constant.RadioBroadCastEvent.RedPoint_update_time") as Map<Int, Int>?
            val readNumMap = data.getSerializable("com.tencent.radio.com.constant.RadioBroadCastEvent.RedPoint_read_num") as Map<Int, Int>?

            var newRedPointTime = 0

            updateTimeMap?.let {
                if (it.isNotEmpty()) {
                    for ((key, updateTime) in it) {
                        // 订单红点需有未读数才参与最新时间的计算
                        if (key == MASK_MY_ORDER && RedPointManager.hasMask(redPointFlag, MASK_MY_ORDER)) {
                            readNumMap?.get(MASK_MY_ORDER)?.let {
                                if (it > 0) {
                                    newRedPointTime = if (updateTime > newRedPointTime) updateTime else newRedPointTime
                                }
                            }
                        }
                        if (key == MASK_MINE_TAB_COUPON && RedPointManager.hasMask(redPointFlag, MASK_MINE_TAB_COUPON)) {
                            newRedPointTime = if (updateTime > newRedPointTime) updateTime else newRedPointTime
                        }
                    }
                }
            }


            val firstUnreadTime = ImService.getInstance().firstUnreadTime.toInt()
            val tmpNewRedPointTime = if (firstUnreadTime > newRedPointTime) firstUnreadTime else newRedPointTime


            // 读取我的Tab已读红点时间
            val curType = RED_POINT_TYPE_NORMAL_RED_POINT
            val curRedPointTime = RedPointManager.getDataWithUidFromSp(SP_KEY_RED_POINT_MINE_TAB_READ_RED_POINT_TIME)
            redPointMap[curType] = RedPointManager.hasMask(redPointFlag, curType) && tmpNewRedPointTime > curRedPointTime

            var isShow = false
            for ((_, value) in redPointMap) {
                isShow = isShow or value
            }

            redPointState.setShowRedPoint(isShow)
            liveData.value = redPointState
            if (RedPointManager.isDebugEnabled()) {
                Logger3.info(TAG, redPointState.toString())
            }
        }
    }


    /**
     * EventBus监听红包未读状态回调
     */
    @Subscribe(mode = EventMode.MAIN)
    fun handleCouponUnReadEvent(updateCouponUnReadEvent: RadioEventModels.SizeHolder.Size2) {
        // 判断是否有新红包
        val curRedPointTime = RedPointManager.getDataWithUidFromSp(SP_KEY_RED_POINT_MINE_TAB_READ_RED_POINT_TIME)


        Logger3.info(TAG, "mineTabCouponTime = $curRedPointTime, newCouponTime = ${updateCouponUnReadEvent.height}")
        val curType = RED_POINT_TYPE_COUPON_UNREAD
        // 当前 < 新的
        redPointMap[curType] = curRedPointTime < updateCouponUnReadEvent.height

        // 综合红点
        var isShow = false
        for ((_, value) in redPointMap) {
            isShow = isShow or value
        }
        redPointState.setShowRedPoint(isShow)
        liveData.value = redPointState

        if (RedPointManager.isDebugEnabled()) {
            Logger3.info(TAG, "handleCouponUnReadEvent->" + redPointState.toString())
        }
    }

    companion object {
        private const val TAG = "FMRedPointManager.MineTab"
        private const val SP_KEY_RED_POINT_MINE_TAB_READ_RED_POINT_TIME = "red_point_mine_tab_read_red_point_time"
        private const val RED_POINT_TYPE_NORMAL_RED_POINT = 1
        private const val RED_POINT_TYPE_COUPON_UNREAD = 2
        private const val RED_POINT_TYPE_IM_UNREAD = 3
        private const val MASK_MINE_RP = 1
        private const val MASK_MY_ORDER = 16
        private const val MASK_MINE_TAB_COUPON = 128
    }

}
