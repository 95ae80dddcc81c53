/*
 * Shows one native ad in a small inflated layout. setAdData puts the icon, drawn through a circle
 * transformation, and the description text into the binding, then wires the close button. It then
 * passes the logo and title to the ad data as its clickable views on this container. A null ad is
 * ignored and leaves whatever was bound before.
 */
package com.tencent.radio.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.qq.e.tg.nativ.NativeUnifiedADData
import com.qq.e.tg.nativ.widget.NativeAdContainer
import zalrenix.CircleTransformation
import zalrenix.PlayerSmallGdtAdvWidgetBinding

public class SmallGdtAdvertView : NativeAdContainer {

    private lateinit var binding: PlayerSmallGdtAdvWidgetBinding
    /**
     * Read when the close button is tapped, so it can be set before or after setAdData.
     */
    private var closeBtnClickListener: View.OnClickListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBinding()
    }

    private fun initBinding() {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // container.
        binding = PlayerSmallGdtAdvWidgetBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    public fun setAdData(data: NativeUnifiedADData?) {
        if (data == null) return
        bindAdData(data)
    }

    public fun setCloseBtnClickListener(listener: View.OnClickListener?) {
        closeBtnClickListener = listener
    }

    private fun bindAdData(data: NativeUnifiedADData) {
        binding.ivAdLogo.displayOptions.setTransformation(CircleTransformation.INSTANCE)
        binding.ivAdLogo.loadImage(data.iconUrl)
        binding.tvAdTitle.text = data.desc
        binding.adClose.setOnClickListener{ closeBtnClickListener?.onClick(it) }
        bindClickableViews(data)
    }

    private fun bindClickableViews(data: NativeUnifiedADData) {
        val clickableViews = mutableListOf<View>()
        clickableViews.add(binding.ivAdLogo)
        clickableViews.add(binding.tvAdTitle)
        data.bindAdToView(context, this, FrameLayout.LayoutParams(1, 1), clickableViews)
    }

}
