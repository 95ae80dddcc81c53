/*
 * Adapts a Kotlin function to the androidx arch Function interface.
 */
package zalrenix

import androidx.arch.core.util.Function

class ArchFunctionAdapter(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        return function(input)
    }
}
