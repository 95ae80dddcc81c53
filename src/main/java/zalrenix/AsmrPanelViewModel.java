/*
 * Wraps the ASMR sound layout and its bottom control bar, both taken from the page binding in the
 * constructor. loadSounds forwards sound data to the layout, and getShareBizList reads back the
 * play info the layout holds for sharing. release hands off to the control bar's resource cleanup.
 * Clicks go to a single settable listener, and setControlVisible animates the bar in or out.
 */
package zalrenix;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.tencent.radio.asmr.download.AsmrSoundItem;
import com.tencent.radio.asmr.download.AsmrSourceLocation;
import com.tencent.radio.asmr.view.AsmrLayout;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

import javax.annotation.Nonnull;

/**
 * ASMR声音面板
 */

public class AsmrPanelViewModel extends FragmentViewModel {

    public final AsmrPageBottomBarViewModel controlViewModel;
    public final ObservableBoolean visible = new ObservableBoolean();

    private View.OnClickListener clickListener;

    private AsmrLayout asmrLayout;

    public AsmrPanelViewModel(@NonNull RadioBaseFragment fragment, AsmrPageBinding binding) {
        super(fragment);
        // The control bar view model is created once here and kept for the panel's life; release()
        // delegates to its releaseResources.
        controlViewModel = new AsmrPageBottomBarViewModel(fragment, binding);
        asmrLayout = binding.asmrLayout;
    }

    public void loadSounds(@NonNull ArrayList<Pair<Integer, AsmrSoundItem>> dataList, @Nullable ArrayList<AsmrSourceLocation> locationArrayList, String resourceType) {
        // Each sound is paired with an Integer, and the location list may be null; the layout
        // receives the lists and resource type unchanged.
        asmrLayout.setSoundList(dataList, locationArrayList, resourceType);
    }

    public void release() {
        controlViewModel.releaseResources();
    }

    @Nonnull
    public ArrayList<AsmrPlayInfo> getShareBizList() {
        return asmrLayout.getAsmrShareBizList();
    }

    public void onClick(View view) {
        // Without a listener, clicks are ignored.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setControlVisible(boolean visible) {
        if (controlViewModel != null) {
            controlViewModel.animateBar(visible);
        }
    }
}
