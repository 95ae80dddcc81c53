/*
 * Holds the album name and description shown in the running album info header as observable
 * strings for binding; tapping the info area closes the hosting page through finishHost.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * RunningHeaderViewModel : 集合VM
 */
public class RunningHeaderViewModel extends FragmentViewModel
{
    public ObservableField<String> description = new ObservableField<>();
    public ObservableField<String> albumName = new ObservableField<>();

    public RunningHeaderViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void setTexts(String albumName, String description) {
        this.description.set(description);
        this.albumName.set(albumName);
    }

    public void clearTexts() {
        // Empty strings are set rather than null, so the bound texts show blank.
        this.description.set("");
        this.albumName.set("");
    }

    public void onInfoClick(View view) {
        fragment.finishHost();
    }
}
