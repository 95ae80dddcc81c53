/*
 * Binding adapters that forward ad data, an advert event listener, and the VIP-guide and resuming
 * flags from layout XML to a LargeGdtAdvertView, one setter per attribute with no state kept. The
 * adData attribute also appears in SmallAdvertBindingAdapters, and data binding picks the adapter
 * by the view's type.
 */
package zalrenix

import androidx.databinding.BindingAdapter
import com.qq.e.tg.nativ.NativeUnifiedADData
import com.tencent.radio.player.widget.LargeGdtAdvertView
import kotlin.jvm.JvmStatic

/**
 * 与控件[LargeGdtAdvertView]相关的一系列设置方法
 */
object LargeAdvertBindingAdapters {

    /**
     * 在XML布局中设置广告事件监听器
     */
    @BindingAdapter("onAdvEventListener")
    @JvmStatic
    fun bindAdvEventListener(advView: LargeGdtAdvertView, listener: LargeGdtAdvertView.AdvertActionListener) {
        advView.setAdvEventListener(listener)
    }

    /**
     * 在XML布局中设置广告数据
     */
    @BindingAdapter("adData")
    @JvmStatic
    fun bindAdData(advView: LargeGdtAdvertView, data: NativeUnifiedADData?) {
        // A null ad is forwarded unchanged.
        advView.setAdData(data)
    }

    /**
     * 在XML布局中设置是否在界面显示会员引导界面
     */
    @BindingAdapter("isShowVipGuide")
    @JvmStatic
    fun bindShowVipGuide(advView: LargeGdtAdvertView, isShowVipGuide: Boolean) {
        advView.setShowVipGuide(isShowVipGuide)
    }

    /**
     * 在XML布局中设置电台播放器正在播放还是暂停
     */
    @BindingAdapter("isResuming")
    @JvmStatic
    fun bindResuming(advView: LargeGdtAdvertView, isResuming: Boolean) {
        advView.setResuming(isResuming)
    }
}
