@file:JvmName("LazyFacade")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zalrenix

import kotlin.SynchronizedLazyImpl

/**
 * 创建一个线程安全的懒加载值, 由 [initializer] 提供实例
 */
fun <T> lazy(initializer: () -> T): LazyValue<T>
        = SynchronizedLazyImpl(initializer) as LazyValue<T>
