@file:JvmName("LazyFacade")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zalrenix

/**
 * 创建一个线程安全的懒加载值, 由 [initializer] 提供实例
 */
fun <T> lazy(initializer: () -> T): LazyValue<T>
        = kotlin.lazy(initializer).let { impl -> object : LazyValue<T> { override val value: T get() = impl.value } }

/**
 * 让 [LazyValue] 可用作属性委托 (`val x by lazy { ... }`)
 */
operator fun <T> LazyValue<T>.getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): T = value
