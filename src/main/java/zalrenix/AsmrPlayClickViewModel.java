/*
 * Handles the play button on the pack-editing screen: a click calls the adapter's deleteSelected
 * and closes the fragment only when the fragment is valid and that call returns true.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * ASMR播放点击ViewModel
 */

public class AsmrPlayClickViewModel extends FragmentViewModel {

    public final AsmrEditPackAdapter playController;

    public AsmrPlayClickViewModel(@NonNull RadioBaseFragment fragment, @NonNull AsmrEditPackAdapter adapter) {
        super(fragment);
        playController = adapter;
    }

    public void onPlayClick(View view) {
        // Because of short-circuit evaluation, deleteSelected is not called at all when the
        // fragment is no longer valid.
        if (RadioUtil.isFragmentValid(fragment) && playController.deleteSelected()) {
            fragment.finish();
        }
    }
}
