/*
 * Holds bindable member info: a saving text, an icon and visibility. showVip makes it visible and
 * copies the current user's icon, leaving the old icon when no user is signed in.
 */
package zalrenix

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class VipInfoState {
    val savePriceText = ObservableField<String>()
    val vipIcon = ObservableField<String>()
    val vipVisible = ObservableBoolean(false)

    fun showVip() {
        vipVisible.set(true)
        val user = RadioContext.get().accountManager.currentUser
        if (user != null) {
            vipIcon.set(user.qqVipInfo?.icon)
        }
    }
}
