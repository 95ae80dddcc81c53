/*
 * Lets any Throwable call addSuppressed, handing both throwables to ThrowableSupport.
 */
@file:JvmName("Throwables")
@file:JvmMultifileClass

package zalrenix

/**
 * 将 [exception] 添加为当前异常的被抑制异常
 */
fun Throwable.addSuppressed(exception: Throwable) {
    ThrowableSupport.addSuppressed(this, exception)
}
