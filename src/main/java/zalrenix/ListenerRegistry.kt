/*
 * Contract for setting nullable dismiss and back listeners on a component.
 */
package zalrenix

interface ListenerRegistry {
    interface DismissListener {
        fun onDismiss()
    }

    interface BackListener {
        fun onBack()
    }

    fun setOnDismissListener(listener: DismissListener?)

    fun setOnBackListener(listener: BackListener?)
}
