package zalrenix

import EVBEBEX.OutShare
import EVBEBEX.ShowInfo

import android.os.Bundle

interface PlayerCallback {

  fun refresh()

  fun scrollTo(p1: Int, p2: Int, p3: Boolean)

  /**
   * Every share argument is nullable, so implementations must handle a missing show, share data or
   * text.
   */
  fun showShareDialog(p1: ShowInfo?, p2: OutShare?, p3: String?)

  fun restoreState(state: Bundle)

  fun restoreStateAnimated(state: Bundle, animated: Boolean)

  fun showToast(toast: String)

  fun collapse()

  fun saveState(state: Bundle)

  fun updateArguments(args: Bundle)
}
