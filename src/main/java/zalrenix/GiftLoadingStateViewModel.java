/*
 * Holds three bound flags for loading, content and empty, set together by showLoading, hideLoading
 * and showEmpty. showEmpty also raises the loading flag. stopLoading clears only the loading flag,
 * so it leaves the empty or content flag as it was.
 */
package zalrenix;

import androidx.databinding.ObservableBoolean;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class GiftLoadingStateViewModel extends BaseViewModel {

    private ObservableBoolean loadingFlag = new ObservableBoolean(false);
    private ObservableBoolean emptyFlag = new ObservableBoolean(false);
    private ObservableBoolean contentFlag = new ObservableBoolean(false);

    public GiftLoadingStateViewModel(RadioBaseFragment fragment) {
        super(fragment);
    }

    public ObservableBoolean getLoadingFlag() {
        return loadingFlag;
    }

    public ObservableBoolean getEmptyFlag() {
        return emptyFlag;
    }

    public ObservableBoolean getContentFlag() {
        return contentFlag;
    }

    public void showLoading() {
        loadingFlag.set(true);
        contentFlag.set(true);
        emptyFlag.set(false);
    }

    public void hideLoading() {
        loadingFlag.set(false);
        contentFlag.set(true);
        emptyFlag.set(false);
    }

    public void showEmpty() {
        loadingFlag.set(true);
        contentFlag.set(false);
        emptyFlag.set(true);
    }

    public void stopLoading() {
        loadingFlag.set(false);
    }   
}
