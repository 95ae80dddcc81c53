/*
 * Backs a type-tagged label: update derives the shown text, visibility, icon and accessibility
 * label from a type and raw text, and reset feeds it type 0 with empty text.
 */
package zalrenix

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.radio.R
import zalrenix.ThemeUtils.getSkinColor
import zalrenix.ThemeUtils.getSkinDrawable

class TagViewModel2 {
    val text = ObservableField<String>()
    val type = ObservableInt()
    val icon = ObservableField<Drawable>()
    val label = ObservableField<String>()
    val visible = ObservableBoolean()

    fun getTextValue(): String? {
        return text.get()
    }

    fun update(type: Int, text: String?) {
        this.type.set(type)
        this.text.set(CommonViewUtils.decorateTypeText(type, text).toString())
        // Visibility follows the decorated text, while the label below is built from the raw text
        // argument.
        visible.set(!TextUtils.isEmpty(this.text.get()))

        applyIcon(type)
        buildLabel(type, text)
    }

    private fun buildLabel(type: Int, text: String?) {
        // E.g. prefix "Tag" and text "New" give "Tag:New"; a missing prefix leaves "New", and
        // empty text gives a null label.
        var label = text
        if (!TextUtils.isEmpty(label)) {
            val labelPrefix: String?
            labelPrefix = CommonViewUtils.getAccessibilityDescription(type)
            if (!TextUtils.isEmpty(labelPrefix)) {
                label = "$labelPrefix:$label"
            }
        } else {
            label = null
        }
        this.label.set(label)
    }

    fun reset() {
        update(0, "")
    }

    private fun applyIcon(type: Int) {
        var icon: Drawable? = null
        when (type) {
            // Only type 21 gets an icon; any other type sets icon to null, clearing one left by an
            // earlier update.
            21 -> icon = getSkinDrawable(RadioContext.get().application.applicationContext,
                    R.drawable.point_red_12,
                    R.attr.skinT15)
        }
        this.icon.set(icon)
    }

    /**
     * Uses the type argument, not the type field; type 21 maps to skinT15 and every other type to
     * skinT13.
     */
    fun getTextColor(context: Context, type: Int): Int {
        val color: Int
        when (type) {
            21 -> color = getSkinColor(context, R.attr.skinT15)
            else -> color = getSkinColor(context, R.attr.skinT13)
        }
        return color
    }
}
