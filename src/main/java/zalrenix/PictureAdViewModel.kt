/*
 * Image-with-summary ad card that SquarePictureAdViewModel extends. setData binds the ad, then
 * publishes the summary, company, action text and cover image. onResume recomputes the action text
 * each time the fragment resumes, so it follows the app's current install state. getTitle clears
 * the text and image fields.
 */
package zalrenix

import EVBEBEX.AdvertiseInfo
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

open class PictureAdViewModel(fragment: RadioBaseFragment): AdvertiseViewModel(fragment) {

    //广告图片地址
    val firstImage = ObservableField<String>()
    val imageHeight: ObservableInt = ObservableInt()
    //厂商名字
    val company = ObservableField<String>()
    // 广告文案
    val summary3 = ObservableField<String>()
    // 图片圆角
    val cornerConfig = ObservableField<DrawableTransformation>(RoundedTransformation(RadioUtil.getDimensionPixelSize
    (R.dimen.pic_corner)))
    //跳转文字
    val actionText = ObservableField(RadioUtil.getString(R.string.advert_goto_detail))
    // 图片宽度
    val imageWidth: Int = (DisplayUtils.getScreenWidth() - RadioUtil
            .getDimensionPixelSize(R.dimen.pic_upon_text_below_margin) * 2 - RadioUtil
            .getDimensionPixelSize(R.dimen.pic_upon_text_below_paddingleft) - RadioUtil
            .getDimensionPixelSize(R.dimen.pic_upon_text_below_paddingright)) / 3

    init {
        // imageHeight comes from the picture_left_text_right dimension, not from imageWidth: e.g.
        // 130 px / 1.3333334 is about 97.5, truncated to 97. The square subclass resets it in its
        // own init, which runs after this one.
        imageHeight.set((RadioUtil.getDimensionPixelSize(R.dimen.picture_left_text_right) / IMG_E_RATIO).toInt())

    }

    override fun setData(advertiseInfo: AdvertiseInfo?) {
        if (advertiseInfo == null) {
            Logger3.warn(TAG, "setData, advertiseInfo is null")
            return
        }

        //基类初始化
        bind(buildAdvertiseCache(advertiseInfo))

        summary3.set(advertiseInfo.advertSummary)

        company.set(advertiseInfo.corporateName)

        // Needs bind above to have set adAction first, since mAdvertiseAction reads it.
        actionText.set(getActionText(mAdvertiseAction))

        val urls = mAdvertiseCache!!.imagePath
        if (urls != null  && mAdvertiseCache!!.imagePath != null) {
            firstImage.set(mAdvertiseCache!!.imagePath)
        }
    }

    override fun onResume() {
        actionText.set(getActionText(mAdvertiseAction))
    }

    override fun getTitle() {
        firstImage.set(null)
        company.set(null)
        summary3.set(null)
    }

    companion object {
        private const val IMG_E_RATIO = 1.3333334f //原图比例
    }

}
