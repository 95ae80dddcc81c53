/*
 * Fragment-scoped view model that bundles two child view models for one fragment: an album item
 * view model whose concrete class depends on an int mode, and a GoodCommentVM.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class DualModuleViewModel extends FragmentViewModel {
    public final AlbumItemViewModel primaryViewModel;
    public final GoodCommentVM secondaryViewModel;

    public DualModuleViewModel(@NonNull RadioBaseFragment fragment, int primaryViewModel) {
        super(fragment);
        this.primaryViewModel = createPrimaryViewModel(fragment, primaryViewModel);
        this.secondaryViewModel = new GoodCommentVM(fragment);
    }

    private AlbumItemViewModel createPrimaryViewModel(@NonNull RadioBaseFragment fragment, int primaryViewModel) {
        // Mode 2 yields a RecommendTabPicLeftTextRightViewModel; every other value, including 0 or
        // negatives, falls back to a plain AlbumItemViewModel.
        switch (primaryViewModel) {
            case 2:
                AlbumItemViewModel realViewModel = new RecommendTabPicLeftTextRightViewModel(fragment);
                return realViewModel;
            default:
                AlbumItemViewModel realViewModel2 = new AlbumItemViewModel(fragment);
                return realViewModel2;
        }
    }
}
