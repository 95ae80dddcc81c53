/*
 * Compact single-image ad card: setData binds the ad through the base class and publishes the
 * company name and cover image, and getTitle clears both.
 */
package zalrenix

import EVBEBEX.AdvertiseInfo
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class CompactAdViewModel(fragment: RadioBaseFragment): AdvertiseViewModel(fragment) {
    //广告图片地址
    val firstImage = ObservableField<String>()
    val imageHeight = ObservableInt()
    val company = ObservableField<String>()

    init {
        val liveItemWidth = (DisplayUtils.getScreenWidth() - RadioUtil
                .getDimensionPixelSize(R.dimen.gdt_advertise_style_paddingleft) * 2)

        // Height follows the width/height ratio over the screen width minus two side paddings;
        // e.g. a 1080 px screen with 30 px padding gives 1020 / 3.5060241, about 290.9, truncated
        // to 290.
        imageHeight.set((liveItemWidth / IMG_E_RATIO).toInt())
    }

    override fun setData(advertiseInfo: AdvertiseInfo?) {
        if (advertiseInfo == null) {
            Logger3.warn(TAG, "setData, advertiseInfo is null")
            return
        }

        bind(buildAdvertiseCache(advertiseInfo))
        company.set(advertiseInfo.corporateName)

        // A null imagePath leaves firstImage at its previous value.
        val urls = mAdvertiseCache!!.imagePath
        if (urls != null) {
            firstImage.set(mAdvertiseCache!!.imagePath)
        }
    }

    override fun getTitle() {
        firstImage.set(null)
        company.set(null)
    }

    companion object {
        private const val IMG_E_RATIO = 3.5060241f //比例，宽度/高度
    }
}
