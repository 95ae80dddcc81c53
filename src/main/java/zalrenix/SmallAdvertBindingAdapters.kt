/*
 * Binding adapters for SmallGdtAdvertView that pass ad data and the close-button click listener
 * from layout XML to the view, forwarding nulls unchanged. adData shares its attribute name with
 * LargeAdvertBindingAdapters, and the two are told apart by view type.
 */
package zalrenix

import android.view.View
import androidx.databinding.BindingAdapter
import com.qq.e.tg.nativ.NativeUnifiedADData
import com.tencent.radio.player.widget.SmallGdtAdvertView
import kotlin.jvm.JvmStatic

/**
 * 与控件[SmallGdtAdvertView]相关的一系列设置方法
 */
object SmallAdvertBindingAdapters {

    /**
     * 在XML布局中设置广告数据
     */
    @BindingAdapter("adData")
    @JvmStatic
    fun bindAdData(advView: SmallGdtAdvertView, data: NativeUnifiedADData?) {
        advView.setAdData(data)
    }

    /**
     * 在XML布局中设置广告条的关闭按钮被点击时的回调
     */
    @BindingAdapter("closeBtnClickListener")
    @JvmStatic
    fun bindCloseBtnClickListener(advView: SmallGdtAdvertView, listener: View.OnClickListener?) {
        advView.setCloseBtnClickListener(listener)
    }
}
