package zalrenix

import android.content.Context

/**
 * Key-value store for the privacy state. [PrivacyStoreImpl] keeps it in a private preferences file.
 */
interface PrivacyStore {
    fun getString(key: String, default: String): String
    fun putString(key: String, value: String)

    class PrivacyStoreImpl(context: Context, name: String) : PrivacyStore {
        private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

        override fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default

        override fun putString(key: String, value: String) {
            prefs.edit().putString(key, value).apply()
        }
    }
}
