/*
 * Data binding adapters that pass layout attributes to the search ad view; @JvmStatic lets the
 * generated binding code call them as static methods.
 */
package zalrenix

import androidx.databinding.BindingAdapter
import com.qq.e.tg.nativ.NativeUnifiedADData
import com.tencent.radio.search.ui.SearchGdtAdView
import kotlin.jvm.JvmStatic

object SearchBindingAdapters {


    @JvmStatic
    @BindingAdapter(value = ["adData"])
    fun bindAdData(view: SearchGdtAdView, adData: NativeUnifiedADData?) {
        view.setAdData(adData)
    }

    /**
     * Both attributes must be set on the view for this adapter to apply.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageWidth", "imageHeight"])
    fun bindImageSize(view: SearchGdtAdView, width: Int, height: Int) {
        view.setAdPicSize(width, height)
    }


}
