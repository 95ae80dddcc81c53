/*
 * Keeps a bounded set by storing each element as an LruCache key mapped to one shared marker, so
 * the least recently used keys are evicted beyond size entries.
 */
package zalrenix

import androidx.collection.LruCache

/**
 * 在LruCache类的基础上，提供一个LRU（Least Recently Used 最近最少使用法）集合
 */
class LruSet<E>(size: Int) {

    companion object {
        private val PRESENT_MARKER = Object()
    }

    private val cache: LruCache<E, Any> = LruCache(size)

    fun add(element: E?) {
        if (null != element) {
            cache.put(element, PRESENT_MARKER)
        }
    }

    operator fun contains(element: E?): Boolean{
        // cache.get also marks the element as recently used, and a null element is never stored or
        // found.
        return null != element && cache.get(element) == PRESENT_MARKER
    }
}
