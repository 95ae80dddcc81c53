package zalrenix;

import android.view.View;

import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.UUID;

/**
 * The free-flow test page: the host and channel URL to test with (edited on the page) and the
 * trace id of this test run.
 */
public class FreeFlowTestViewModel extends FragmentViewModel {
    public final ObservableField<String> host = new ObservableField<>("");
    public final ObservableField<String> channelUrl = new ObservableField<>("");
    public final ObservableField<String> traceId = new ObservableField<>("");
    private View.OnClickListener onTestClickListener;

    public FreeFlowTestViewModel(RadioBaseFragment fragment) {
        super(fragment);
    }

    /** Starts a test run with a new trace id. */
    public void init() {
        traceId.set(UUID.randomUUID().toString());
    }

    public void setOnTestClickListener(View.OnClickListener listener) {
        this.onTestClickListener = listener;
    }

    public void onTestClick(View view) {
        if (onTestClickListener != null) {
            onTestClickListener.onClick(view);
        }
    }
}
