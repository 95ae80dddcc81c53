/*
 * Shows one native search ad inside the ad SDK's container view. The constructor inflates the
 * layout into this container and sets rounded-corner image options. A caller then passes ad data
 * to setAdData, which fills the cover, the texts and the play icon. It then hands the views to the
 * SDK for click handling and, for video ads, playback. setAdPicSize only resizes the cover and
 * works any time after construction, because the binding is created in init.
 */
package com.tencent.radio.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.qq.e.tg.cfg.VideoOption
import com.qq.e.tg.nativ.NativeUnifiedADData
import com.qq.e.tg.nativ.widget.NativeAdContainer
import com.tencent.radio.R
import zalrenix.RadioGdtSearchAdLayoutBinding
import zalrenix.RadioUtil
import zalrenix.RoundedTransformation
import zalrenix.BindingUtils
import zalrenix.Logger3
import zalrenix.AdMediaListenerAdapter

class SearchGdtAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : NativeAdContainer(
    context, attrs, defStyle
) {

    private lateinit var mBinding: RadioGdtSearchAdLayoutBinding

    /**
     * Holds the last value given to setAdData. bindAdData reads it with !! and is reached only
     * after the null check.
     */
    private var adData : NativeUnifiedADData? = null

    /**
     * A null argument only logs an error and leaves any previously bound content on screen. A
     * later non-null call rebinds the same views.
     */
    fun setAdData(data: NativeUnifiedADData?) {
        adData = data
        if (adData == null) {
            Logger3.error("SearchGdtAdView", "the advData is null")
        } else {
            bindAdData()
        }
    }

    init {
        setupViews()
    }

    private fun setupViews() {
        mBinding = RadioGdtSearchAdLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // One transformation instance serves both the placeholder and the loaded image, so both
        // get the same corner radius.
        val cornerTransformation = RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner))
        mBinding.adtPic.displayOptions.setDefaultImage(R.drawable.radio_cover_default)
        mBinding.adtPic.displayOptions.setPlaceholderTransformation(cornerTransformation)
        mBinding.adtPic.displayOptions.setTransformation(cornerTransformation)
    }

    fun setAdPicSize(width: Int, height: Int) {
        // Changes the existing params and assigns them back so the view lays itself out again.
        // Inflating into this container gives the cover its params.
        val layoutParams = mBinding.adtPic.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        mBinding.adtPic.layoutParams = layoutParams
    }

    private fun bindAdData() {
        // pattern type 2 is a video ad
        val isVideoAd =  adData!!.adPatternType == 2
        mBinding.run {
            adtPic.loadImage(adData!!.imgUrl)
            advertiseTitle.text = adData!!.desc
            advertiseName.text  = adData!!.title
            // The play icon is visible only when isVideoAd is true.
            advertisePlay.visibility = BindingUtils.booleanToVisibility(isVideoAd)
        }
        // SDK binding runs after the views are filled and receives the data as a non-null value.
        bindAdToViews(adData!!)
    }

    private fun bindAdToViews(data: NativeUnifiedADData) {
        val clickLayoutList = ArrayList<View>()
        // Only the root layout is registered as a click view, so the SDK handles taps delivered to
        // that layout.
        clickLayoutList.add(mBinding.rootLayout)
        data.bindAdToView(
            context, this,
            FrameLayout.LayoutParams(1,1),
            clickLayoutList
        )
        // Media binding uses the same pattern-type check as bindAdData, so only video ads attach
        // the player view.
        if (data.adPatternType == 2) {
            val adMediaListener = object : AdMediaListenerAdapter() {
                override fun onVideoStart() {
                    Logger3.debug("SearchGdtAdView", "onVideoStart")
                }
            }
            // Autoplay starts muted, and the listener only logs when the video starts.
            data.bindMediaView(
                mBinding.searchAdVideoPlayer,
                VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setAutoPlayPolicy(0)
                    .build(), adMediaListener
            )
        }
    }

    companion object

}
