/*
 * Holds one native ad and serves others from providers: reading currentAd polls the secondary
 * provider, albumAd polls the primary one, and writing currentAd stops and destroys the held ad
 * before keeping the new one, which cachedAd then returns.
 */
package zalrenix

import androidx.annotation.MainThread

import com.qq.e.tg.nativ.NativeUnifiedADData

/**
 * 广告容器
 */
@MainThread
class NativeAdHolder : AdModel {
  private var ad: NativeUnifiedADData? = null

  override var currentAd: NativeUnifiedADData?
    get() {
      return GdtSecondaryAdvertDataProvider.getInstance().pollAd()
    }
    set(value) {
      release()
      ad = value
    }

  override val albumAd: NativeUnifiedADData?
    get() {
      return GdtPrimaryAdvertDataProvider.getInstance().pollAd()
    }

  override val cachedAd: NativeUnifiedADData?
    get() {
      return ad
    }

  override fun release() {
    ad?.stopVideo()
    ad?.destroy()
    ad = null
  }

  fun dispose() {
    release()
  }
}
