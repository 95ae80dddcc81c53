/*
 * Same as FunctionClickListener: forwards each click to the given lambda.
 */
package zalrenix

import android.view.View

class FunctionClickListenerAlt(private val action: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        action(v)
    }
}
