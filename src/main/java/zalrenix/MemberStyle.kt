package zalrenix

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The look of the QQ member card for one member type: card, icon, text colour and button. The
 * resources are read on first use.
 */
class MemberStyle(
        @DrawableRes private val cardBackgroundRes: Int,
        @DrawableRes private val cardIconRes: Int,
        @ColorRes private val descColorRes: Int,
        @DrawableRes private val buttonIconRes: Int,
        @StringRes private val buttonTextRes: Int,
        @ColorRes private val buttonTextColorRes: Int
) {
    val cardBackground: Drawable? get() = RadioUtil.getDrawable(cardBackgroundRes)
    val cardIcon: Drawable? get() = RadioUtil.getDrawable(cardIconRes)
    val descColor: Int get() = RadioUtil.getColor(descColorRes)
    val buttonIcon: Drawable? get() = RadioUtil.getDrawable(buttonIconRes)
    val buttonText: String? get() = RadioUtil.getString(buttonTextRes)
    val buttonTextColor: Int get() = RadioUtil.getColor(buttonTextColorRes)
}
