package zalrenix

import androidx.lifecycle.MutableLiveData

/**
 * 一个红点的业务处理：把红点状态发到 liveData，clearRedPoint 清除它。
 */
interface RedPointProcess {
    val liveData: MutableLiveData<RedPointManager.RedPointInfo>

    fun clearRedPoint()
}
