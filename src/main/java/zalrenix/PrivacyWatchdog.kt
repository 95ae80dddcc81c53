package zalrenix

import android.os.Handler
import android.os.Looper

/**
 * Watches a looper: once started, it posts a heartbeat to the looper every delay, and when no
 * heartbeat has run for timeoutMs it stops and calls the callback. [signal] stops it without a call.
 */
class PrivacyWatchdog(looper: Looper, private val timeoutMs: Long) {
    private val handler = Handler(looper)
    private var callback: (() -> Unit)? = null
    private var thread: Thread? = null
    @Volatile
    private var lastBeatMs = 0L

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    /** Does nothing while already watching. */
    @Synchronized
    fun start(delayMs: Long) {
        if (thread != null) return
        lastBeatMs = nowMs()
        thread = Thread({ watch(Math.max(delayMs, 1L)) }, "PrivacyWatchdog").apply {
            isDaemon = true
            start()
        }
    }

    @Synchronized
    fun signal() {
        thread?.interrupt()
        thread = null
    }

    private fun watch(stepMs: Long) {
        while (true) {
            synchronized(this) { if (thread !== Thread.currentThread()) return }
            handler.post { lastBeatMs = nowMs() }
            try {
                Thread.sleep(stepMs)
            } catch (e: InterruptedException) {
                return
            }
            if (nowMs() - lastBeatMs > timeoutMs) {
                synchronized(this) {
                    if (thread !== Thread.currentThread()) return
                    thread = null
                }
                callback?.invoke()
                return
            }
        }
    }

    // Wall-clock time, so the watchdog measures real stalls of the looper.
    private fun nowMs() = System.nanoTime() / 1000000L
}
