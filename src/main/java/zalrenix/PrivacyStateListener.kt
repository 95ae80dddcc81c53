/*
 * Receives the previous and new privacy state when it changes.
 */
package zalrenix

import com.tencent.component.privacy.PrivacyState

interface PrivacyStateListener {
    fun onPrivacyStateChanged(from: PrivacyState, to: PrivacyState)
}
