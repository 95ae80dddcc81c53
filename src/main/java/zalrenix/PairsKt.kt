/*
 * Builds a Pair from two values, same as the Pair constructor.
 */
package zalrenix

fun <A,B> pairOf(first: A, second: B):Pair<A, B> {
    return Pair(first, second)
}
