package zalrenix

import com.tencent.component.media.MediaPlayerErrorCode

/**
 * 播放控制相关的一些回调
 */
interface PlaybackListener : PlayerListener {
    /**
     * 播放器初始化完成的回调
     */
    override fun onInit() {

    }

    /**
     * 出现错误的回调
     *
     * @param what 错误码
     */
    fun onErrorChanged(what: MediaPlayerErrorCode?) {

    }

    /**
     * 电台播放服务可用性改变回调
     *
     * @param enabled true 可用，false 不可用
     */
    fun onEnabledChanged(enabled: Boolean) {

    }

    /**
     * 播放进度发生变化的回调
     *
     * @param process 当前播放的进度
     */
    override fun onProgressChanged(process: Float) {

    }

    /**
     * 播放位置发生变化时的回调
     * @param index 播放位置
     */
    fun onIndexChanged(index: Int) {

    }
}
