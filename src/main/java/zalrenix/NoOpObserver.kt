/*
 * Observer that discards each value, used only to keep a source observed.
 */
package zalrenix

import androidx.lifecycle.Observer

internal object NoOpObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {
        value.hashCode()
    }
}
