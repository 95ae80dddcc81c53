package zalrenix;

import androidx.databinding.ObservableBoolean;

/**
 * State of a list page with a loading view: the list, whether it is loading, whether the loaded
 * list is empty, and whether the loading view shows at all.
 */
public class LoadingViewModel {
    public final ListViewModel listView;
    public final ObservableBoolean loading = new ObservableBoolean(false);
    private final ObservableBoolean empty = new ObservableBoolean(false);
    private final ObservableBoolean visible = new ObservableBoolean(true);

    public LoadingViewModel(ListViewModel listView) {
        this.listView = listView;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableBoolean getEmpty() {
        return empty;
    }

    public ObservableBoolean getVisible() {
        return visible;
    }
}
