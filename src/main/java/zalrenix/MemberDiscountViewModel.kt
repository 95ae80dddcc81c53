/*
 * Computes the gap between an original price and a member price and exposes it to data binding as
 * a visibility flag and a formatted label; either price setter recomputes both.
 */
package zalrenix

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.tencent.radio.R

class MemberDiscountViewModel {
    //会员价
    private var memberPrice = 0
    //原价
    private var originalPrice = 0

    val discountVisible = ObservableBoolean()
    val discountText = ObservableField<String>()

    /**
     * The label is always refreshed. For example, original 30 and member 25 show a discount of 5,
     * while member 35 hides the badge and formats 0, because of the clamp.
     */
    private fun refreshDiscount(hasPayData: Boolean) {
        val discount = originalPrice - memberPrice
        discountVisible.set(discount > 0 && hasPayData)
        discountText.set(RadioUtil.getFormattedString(R.string.qq_member_discount_value, discount.coerceAtLeast(0)))
    }

    fun setMemberPrice(price: Int, hasPayData: Boolean) {
        memberPrice = price
        refreshDiscount(hasPayData)
    }

    fun setOriginalPrice(price: Int, hasPayData: Boolean) {
        originalPrice = price
        refreshDiscount(hasPayData)
    }

    /**
     * This overrides the computed visibility only until the next price setter recomputes it.
     */
    fun setDiscountVisible(visible: Boolean) {
        discountVisible.set(visible)
    }


}
