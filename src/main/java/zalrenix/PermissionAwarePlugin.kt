/*
 * Lets a plugin ask for Android permissions through the RadioWebViewFragment shown in the
 * activity's content view, passing itself along; onPermissionsResult does nothing unless a
 * subclass overrides it.
 */
package zalrenix

import androidx.fragment.app.FragmentActivity
import com.tencent.radio.web.RadioWebViewFragment

internal open class PermissionAwarePlugin : BasePlugin() {

    /**
     * Both casts throw if the activity is not a FragmentActivity or the content fragment is not a
     * RadioWebViewFragment.
     */
    fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        val activity = runtime.activity
        val fragment = (activity as FragmentActivity).supportFragmentManager.findFragmentById(android.R.id.content)
        (fragment as RadioWebViewFragment).requestPluginPermissions(permissions, requestCode, this)
    }

    open fun onPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // No-op by default.
    }

}
