/*
 * Shows scrolling comment items as inflated views that carry an avatar, text and optional gift
 * info, and draws each one scaled about its own center. When a listener is set, tapping an item
 * reports its data and current bounds, then plays a shrink-and-return animation that pauses the
 * item's movement. The holder's scale field links the two paths: the animator writes it and marks
 * the item dirty, and drawDanmaku reads it on the next draw. Async avatar and gift image loads
 * also mark the item dirty so the new images show.
 */
package zalrenix

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class DanmuAdapter(private val context: Context) : BaseDanmakuAdapter() {

    companion object {
        @JvmStatic
        private val baseWidth: Int = DisplayConstants.BASE_WIDTH
    }


    /**
     * The anchor is the item's bounds at the moment of the tap, so it follows the item's current
     * scroll position.
     */
    interface OnDanmuClickListener {
        /**
         * 点击弹幕回调
         */
        fun onDanmuClick(danmu: ShowCommentItem2, anchor: RectF)
    }

    /**
     * While this is null, taps neither report nor animate, because the animation is started inside
     * the same apply block.
     */
    var listener: OnDanmuClickListener? = null

    /**
     * Sends all drawing through drawDanmaku so the holder's scale is applied; the cast requires
     * items to be ViewDanmakuItem or null.
     */
    override fun onDraw(canvas: Canvas?, danmaku: DanmakuItem?, displayerConfig: DanmakuContext?, xRel: Float, top: Float) {
        drawDanmaku(canvas, danmaku as ViewDanmakuItem?, displayerConfig, xRel, top)
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(itemType: Int): BaseDanmakuAdapter.ViewHolder {
        // Inflated with no parent, so layout params from a root are not applied; this is why the
        // lint warning is suppressed.
        val view = LayoutInflater.from(context).inflate(R.layout.player_danmu_item, null, false)
        return DanmuViewHolder(view)
    }

    override fun onBindViewHolder(itemType: Int, holder: BaseDanmakuAdapter.ViewHolder?, danmaku: ViewDanmakuItem?) {
        val danMuData = danmaku?.payload()
        // A null danmaku yields a null payload, which fails this check, so danmaku is non-null
        // past this point and the !! below cannot throw.
        if (danMuData !is ShowCommentItem2 || holder !is DanmuViewHolder) {
            return
        }

        holder.bind(danMuData, danmaku)
        holder.setItemClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.apply {
                    // Bounds are read on each click rather than at bind time, because the item
                    // keeps moving after binding.
                    val anchor = RectF(danmaku!!.left(), danmaku.top(), danmaku.right(), danmaku.bottom())
                    onDanmuClick(danMuData, anchor)
                    // The width of the item drives how far it shrinks; see animateScale.
                    holder.animateScale(danmaku.right() - danmaku.left())
                }
            }
        })
    }

    override fun drawDanmaku(canvas: Canvas?, danmaku: ViewDanmakuItem?, displayerConfig: DanmakuContext?, xRel: Float, top: Float) {
        // Save and restore wrap the scale so it does not carry over to items drawn later on the
        // same canvas.
        canvas?.save()
        val holder = danmaku?.viewHolder()
        if (danmaku != null && holder is DanmuViewHolder) {
            // While idle the scale is 1, so this leaves normal items unchanged.
            canvas?.scale(holder.scale, holder.scale, danmaku.centerX(), danmaku.centerY())
        }
        super.drawDanmaku(canvas, danmaku, displayerConfig, xRel, top)
        canvas?.restore()
    }


    private class DanmuViewHolder(view: View) : BaseDanmakuAdapter.ViewHolder(view) {

        /**
         * These are created once and shared by every holder, so all items without an avatar show
         * the same drawable instance.
         */
        companion object ViewHolderCompanion {
            @JvmStatic
            private val DEFAULT_AVATAR: MaskDrawable = MaskDrawable(ResourceUtils.getDrawable2(R.drawable.danmu_avatar_default), true)
            private val AVATAR_SIZE: Int = ResourceUtils.getDimensionPixelSize2(R.dimen.player_danmu_avator_size)
        }

        val avatarView: ImageView = mItemView.findViewById(R.id.iv_danmu_avatar)
        private val contentView: TextView = mItemView.findViewById(R.id.tv_danmu_content)
        val giftView: ImageView = mItemView.findViewById(R.id.iv_danmu_gift)
        private val giftCountView: TextView = mItemView.findViewById(R.id.tv_gift_count)

        /**
         * Set only by bind; bindWithGift, bindTextOnly, the image callbacks and animateScale all
         * read them, so calling any of those before bind throws.
         */
        private lateinit var mDanMuData: ShowCommentItem2
        private lateinit var mDanmaku: ViewDanmakuItem
        private var animator: Animator? = null
        /**
         * Written only by the animation update listener and read by drawDanmaku on each draw.
         */
        var scale: Float = 1.0f
            private set

        /**
         * With a null danmaku the holder keeps whatever it showed before.
         */
        fun bind(danMuData: ShowCommentItem2, danmaku: ViewDanmakuItem?) {
            if (danmaku == null) {
                return
            }
            this.mDanMuData = danMuData
            this.mDanmaku = danmaku
            if (danMuData.hasGift()) {
                bindWithGift()
            } else {
                bindTextOnly()
            }
        }


        fun bindWithGift() {
            // hasGift alone does not show the gift views; a non-empty logo URL is also needed.
            val giftVisibility = if (mDanMuData.getGiftLogo().isNullOrEmpty()) View.GONE else View.VISIBLE
            giftView.visibility = giftVisibility
            giftCountView.visibility = giftVisibility

            loadAvatar()
            loadGiftImage()

            // In gift mode the content line shows the sender's nickname instead of the comment
            // text.
            contentView.text = mDanMuData.data.owner?.nickname
            // A gift count of zero or less clears the count text.
            val giftCount = if (mDanMuData.data.giftNum > 0) ResourceUtils.getFormattedString2(R.string.danmu_gift_count, mDanMuData.data.giftNum) else null
            giftCountView.text = giftCount

            // Only the user's own gift items are highlighted, while text-only items are also
            // highlighted when they come from the system.
            val color = resolveTextColor(mDanMuData.isSelf)
            contentView.setTextColor(color)
            giftCountView.setTextColor(color)
        }

        fun bindTextOnly() {
            val goneVisibility = View.GONE
            // Hidden explicitly so that a holder earlier bound to a gift item shows no leftover
            // gift views.
            giftView.visibility = goneVisibility
            giftCountView.visibility = goneVisibility

            loadAvatar()

            contentView.text = mDanMuData.data.text
            val color = resolveTextColor(mDanMuData.isSelf || mDanMuData.isSystemComment)
            contentView.setTextColor(color)
        }

        private fun resolveTextColor(isHighlighted: Boolean): Int = if (isHighlighted) ResourceUtils.getColor2(R.color.text_highlight) else Color.WHITE


        private fun loadAvatar() {
            val url = mDanMuData.getOwnerAvatarUrl()
            if (url.isNullOrEmpty()) {
                // An empty or null URL skips loading entirely.
                avatarView.setImageDrawable(DEFAULT_AVATAR)
            } else {
                val options: DisplayOptions = DrawableLoader.LoadOptions()
                        .setSize(AVATAR_SIZE, AVATAR_SIZE)
                        .setFadeIn(true)
                        .setTransformation(CircleTransformation.INSTANCE)
                        .build()
                RadioContext.get().imageLoader.load(url, object : NoOpRequestListener() {
                    override fun onRequestLoaded(request: ImageRequest?, fromCache: Boolean) {
                        // The result is applied only if the bound data still has this URL, so a
                        // load that finishes after a rebind cannot overwrite the newer avatar.
                        if (TextUtils.equals(mDanMuData.getOwnerAvatarUrl(), request?.url)) {
                            avatarView.setImageDrawable(request?.drawable)
                            // Marking the item dirty makes it redraw with the loaded image.
                            mDanmaku.setDirty(true)
                        }
                    }
                }, options)
            }
        }

        private fun loadGiftImage() {
            val url = mDanMuData.getGiftLogo()
            // With no URL nothing loads, and the gift view was already set to GONE in
            // bindWithGift.
            if (!url.isNullOrEmpty()) {
                // The gift icon reuses the avatar size but is not cropped to a circle.
                val options: DisplayOptions = DrawableLoader.LoadOptions()
                        .setSize(AVATAR_SIZE, AVATAR_SIZE)
                        .setFadeIn(true)
                        .build()
                RadioContext.get().imageLoader.load(url, object : NoOpRequestListener() {
                    override fun onRequestLoaded(request: ImageRequest?, fromCache: Boolean) {
                        if (TextUtils.equals(mDanMuData.getGiftLogo(), request?.url)) {
                            giftView.setImageDrawable(request?.drawable)
                            mDanmaku.setDirty(true)
                        }
                    }
                }, options)
            }
        }


        fun animateScale(width: Float) {
            // Returns early on zero width, which would otherwise divide by zero below.
            if (width == 0f) {
                return
            }
            // end() jumps the previous animation to its end and fires its end listener, so the
            // item resumes before it is paused again below.
            animator?.end()

            // Scales 1 to min to 1, where min is (width - baseWidth) / width, floored at 0.8. With
            // baseWidth 20, a width of 200 gives 0.9; a width of 50 gives 0.6, raised to 0.8. A
            // width below baseWidth gives a negative value, also raised to 0.8.
            val valueAnimator = ValueAnimator.ofFloat(1f, Math.max((width - baseWidth) / width, 0.8f), 1f)
            valueAnimator.duration = 300L
            valueAnimator.addUpdateListener(DanmuAnimatorUpdateListener(valueAnimator, this))
            valueAnimator.addListener(
                    object : android.animation.AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            mDanmaku.resumeMoving()
                        }
                    }
            )
            valueAnimator.interpolator = LinearInterpolator()
            // The item stays in place while it scales and moves again in onAnimationEnd.
            mDanmaku.pauseMoving()
            valueAnimator.start()
            animator = valueAnimator
        }

        private class DanmuAnimatorUpdateListener(private val valueAnimator: ValueAnimator, private val holder: DanmuViewHolder) : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                holder.scale = valueAnimator.animatedValue as Float
                // Every frame marks the item dirty so drawDanmaku picks up the new scale.
                holder.mDanmaku.setDirty(true)
            }
        }

        fun setItemClickListener(l: View.OnClickListener?) {
            mItemView.setOnClickListener(l)
        }
    }
}
