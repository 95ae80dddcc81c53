package zalrenix

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 会员卡片的一套样式，由资源 id 构成，取值时解析为图标、颜色和按钮文案
 */
class CardStyle(@DrawableRes private val iconRes: Int,
                @ColorRes private val titleColorRes: Int,
                @ColorRes private val descColorRes: Int,
                @DrawableRes private val buttonBackgroundRes: Int,
                @StringRes private val buttonTextRes: Int) {
    val icon: Drawable?
        get() = RadioUtil.getDrawable2(iconRes)
    val titleColor: Int
        get() = RadioUtil.getColor2(titleColorRes)
    val descColor: Int
        get() = RadioUtil.getColor2(descColorRes)
    val buttonBackground: Drawable?
        get() = RadioUtil.getDrawable2(buttonBackgroundRes)
    val buttonText: String?
        get() = RadioUtil.getString(buttonTextRes)
}
