/*
 * Binds the fingerPrint attribute to an AsyncAudioButton, passing the string, null included,
 * straight to setFingerprint.
 */
package zalrenix;

import androidx.databinding.BindingAdapter;

import com.tencent.radio.common.widget.AsyncAudioButton;

public class FingerprintBindings {

    @BindingAdapter("fingerPrint")
    public static void bindFingerprint(AsyncAudioButton player, String fingerPrint) {
        player.setFingerprint(fingerPrint);
    }
}
