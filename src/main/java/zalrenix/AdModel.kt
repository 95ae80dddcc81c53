package zalrenix

import androidx.annotation.MainThread

import com.qq.e.tg.nativ.NativeUnifiedADData

/**
 * 广告数据提供
 */
@MainThread
interface AdModel {
  /**
   * 获取当前使用的广告数据
   */
  var currentAd: NativeUnifiedADData?
  /**
   * 获取专辑顶部广告数据
   */
  val albumAd: NativeUnifiedADData?

  /**
   * 播放器内部缓存广告
   */
  val cachedAd: NativeUnifiedADData?
  fun release()
}
