/*
 * Holds a beacon count for data binding, once as a plain number string and once as a description
 * string followed by the number. setBeaconCount ignores negative counts, and the constructor
 * starts both at 0.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class LiveBeaconViewModel extends ChildPanelVM {
    private ObservableField<String> countValue = new ObservableField<>();
    public ObservableField<String> countText = new ObservableField<>();

    public LiveBeaconViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        setBeaconCount(0);
    }

    public void setBeaconCount(long count) {
        if (count < 0) {
            return;
        }
        countValue.set(String.valueOf(count));
        countText.set(RadioUtil.getString(R.string.av_live_beacon_count_content_desc) + count);
    }

    public ObservableField<String> getCountValue() {
        return countValue;
    }
}
