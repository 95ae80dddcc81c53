/*
 * Shows one hobby category as a rounded, shadowless card whose label carries the item's name and a
 * leading icon. Each of the three constructors does the same setup, so a card built from code or
 * from XML is ready for binding. bind and bindItem then restyle the card from the item's selected
 * flag. A selected item gets the fixed selected drawable, white text and its own selectedColor
 * background. An unselected item takes its icon and colors from theme attributes.
 */
package com.tencent.radio.setting.hobby.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.tencent.radio.R

import zalrenix.CategorySelectItem
import zalrenix.ThemeUtils

class HobbyItemView : CardView {
    /**
     * Has no initializer because the class has no primary constructor, so every secondary
     * constructor must assign it after inflating the layout.
     */
    private val textView: TextView

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_hobby_item, this, true)
        textView = findViewById<TextView>(R.id.tv_item_text)
        // The dimension resource is an int pixel size while setRadius takes a float. Zero
        // elevation removes the card shadow, so only the background color sets the card apart.
        setRadius(context.resources.getDimensionPixelSize(R.dimen.hobby_item_radius).toFloat())
        cardElevation = 0f
    }

    /**
     * Same setup as the single-argument constructor. When the layout, radius or elevation changes,
     * all three constructors must be kept in step.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_hobby_item, this, true)
        textView = findViewById<TextView>(R.id.tv_item_text)
        setRadius(context.resources.getDimensionPixelSize(R.dimen.hobby_item_radius).toFloat())
        cardElevation = 0f
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_hobby_item, this, true)
        textView = findViewById<TextView>(R.id.tv_item_text)
        setRadius(context.resources.getDimensionPixelSize(R.dimen.hobby_item_radius).toFloat())
        cardElevation = 0f
    }

    /**
     * A null item is ignored, so the card keeps whatever text and colors the previous bind left on
     * it.
     */
    fun bind(item: CategorySelectItem?) {
        if (item != null) {
            textView.text = item.name
            if (item.isSelected) {
                // Puts the drawable in the left slot of the label and clears the top, right and
                // bottom slots.
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_hobby_item_selected), null, null, null
                )
                // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white.
                textView.setTextColor(-0x1)
                setCardBackgroundColor(item.selectedColor)

            } else {
                // Unselected items here use the normal theme drawable, while bindItem uses the
                // expand drawable.
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        ThemeUtils.getThemeDrawable(context, R.attr.skin_hobby_hobby_item_normal_drawable), null, null,
                        null
                )
                textView.setTextColor(ThemeUtils.getThemeColor(context, R.attr.skin_hobby_normal_color))
                setCardBackgroundColor(ThemeUtils.getThemeColor(context, R.attr.skin_hobby_item_unselected_bg_color))
            }
        }
    }

    /**
     * Same as bind but takes a non-null item. The only difference in styling is the expand theme
     * drawable for unselected items.
     */
    fun bindItem(item: CategorySelectItem) {
        textView.text = item.name
        if (item.isSelected) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_hobby_item_selected), null, null, null
            )
            textView.setTextColor(-0x1)
            setCardBackgroundColor(item.selectedColor)

        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    ThemeUtils.getThemeDrawable(context, R.attr.skin_hobby_hobby_item_expand_drawable), null, null, null
            )
            textView.setTextColor(ThemeUtils.getThemeColor(context, R.attr.skin_hobby_normal_color))
            setCardBackgroundColor(ThemeUtils.getThemeColor(context, R.attr.skin_hobby_item_unselected_bg_color))
        }
    }
}
