/*
 * Decides whether a privacy-gated event may go on, given the current privacy state. One filter
 * rejects anything that is not ALLOWED. The other never rejects, but parks the calling thread on a
 * lock condition until a change to ALLOWED, or the watchdog callback, wakes it. Filters learn
 * about state changes through the listener callback, which does nothing by default.
 */
package zalrenix

import android.os.Looper

import com.tencent.component.privacy.PrivacyState

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

interface PrivacyFilter<in T> : PrivacyStateListener {

    override fun onPrivacyStateChanged(from: PrivacyState, to: PrivacyState) {
        // noop
    }

    fun isBlocked(state: PrivacyState, event: T): Boolean

    /**
     * Block thread until privacy state changes or watchdog timeout
     */
    class TimeoutBlockingFilter<in T>(
            private val allowOnMainThread: Boolean,
            private val timeoutMs: Long) : PrivacyFilter<T> {

        private val lock = ReentrantLock()
        private val condition = lock.newCondition()

        /**
         * Last state reported to onPrivacyStateChanged, guarded by lock.
         */
        private var latestState: PrivacyState? = null

        /**
         * Built only on first use, and only when timeoutMs is positive. Its callback logs and then
         * wakes every parked thread, whatever the privacy state is.
         */
        private val watchdog by lazy {
            if (timeoutMs > 0L) {
                PrivacyWatchdog(Looper.getMainLooper(), timeoutMs).apply {
                    setCallback {
                        AspectLogger.log(
                                "Signal all blocked threads because main thread is blocked over ${timeoutMs}ms")
                        signalWaiters()
                    }
                }
            } else {
                null
            }
        }

        private fun blockUntilSignal(block: (() -> Any?)?) {
            lock.withLock {
                // The check runs under the lock against the state last recorded by
                // onPrivacyStateChanged. A change to ALLOWED that lands after the caller read its
                // state therefore skips the wait rather than missing the signal. While no change
                // has been recorded, latestState is null and the thread waits.
                if (latestState != PrivacyState.ALLOWED) {
                    block?.invoke(); condition.await()
                }
            }
        }

        private fun signalWaiters(block: (() -> Any?)? = null) {
            lock.withLock { block?.invoke(); condition.signalAll() }
        }

        /**
         * Delay passed to the watchdog's start, a tenth of the timeout: 3000 ms gives 300 ms.
         */
        private val signalDelayMs = (timeoutMs * 0.1f).toLong()

        /**
         * Always returns false, so any holding back happens as waiting inside this call. On the
         * main thread with allowOnMainThread false, it returns at once without waiting.
         */
        override fun isBlocked(state: PrivacyState, event: T): Boolean {
            if (!allowOnMainThread && Thread.currentThread() == Looper.getMainLooper().thread) {
                return false
            }
            if (state != PrivacyState.ALLOWED) {
                AspectLogger.log("Thread[${Thread.currentThread().name}] is blocked due to Privacy state $state with event $event")
                blockUntilSignal { watchdog?.start(signalDelayMs) }
                AspectLogger.log("Thread[${Thread.currentThread().name}] is awake with event $event")
            }
            return false
        }

        /**
         * Records the new state before signalling, so threads that arrive later see ALLOWED and
         * skip the wait.
         */
        override fun onPrivacyStateChanged(from: PrivacyState, to: PrivacyState) {
            lock.withLock { latestState = to }
            if (to == PrivacyState.ALLOWED) {
                AspectLogger.log("Signal all blocked threads when privacy state changes to $to")
                signalWaiters { watchdog?.signal() }
            }
        }

        companion object
    }

    /**
     * If state is ALLOWED, allow event flow continue. Otherwise event is blocked immediately.
     */
    class NotAllowedFilter<in T> : PrivacyFilter<T> {
        /**
         * Rejects every state except ALLOWED.
         */
        override fun isBlocked(state: PrivacyState, event: T): Boolean {
            return state != PrivacyState.ALLOWED
        }
    }
}
