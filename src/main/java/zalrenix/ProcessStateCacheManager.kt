/*
 * Tracks a per-process stamp and uses it to save and restore state records in the guest database.
 * A caller first finds the target process through updateProcessState, which hands a StampGenerator
 * to the IO executor. Once the stamp is set, the first non-null stamp triggers one StateRestorer
 * pass over stateKeys. Restored records go to a listener registered through requestState, or wait
 * in cachedStates until one asks, and both maps share the stateListeners lock. saveState writes
 * through StateSaver and saves nothing until the stamp exists.
 */
package zalrenix

import android.app.ActivityManager
import android.content.Context
import com.tencent.radio.common.process.StateInspector
import com.tencent.radio.common.process.StateTable
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

object ProcessStateCacheManager {
    /**
     * Written by StampGenerator on the IO executor and read by StateSaver; it is null until a
     * stamp is read, and goes back to null if a later read fails.
     */
    @Volatile
    internal var processStamp: String? = null
    /**
     * This map and cachedStates are only touched inside synchronized(stateListeners).
     */
    internal val stateListeners = HashMap<String, StateListener>()
    internal val cachedStates = HashMap<String, StateTable>()
    /**
     * StateRestorer runs one query per key, in this order.
     */
    internal val stateKeys: List<String> = listOf(
        "KEY_PLAY_LOGIC_PROGRAM",
        "KEY_PLAY_LOGIC_STATE",
        "KEY_PLAY_LOGIC",
        "KEY_NET_SWITCH_LOGIC",
        "KEY_BROADCAST_LOGIC_DEMAND",
        "KEY_BROADCAST_LOGIC_LIVE",
        "KEY_ASMR",
        "KEY_DANMU",
        "KEY_PROGRAM_SHOW",
        "KEY_REPORT_LOGIC",
        "KEY_TIMER_LOGIC"
    )
    /**
     * Lets only the first non-null stamp start a restore; later stamp changes never restore again.
     */
    private val restoreScheduled = AtomicBoolean(false)

    fun updateProcessState(context: Context, targetProcessName: String, delayMillis: Long) {
        val pid = findProcessPid(context, targetProcessName)
        // Example: with a delay of 500 and the process not yet running, one retry is posted for
        // 500 ms later. A found pid or a zero delay refreshes at once, and a pid of -1 there makes
        // refreshProcessStamp search again and give up.
        if (delayMillis <= 0 || pid >= 0) {
            refreshProcessStamp(context, targetProcessName, pid)
        } else {
            MainThreadUtils.postDelayedToMain(DelayedStateUpdate(context, targetProcessName), delayMillis)
        }
    }

    fun requestState(key: String, listener: StateListener) {
        // A state restored before the listener came is handed over at once; otherwise the listener waits for the restore
        val cached = synchronized(stateListeners) {
            cachedStates.remove(key) ?: run {
                stateListeners[key] = listener
                null
            }
        }
        if (cached != null) {
            listener.onGetState(cached)
        }
    }

    fun removeStateListener(key: String) {
        synchronized(stateListeners) {
            stateListeners.remove(key)
        }
    }

    fun saveState(inspector: StateInspector) {
        AppRuntime.getInstance().ioExecutor.submit(StateSaver(inspector))
    }

    /**
     * A pid of zero or below means search by name; true only means the stamp read was queued.
     */
    internal fun refreshProcessStamp(context: Context, processName: String, pid: Int = -1): Boolean {
        val targetPid = if (pid <= 0) findProcessPid(context, processName) else pid
        return if (targetPid == -1) {
            Logger3.info("ProcessStateCacheManager", "can not find process $processName")
            false
        } else {
            AppRuntime.getInstance().ioExecutor.submit(StampGenerator(targetPid, processName))
            true
        }
    }

    private fun findProcessPid(context: Context, processName: String): Int {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = manager.runningAppProcesses ?: return -1
        return processes.firstOrNull { it?.processName == processName }?.pid ?: -1
    }

    // The stamp is the pid joined with the 22nd field of /proc/<pid>/stat
    internal fun readProcessStamp(pid: Int): String? {
        var stamp: String? = null
        var process: Process? = null
        var reader: BufferedReader? = null
        try {
            process = Runtime.getRuntime().exec("cat /proc/$pid/stat")
            val builder = StringBuilder()
            reader = BufferedReader(InputStreamReader(process.inputStream))
            while (true) {
                val line = reader.readLine() ?: break
                builder.append(line)
            }
            val fields = builder.toString().trim().split(' ')
            if (fields.size >= 22) {
                val field = fields[21]
                if (!field.isEmpty()) {
                    stamp = "${pid}_$field"
                }
            }
        } catch (e: Exception) {
            Logger3.warn("ProcessStateCacheManager", "fetchProcessStamp failed", e)
        } finally {
            IoUtils.closeQuietly(reader)
            try {
                process?.destroy()
            } catch (ignored: Throwable) {
            }
        }
        return stamp
    }

    internal fun scheduleRestore(stamp: String?) {
        if (stamp != null && restoreScheduled.compareAndSet(false, true)) {
            AppRuntime.getInstance().ioExecutor.submit(StateRestorer(stamp))
        }
    }
}
