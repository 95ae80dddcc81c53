/*
 * Holds the observable state a pull-to-refresh list binds to: adapter, refresh mode, footer
 * result, empty-view setup, loading flags, paddings, header, scroll settings and the refresh and
 * load-more listeners. Owners push changes through the setters and the bound view reads the
 * getters; no loading happens here. setFooterState and setEmptyConfig wrap their arguments in new
 * value objects, and notifyDataChanged forces a change event, so repeated identical calls still
 * reach observers.
 */
package zalrenix;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public class ListViewModel extends FragmentViewModel {
    private ObservableField<ListAdapter> adapter = new ObservableField<>();
    /**
     * Defaults to pull-down refresh; GiftSenderRankVM switches it to DISABLED.
     */
    private ObservableField<PullToRefreshBase.Mode> mode = new ObservableField<>(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    private ObservableField<RefreshResult> footerState = new ObservableField<>();
    private ObservableField<EmptyViewState> emptyConfig = new ObservableField<>();
    /**
     * Starts true and is forced back to true whenever setLoadMoreListener is called.
     */
    private ObservableBoolean loadMoreEnabled = new ObservableBoolean(true);
    private ObservableBoolean loadingMore = new ObservableBoolean(false);
    /**
     * This class only ever sets it to true, so observers should treat each event as a signal
     * rather than read the value.
     */
    private ObservableField<Boolean> dataChanged = new ObservableField<>();
    private ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Taken in pixels from the mini bar dimension resource; no setter changes it.
     */
    private ObservableInt miniBarHeight = new ObservableInt(RadioUtil.getDimensionPixelSize2(R.dimen.mini_bar_height));
    /**
     * paddingBottom and bottomPadding are separate fields with their own getters and setters.
     */
    private ObservableInt paddingBottom = new ObservableInt();
    private ObservableBoolean layoutRtl = new ObservableBoolean(false);
    private ObservableInt selection = new ObservableInt();
    private ObservableField<View> headerView = new ObservableField<>();
    private ObservableField<AbsListView.OnScrollListener> scrollListener = new ObservableField<>();
    private ObservableInt bottomPadding = new ObservableInt();
    private ObservableBoolean scrollEnabled = new ObservableBoolean(true);
    private ObservableInt scrollPosition = new ObservableInt();
    private ObservableField<View> emptyView = new ObservableField<>();
    /**
     * Plain fields, not observable: set them before the view reads them, because later changes
     * raise no event.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener;
    private RadioPullToRefreshListView.OnLoadMoreListener loadMoreListener;

    public ListViewModel(RadioBaseFragment radioBaseFragment) {
        super(radioBaseFragment);
    }

    /**
     * Setting the same adapter instance again sends no change event, as ObservableField notifies
     * only when the reference changes.
     */
    public void setAdapter(ListAdapter listAdapter) {
        this.adapter.set(listAdapter);
    }

    public ObservableField<ListAdapter> getAdapter() {
        return this.adapter;
    }

    public ObservableField<PullToRefreshBase.Mode> getMode() {
        return this.mode;
    }

    public PullToRefreshBase.OnRefreshListener2 getRefreshListener() {
        return this.refreshListener;
    }

    public RadioPullToRefreshListView.OnLoadMoreListener getLoadMoreListener() {
        return this.loadMoreListener;
    }

    public void setSelection(int position) {
        this.selection.set(position);
    }

    public ObservableInt getSelection() {
        return this.selection;
    }

    public ObservableField<RefreshResult> getFooterState() {
        return this.footerState;
    }

    public ObservableBoolean getLoadMoreEnabled() {
        return this.loadMoreEnabled;
    }

    public ObservableBoolean getLoadingMore() {
        return this.loadingMore;
    }

    public ObservableField<EmptyViewState> getEmptyConfig() {
        return this.emptyConfig;
    }

    public ObservableBoolean getLoading() {
        return this.loading;
    }

    public ObservableField<Boolean> getDataChanged() {
        return this.dataChanged;
    }

    public ObservableInt getMiniBarHeight() {
        return this.miniBarHeight;
    }

    public ObservableInt getPaddingBottom() {
        return this.paddingBottom;
    }

    public ObservableField<View> getHeaderView() {
        return this.headerView;
    }

    public void setHeaderView(View view) {
        this.headerView.set(view);
    }

    public ObservableField<AbsListView.OnScrollListener> getScrollListener() {
        return this.scrollListener;
    }

    public void setScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.scrollListener.set(onScrollListener);
    }

    public ObservableBoolean getLayoutRtl() {
        return this.layoutRtl;
    }

    public void setLayoutRtl(boolean isLayoutRtl) {
        this.layoutRtl.set(isLayoutRtl);
    }

    /**
     * The hasMore argument is stored in RefreshResult.loadingFinish. Each call creates a new object,
     * so observers are notified even when the values repeat.
     */
    public void setFooterState(boolean isSuccess, boolean hasMore, String errorMessage) {
        RefreshResult footerState = new RefreshResult(isSuccess, hasMore, errorMessage);
        this.footerState.set(footerState);
    }

    /**
     * ObservableBoolean notifies only when the value changes, so two false calls in a row give one
     * event.
     */
    public void setLoadMoreEnabled(boolean hasMore) {
        this.loadMoreEnabled.set(hasMore);
    }

    public void setLoadingMore(boolean hasMore) {
        this.loadingMore.set(hasMore);
    }

    public void setEmptyConfig(int layout, int imgRes, String title, String emptyHint) {
        // Passes null button text and listener, so the empty view gets no button.
        setEmptyConfig(layout, imgRes, title, emptyHint, null, null);
    }

    public void setEmptyConfig(int layout, int imgRes, String title, String emptyHint, String buttonText, View.OnClickListener buttonClickListener) {
        EmptyViewState emptyConfig = new EmptyViewState(layout, imgRes, title, emptyHint, buttonText, buttonClickListener);
        this.emptyConfig.set(emptyConfig);
    }

    /**
     * stopLoading and startLoading toggle the list's own loading flag; GiftSenderRankVM keeps a
     * separate loadingState next to it.
     */
    public void stopLoading() {
        this.loading.set(false);
    }

    public void startLoading() {
        this.loading.set(true);
    }

    public void notifyDataChanged() {
        this.dataChanged.set(true);
        // Forces observers to refresh even when the value is unchanged.
        this.dataChanged.notifyChange();
    }

    /**
     * Registering a listener also turns load more back on, undoing any earlier
     * setLoadMoreEnabled(false).
     */
    public void setLoadMoreListener(RadioPullToRefreshListView.OnLoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
        this.loadMoreEnabled.set(true);
    }

    public void setRefreshListener(PullToRefreshBase.OnRefreshListener2 listener) {
        this.refreshListener = listener;
    }

    public void setMode(PullToRefreshBase.Mode mode) {
        this.mode.set(mode);
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom.set(paddingBottom);
    }

    public ObservableInt getBottomPadding() {
        return this.bottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding.set(bottomPadding);
    }

    public ObservableBoolean getScrollEnabled() {
        return this.scrollEnabled;
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled.set(enabled);
    }

    public ObservableInt getScrollPosition() {
        return this.scrollPosition;
    }

    public void setScrollPosition(int position) {
        this.scrollPosition.set(position);
    }

    public ObservableField<View> getEmptyView() {
        return this.emptyView;
    }

    public void setEmptyView(View view) {
        this.emptyView.set(view);
    }

    /**
     * Only one header is kept: each call replaces the previous view instead of adding another.
     */
    public void addHeaderView(View view) {
        setHeaderView(view);
    }

    /**
     * Value object for the empty view; its fields are public and mutable, but both setEmptyConfig
     * overloads build a fresh instance each call.
     */
    public static class EmptyViewState {
        public String buttonText;
        public View.OnClickListener buttonViewOnClickListener;
        public int emptyImage;
        public String emptyText;
        public String emptyTitleText;
        public int layout;

        EmptyViewState(int iLayout, int iEmptyImage, String iEmptyTitle, String iEmptyText, String iButtonText, View.OnClickListener iButtonViewOnClickListener) {
            this.layout = iLayout;
            this.emptyImage = iEmptyImage;
            this.emptyTitleText = iEmptyTitle;
            this.emptyText = iEmptyText;
            this.buttonText = iButtonText;
            this.buttonViewOnClickListener = iButtonViewOnClickListener;
        }
    }

    /**
     * Built only by setFooterState; isSuccess and errorMessage describe the last load.
     */
    public static class RefreshResult {
        public String errorMessage;
        public boolean isSuccess;
        public boolean loadingFinish;

        RefreshResult(boolean iIsSuccess, boolean iLoadingFinish, String iErrorMessage) {
            this.isSuccess = iIsSuccess;
            this.loadingFinish = iLoadingFinish;
            this.errorMessage = iErrorMessage;
        }
    }
}
