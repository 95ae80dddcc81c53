/*
 * Holds the history panel's bindable flags and turns its clear, expand and collapse clicks into
 * calls on the panel's listeners.
 */
package zalrenix

import android.view.View
import androidx.databinding.ObservableBoolean
import com.tencent.radio.search.ui.SearchFragment

internal class SearchHistoryViewModel : FragmentViewModel {
    private var listener: SearchHistoryPanel.SearchHistoryListener? = null
    private var expandListener: SearchHistoryPanel.ExpandListener? = null
    val showHistory = ObservableBoolean(false)
    val expanded = ObservableBoolean(false)

    constructor(fragment: SearchFragment) : super(fragment) {}

    /**
     * The panel calls this when new words arrive in the collapsed state.
     */
    fun reset() {
        showHistory.set(false)
        expanded.set(false)
    }

    fun setHistoryListener(listener: SearchHistoryPanel.SearchHistoryListener) {
        this.listener = listener
    }

    fun setExpandListener(listener: SearchHistoryPanel.ExpandListener) {
        this.expandListener = listener
    }

    /**
     * History is hidden even when no listener is set to clear it.
     */
    fun onClearClick(view: View) {
        if (listener != null) {
            listener!!.onClearHistory()
        }
        showHistory.set(false)
    }

    fun onExpandClick(view: View) {
        // The flag is set before notifying, and is set even when no expand listener exists.
        // onCollapseClick mirrors this with false.
        expanded.set(true)
        if (expandListener != null) {
            expandListener!!.onExpandChanged(true)
        }
    }

    fun onCollapseClick(view: View) {
        expanded.set(false)
        if (expandListener != null) {
            expandListener!!.onExpandChanged(false)
        }
    }
}
