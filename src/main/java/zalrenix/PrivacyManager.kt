/*
 * Holds the process-wide privacy state and keeps it in step across the app's processes through
 * broadcasts limited to its own package. After the one allowed attach, the primary instance owns
 * the state. Its setState persists the state in the store and broadcasts it, and it answers
 * request broadcasts from secondaries. Secondaries load the stored value, ask the primary for the
 * current one, and apply whatever it sends. Every real change reaches the registered listeners,
 * including the two filters behind isEventBlocked and isDexPathBlocked.
 */
package zalrenix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.tencent.component.privacy.PrivacyState

import java.util.concurrent.atomic.AtomicReference

class PrivacyManager private constructor() {

    companion object {
        private val TAG = PrivacyManager::class.simpleName
        /**
         * Action and extra names are built from the simple class name, e.g.
         * "PrivacyManager_action_sync_state".
         */
        private val ACTION_SYNC_STATE = "${TAG}_action_sync_state"
        private val ACTION_REQUEST_STATE = "${TAG}_action_request_state"

        private val EXTRA_STATE = "${TAG}_extra_state"

        private val instanceLazy = lazy { PrivacyManager() }

        @JvmStatic
        fun getInstance(): PrivacyManager {
            return instanceLazy.value
        }
    }

    /**
     * Set once by attach. The compare-and-set against null is what makes a second attach throw,
     * and getContext reads it to detect an unattached manager.
     */
    private val appContext = AtomicReference<Context?>(null)
    /**
     * Starts as DENIED without notifying anyone, so listeners hear nothing until the state first
     * differs from DENIED.
     */
    private val state = AtomicReference(PrivacyState.DENIED)

    private val eventFilter =
            LazyPrivacyFilter<String>(PrivacyFilter.NotAllowedFilter())

    /**
     * Dex path checks wait off the main thread instead of rejecting. 3000 ms is the watchdog
     * timeout, giving a 300 ms start delay.
     */
    private val dexPathFilter =
            LazyPrivacyFilter<String>(PrivacyFilter.TimeoutBlockingFilter(false, 3000L))

    private lateinit var store: PrivacyStore

    /**
     * Stays false until attach sets it, so setState throws on an unattached manager.
     */
    private var primary: Boolean = false

    private val listeners = mutableListOf<PrivacyStateListener>()

    /**
     * The filters are registered from construction on, since the blocking filter learns the state
     * only from these callbacks.
     */
    init {
        addListener(eventFilter)
        addListener(dexPathFilter)
    }

    fun attach(context: Context, primary: Boolean, store: PrivacyStore?) {
        if (!appContext.compareAndSet(null, context.applicationContext)) {
            throw IllegalStateException("Manager can ONLY be attached once")
        }
        this.store = store ?: PrivacyStore.PrivacyStoreImpl(context, "pref_privacy")
        this.primary = primary

        // If fromId returns null for the stored id, the state is left as is. A restored value
        // other than DENIED notifies the listeners.
        PrivacyState.fromId(this.store.getString("state", PrivacyState.DENIED.id))
                ?.let { updateState(it) }

        // Receivers are registered before the first broadcast or request, so a secondary is
        // already listening when the primary's reply comes.
        registerReceivers(primary)
        if (primary) {
            broadcastState()
        } else {
            requestState()
        }
        AspectLogger.log("${if (primary) "Primary" else "Secondary"} manager attached")
    }

    fun setState(newState: PrivacyState) {
        if (!primary) {
            throw IllegalStateException("This manager is not primary one, or not attached")
        }

        // Persisting and broadcasting happen only on a real change; setting the same state again
        // does nothing.
        if (updateState(newState)) {
            store.putString("state", newState.id)
            broadcastState()
        }
    }

    fun getState(): PrivacyState {
        return state.get()
    }

    /**
     * @return true if state has changed
     */
    private fun updateState(newState: PrivacyState): Boolean {
        // getAndSet swaps atomically, so when two callers race to the same state, only one sees a
        // change and notifies.
        val prev = state.getAndSet(newState)
        if (prev != newState) {
            AspectLogger.log("Privacy state changes from $prev to $newState")
            notifyListeners(prev, newState)
            return true
        }
        return false
    }

    fun isEventBlocked(event: String): Boolean {
        return eventFilter.isBlocked(state.get(), event)
    }

    fun isDexPathBlocked(dexPath: String): Boolean {
        // The filter always returns false, but a thread other than the main thread may wait here
        // while the state is not ALLOWED.
        return dexPathFilter.isBlocked(state.get(), dexPath)
    }

    fun addListener(listener: PrivacyStateListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    private fun notifyListeners(from: PrivacyState, to: PrivacyState) {
        // Listeners are copied under the lock and called outside it. A callback can then add
        // listeners without deadlocking or disturbing this iteration.
        synchronized(listeners) { listeners.toTypedArray() }.forEach {
            it.onPrivacyStateChanged(from, to)
        }
    }

    private fun getContext(): Context {
        return appContext.get() ?: throw IllegalStateException("This manager has not been attached")
    }

    private fun requestState() {
        val context = getContext()
        // setPackage limits delivery to this app's own package.
        context.sendBroadcast(Intent(ACTION_REQUEST_STATE).setPackage(context.packageName))
    }

    private fun broadcastState() {
        val context = getContext()
        context.sendBroadcast(Intent(ACTION_SYNC_STATE).setPackage(context.packageName)
                                      .putExtra(EXTRA_STATE, getState().id))
    }

    private fun registerAppReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        val context = getContext()
        // RECEIVER_NOT_EXPORTED exists only from API 33. It keeps other apps from delivering these
        // actions; below API 33 the app's signature permission does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter, "${context.packageName}.permission.broadcast", null)
        }
    }

    private fun registerReceivers(primary: Boolean) {
        if (primary) {
            registerAppReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    AspectLogger.log("Receive state sync request")
                    broadcastState()
                }
            }, IntentFilter(ACTION_REQUEST_STATE))
        } else {
            registerAppReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // client receive server's sync action.
                    val newState = intent?.getStringExtra(EXTRA_STATE)
                            ?.let { PrivacyState.fromId(it) }
                    AspectLogger.log("Receive new state $newState")
                    newState?.let { updateState(it) }
                }
            }, IntentFilter(ACTION_SYNC_STATE))
        }
    }

    /**
     * Passes both calls through unchanged to the wrapped filter.
     */
    private class LazyPrivacyFilter<T>(@Volatile private var wrapped: PrivacyFilter<T>) : PrivacyFilter<T> {

        @Volatile
        private var initialized = false

        private fun ensureInitialized() {
            if (!initialized) {
                synchronized(this) {
                    initialized = true
                }
            }
        }

        override fun onPrivacyStateChanged(from: PrivacyState, to: PrivacyState) {
            ensureInitialized()
            wrapped.onPrivacyStateChanged(from, to)
        }

        override fun isBlocked(state: PrivacyState, event: T): Boolean {
            ensureInitialized()
            return wrapped.isBlocked(state, event)
        }
    }
}
