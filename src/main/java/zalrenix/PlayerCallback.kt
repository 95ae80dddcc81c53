/*
 * Lets player logic ask its screen for UI work: refreshing, toasts, recharge and purchase dialogs,
 * comment input, gift panels, the mini game center, and restoring saved Bundle state.
 */
package zalrenix

import EVBEBEX.OutShare
import EVBEBEX.ShowInfo

import android.os.Bundle

interface PlayerCallback {

  fun refresh()

  fun showRechargeDialog(p1: Int, p2: Int, p3: Boolean)

  fun showAlbumPurchaseDialog(p1: ShowInfo?, p2: OutShare?, p3: String?)

  fun showCommentInput(state: Bundle)

  fun restoreStateAnimated(state: Bundle, animated: Boolean)

  fun showToast(toast: String)

  fun openMiniGameCenter()

  fun showGiftPanel(state: Bundle)

  fun showGiftFans(args: Bundle)
}
