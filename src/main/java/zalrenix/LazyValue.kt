/*
 * Read-only holder; the lazy function makes one that computes value on first read.
 */
package zalrenix

/**
 * 一个懒加载器
 */
interface LazyValue<T> {

    val value: T

}
