/*
 * Holds the list state for a page of special anchors: renderAnchors replaces the adapter's data
 * and appendAnchors adds more to it, while the view reaches the adapter and the loading flag
 * through the getters. The adapter is built once from the fragment and kept for the life of the
 * view model.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;

import java.util.ArrayList;

public class AnchorListViewModel extends BaseViewModel {
    private ObservableBoolean loadingState = new ObservableBoolean(false);
    private IssueAdapter2 adapter;
    private FrameLoading loadingView;

    public AnchorListViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        adapter = new IssueAdapter2(fragment);
    }

    public void renderAnchors(ArrayList<SpecialAnchorItem> anchors) {
        Logger3.debug("SpecialAnchorViewModel", "renderView");
        adapter.setData11(anchors);
    }

    public void appendAnchors(ArrayList<SpecialAnchorItem> moreAnchors) {
        adapter.addData7(moreAnchors);
    }

    public ObservableBoolean getLoadingState() {
        return loadingState;
    }

    public IssueAdapter2 getAdapter() {
        return adapter;
    }

    /**
     * Both loading calls do nothing while no loading view is present.
     */
    public void startLoading() {
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    public void stopLoading() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }
}
