/*
 * Maps a boolean showLoading attribute onto a FrameLoading view: true starts the loading display
 * and false stops it.
 */
package zalrenix;

import androidx.databinding.BindingAdapter;

import com.tencent.radio.common.widget.FrameLoading;

public class FrameLoadingBindings {

    @BindingAdapter("showLoading")
    public static void bindShowLoading(FrameLoading view, boolean show) {
        if (show) {
            view.startLoading();
        } else {
            view.stopLoading();
        }
    }
}
