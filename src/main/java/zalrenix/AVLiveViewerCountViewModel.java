/*
 * Holds the viewer count for a live panel as two strings: the formatted count for display, and the
 * same count prefixed with the content-description text.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class AVLiveViewerCountViewModel extends ChildPanelVM
{
    public final ObservableField<String> viewerCountText = new ObservableField<>();
    private ObservableField<String> viewerCountValue = new ObservableField<>();

    public AVLiveViewerCountViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        // Starting at 0 gives both fields text before the first real update.
        setViewerCount(0);
    }

    public void setViewerCount(long viewerCount)
    {
        String formattedCount = RadioUtil.getFormattedString(R.string.av_live_viewer_count, viewerCount);
        viewerCountValue.set(formattedCount);
        // If the formatted text is empty, the value field becomes empty but the described text
        // keeps its previous value.
        if (!TextUtils.isEmpty(formattedCount)) {
            viewerCountText.set(RadioUtil.getString3(R.string.av_live_viewer_count_content_desc) + formattedCount);
        }
    }

    public ObservableField<String> getViewerCountValue()
    {
        return viewerCountValue;
    }
}
