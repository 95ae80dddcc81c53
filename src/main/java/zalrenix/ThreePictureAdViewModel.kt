/*
 * Three-image ad card: setData binds the ad and publishes the summary, company, action text and
 * the first three image URLs, onResume refreshes the action text on each fragment resume, and
 * getTitle clears the images and text.
 */
package zalrenix

import EVBEBEX.AdvertiseInfo
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

/**
 * 三小图广告
 */
class ThreePictureAdViewModel(fragment: RadioBaseFragment) : AdvertiseViewModel(fragment) {

    //广告第一张图片
    val firstImage = ObservableField<String>()
    //广告中间图片地址
    val secondImage = ObservableField<String>()
    // 广告第三张图片
    val thirdImage = ObservableField<String>()

    //广告文案
    val summary2 = ObservableField<String>()
    //厂商名字
    val company = ObservableField<String>()
    //跳转文字
    val actionText = ObservableField(RadioUtil.getString(R.string.advert_goto_detail))

    val imageWidth = ObservableInt()
    val imageHeight = ObservableInt()

    init {
        //(屏幕宽度 - 左右padding - 中间图片间距)/3
        imageWidth.set((DisplayUtils.getScreenWidth() - RadioUtil
                .getDimensionPixelSize(R.dimen.gdt_advertise_style_paddingleft) * 2
                - RadioUtil.getDimensionPixelSize(R.dimen.gdt_advertise_rich_pic_div) * 2) / 3)
        // E.g. a 1080 px screen with 39 px padding and 6 px gaps gives (1080 - 78 - 12) / 3 = 330
        // wide, and 330 / 1.3333334, about 247.5, truncates to 247 tall.
        imageHeight.set((imageWidth.get() / IMG_E_RATIO).toInt())
    }


    override fun setData(advertiseInfo: AdvertiseInfo?) {
        if (advertiseInfo == null) {
            Logger3.warn(TAG, "setData, advertiseInfo is null")
            return
        }

        //基类初始化
        bind(buildAdvertiseCache(advertiseInfo))

        summary2.set(advertiseInfo.advertSummary)
        company.set(advertiseInfo.corporateName)
        actionText.set(getActionText(mAdvertiseAction))
        val urls = mAdvertiseCache!!.multiImagePaths
        // Fewer than three URLs leave all three images at their previous values; URLs after the
        // third are ignored.
        if (urls != null && urls.size >= 3) {
            firstImage.set(urls[0])
            secondImage.set(urls[1])
            thirdImage.set(urls[2])
        }
    }

    /**
     * Recomputes the open, install or detail text so it follows the app's install state each time
     * the fragment resumes.
     */
    override fun onResume() {
        actionText.set(getActionText(mAdvertiseAction))
    }

    override fun getTitle() {
        firstImage.set(null)
        secondImage.set(null)
        thirdImage.set(null)
        summary2.set(null)
        company.set(null)
    }

    companion object {
        private const val IMG_E_RATIO = 1.3333334f //比例，宽度/高度
    }
}
