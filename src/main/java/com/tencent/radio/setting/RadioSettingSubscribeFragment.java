/*
 * Shows the list of subscribed albums with a header switch that turns automatic download on or
 * off. List data arrives as BizResult callbacks routed by id: 2004 carries a GetSubscribeListRsp
 * page, 2024 a stored SubscribeListBiz, and 2057 the result of changing the switch. Pull-down
 * refresh and load-more both go through loadSubscribeList, and the shared commonInfo decides
 * whether a page replaces or extends the adapter's data. The switch starts disabled at half
 * opacity and becomes usable after the first 2004 response, which also supplies its state through
 * openFlag.
 */
package com.tencent.radio.setting;

import EVBEBEX.AlbumInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetSubscribeListRsp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.profile.model.SubscribeListBiz;

import zalrenix.WupCodec;
import zalrenix.AppContext;
import zalrenix.AppRuntime;
import zalrenix.HeaderFooterAdapter;
import zalrenix.LegacyLogger;
import zalrenix.Logger;
import zalrenix.PlaySpecConfig;
import zalrenix.RadioSettingSubscribeBaseBinding;
import zalrenix.RadioUtil;
import zalrenix.ShareLevelViewModel;
import zalrenix.ShareStatTracker;
import zalrenix.StatusBarUtils;
import zalrenix.SubscribeAlbumAdapter;
import zalrenix.ToastUtils;
import zalrenix.AlbumDetailLoader;

import java.util.ArrayList;
import java.util.Collection;

public class RadioSettingSubscribeFragment extends RadioBaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>,
        RadioPullToRefreshListView.OnLoadMoreListener {
    static {
        // Pairs this fragment with RadioSettingActivity when the class is initialized.
        register(RadioSettingSubscribeFragment.class, RadioSettingActivity.class);
    }

    private View rootView;
    private RadioPullToRefreshListView listView;
    private SubscribeAlbumAdapter adapter;
    private HeaderFooterAdapter<SubscribeAlbumAdapter> headerAdapter;
    /**
     * Paging state sent with each list request; a pull-down replaces it with a fresh refresh
     * marker, and each successful 2004 response replaces it with the response's own commonInfo.
     */
    private CommonInfo commonInfo;
    /**
     * Copied from commonInfo.hasMore after each 2004 response; updateAutoSubscribeState uses it
     * when it turns load-more back on.
     */
    private boolean hasMore;
    /**
     * Read once when the fragment is constructed, so every request and stored setting in this
     * instance uses that account id.
     */
    String userId = AppRuntime.getInstance().getAccountContext().getUid();
    /**
     * Set after an album detail page is opened; onResume then reloads the list only if the loader
     * also reports that the collected albums changed.
     */
    private boolean needRefreshOnResume = false;

    private View headerView;
    private ShareLevelViewModel headerViewModel;

    /**
     * Stays disabled until updateAutoSubscribeUi runs after the first 2004 response.
     */
    private ImageView autoSubscribeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LegacyLogger.info("RadioSettingSubscribeFragment", "onCreate()");
        checkReportFromToast();
    }

    private void checkReportFromToast() {
        Bundle bundle = getArguments();
        // Reports only when the caller passed need_report_from_toast as true; no arguments means
        // no report.
        if (bundle != null && bundle.getBoolean("need_report_from_toast")) {
            ShareStatTracker.reportFromToast();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LegacyLogger.info("RadioSettingSubscribeFragment", "onCreateView()");
        rootView = inflater.inflate(R.layout.radio_setting_subscribe_layout, container, false);

        initViews();

        setupViews();
        return rootView;
    }

    private void setupViews() {
        setNavigateUp(true);

        StatusBarUtils.applyTitleBarPadding(rootView);

        setTitle(RadioUtil.getString(R.string.setting_subscribe));
    }

    @Override
    public void onResume() {
        super.onResume();

        // A page that opened no album detail skips the check entirely.
        if (!needRefreshOnResume) {
            return;
        }

        // When the loader reports no change the flag stays set, so the next resume checks again.
        if (AlbumDetailLoader.isNeedRefreshCollectAlbum()) {
            needRefreshOnResume = false;
            listView.startRefresh();
        }
    }

    private void initViews() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        listView = rootView.findViewById(R.id.subscribe_album_list);
        adapter = new SubscribeAlbumAdapter(this);

        // 顶部的推荐设置可以自动下载
        RadioSettingSubscribeBaseBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.radio_setting_subscribe_header_layout,
                (ViewGroup) listView.getRefreshableView(), false);
        headerViewModel = new ShareLevelViewModel(this);
        binding.setViewModel(headerViewModel);

        // The header is inflated against the list's inner view but not attached to it;
        // headerAdapter adds it to the list below.
        headerView = binding.getRoot();

        autoSubscribeButton = headerView.findViewById(R.id.setting_auto_subscribe_button);

        // Disabled and dimmed until updateAutoSubscribeUi runs, so the switch cannot be toggled
        // before the server's state is known.
        autoSubscribeButton.setEnabled(false);

        autoSubscribeButton.setAlpha(0.5f);

        final String switchLabel = RadioUtil.getString(R.string.local_subscribe_download_switch);
        autoSubscribeButton.setContentDescription(RadioUtil.getFormattedString(R.string.setting_switch_unchecked_desc, new Object[]{switchLabel}));
        // Applies the new state at once: the adapter and UI change, the value is stored for this
        // user, and the change is sent through setAutoDownload; a failed 2057 result later reverts
        // it. Example: an unselected button gives checked true, so true is stored and sent, and
        // the "on" stat is reported.
        autoSubscribeButton.setOnClickListener((view) -> {
            boolean checked = !autoSubscribeButton.isSelected();
            updateAutoSubscribeState(checked);

            PlaySpecConfig.setAutoSubscribeEnabled(userId, checked);
            setAutoDownload(checked);

            if (checked) {
                ShareStatTracker.reportAutoDownloadOn();
                view.setContentDescription(RadioUtil.getFormattedString(R.string.setting_switch_checked_desc, new Object[]{switchLabel}));
            } else {
                ShareStatTracker.reportAutoDownloadOff();
                view.setContentDescription(RadioUtil.getFormattedString(R.string.setting_switch_unchecked_desc, new Object[]{switchLabel}));
            }
        });

        updateAutoSubscribeState(PlaySpecConfig.isAutoSubscribeEnabled(userId));

        headerAdapter = new HeaderFooterAdapter<>(adapter);
        headerAdapter.addHeaderView(headerView, null, false);

        listView.getRefreshableView().setAdapter(headerAdapter);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        // Load-more stays off until updateAutoSubscribeState or a 2004 response turns it on.
        listView.setLoadMoreEnabled(false);

        listView.getRefreshableView().setOnItemClickListener((parent, view, position, id) -> {
            // Rows open album details only while auto-download is on; with it off, taps on rows do
            // nothing.
            if (adapter.isAutoDownloadEnabled()) {

                // 减去列表顶部的两个头部项
                final AlbumInfo data = adapter.getAlbum(position - 2);
                // Opens nothing when the position maps to no album or the entry has no album data.
                // Example: position 2 maps to album index 0.
                if (data != null && data.album != null) {
                    LegacyLogger.debug("RadioSettingSubscribeFragment", "start AlbumDetailFragment albumID="
                            + data.album.albumID);

                    Bundle args = new Bundle();
                    // The album goes to AlbumDetailFragment as a WupCodec-encoded byte array under
                    // KEY_ALBUM.
                    args.putByteArray("KEY_ALBUM", WupCodec.encode(data.album));

                    startHostActivity(AlbumDetailFragment.class, args);
                    // Makes the next onResume check whether the list needs reloading.
                    needRefreshOnResume = true;
                }
            }
        });

        // Starts the list refresh, then asks the loader for the stored copy; handleAlbumListResult
        // uses that copy only while the adapter is still empty.
        listView.startRefresh();

        final AlbumDetailLoader service = getUserProfileService();
        if (service != null) {
            service.getSubscribeListFromDb(userId, this);
        }
    }

    /**
     * Keeps the adapter, the button, its description and the header model in step with one value.
     * Load-more is on only when the state is checked and the list has rows, and then it follows
     * hasMore. Example: 5 albums, checked and hasMore false turn load-more off; 0 albums and
     * checked also turn it off.
     */
    private void updateAutoSubscribeState(final boolean checked) {
        adapter.setAutoDownloadEnabled(checked);
        autoSubscribeButton.setSelected(checked);

        autoSubscribeButton.setContentDescription(RadioUtil.getFormattedString(checked ? R.string.setting_switch_checked_desc : R.string.setting_switch_unchecked_desc, new Object[]{RadioUtil.getString(R.string.local_subscribe_download_switch)}));

        headerViewModel.selected.set(checked);

        final boolean albumListNotEmpty = adapter.getCount() > 0;
        final boolean loadMoreEnabled = albumListNotEmpty && checked;
        if (loadMoreEnabled) {
            listView.setLoadMoreEnabled(hasMore);
        } else {
            listView.setLoadMoreEnabled(false);
        }


    }

    /**
     * Runs after every 2004 response. On success the server's state is applied; on failure the
     * current selection is kept. In both cases the button becomes enabled and fully opaque, with a
     * description that matches its selection.
     */
    private void updateAutoSubscribeUi(boolean success, boolean checked) {
        if (success) {
            updateAutoSubscribeState(checked);
        }
        autoSubscribeButton.setEnabled(true);
        autoSubscribeButton.setAlpha(1f);
        autoSubscribeButton.setContentDescription(RadioUtil.getFormattedString(autoSubscribeButton.isSelected() ? R.string.setting_switch_checked_desc : R.string.setting_switch_unchecked_desc, new Object[]{RadioUtil.getString(R.string.local_subscribe_download_switch)}));
    }


    private void setAutoDownload(boolean value) {
        // Fetched from AppRuntime.getService, while the list calls go through
        // getUserProfileService on AppContext; no request is sent when it is null.
        AlbumDetailLoader service = AppRuntime.getInstance().getService(AlbumDetailLoader.class);
        if (service != null) {
            service.doChangeAtDownLoad(value, this);
        }
    }

    /**
     * Acts only on failure: the selection is flipped back, the reverted value is stored for this
     * user, and the server message is shown as a tip. A success keeps the state already applied by
     * the click.
     */
    private void handleSwitchResult(@NonNull BizResult result) {

        if (!result.getSucceed()) {
            // 失败取反
            updateAutoSubscribeState(!autoSubscribeButton.isSelected());
            PlaySpecConfig.setAutoSubscribeEnabled(userId, autoSubscribeButton.isSelected());

            ToastUtils.showTip(getContext(), 2, result.getResultMsg(), 1000);
            Logger.warn("RadioSettingSubscribeFragment", "onAutoDownloadSwitchEnabledRsp: failed, retCode=" + result.getResultCode() + " msg="
                    + result.getResultMsg());
        }
    }

    @Override
    public void onBizResultReceived(BizResult result) {
        super.onBizResultReceived(result);
        // Every result goes to the base class first; ids other than 2004, 2024 and 2057 are
        // ignored here.
        switch (result.getId()) {
            case 2004:
                handleSubscribeResult(result);
                break;
            case 2024:
                handleAlbumListResult(result);
                break;
            case 2057: {
                handleSwitchResult(result);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Fills the adapter from the stored list only when that list has items and the adapter is
     * still empty; in every case the refresh indicator is completed.
     */
    private void handleAlbumListResult(BizResult result) {
        if (result.getSucceed()) {
            final SubscribeListBiz biz = (SubscribeListBiz) result.getData();
            if (biz != null && biz.mRsp != null) {

                final ArrayList<AlbumInfo> list = biz.mRsp.albumList;

                if (RadioUtil.isCollectionEmpty((Collection<?>) list) || !adapter.isEmpty()) {
                    // 缓存未ready或者网络任务已经返回结果，不在使用数据库数据
                    listView.setRefreshComplete(true);
                    return;
                }
                adapter.setData(list);
            }
        }
        listView.setRefreshComplete(true);
    }

    /**
     * The commonInfo sent with the request decides replace or append. Example: a pull-down sends
     * isRefresh 1, so the reply replaces the data. A later load-more sends the commonInfo from
     * that reply, which appends when its isRefresh is 0. A null commonInfo also replaces the data.
     */
    private void handleSubscribeResult(BizResult result) {
        final GetSubscribeListRsp rsp = (GetSubscribeListRsp) result.getData();
        if (result.getSucceed() && rsp != null) {
            final ArrayList<AlbumInfo> list = rsp.albumList;

            if (commonInfo != null && commonInfo.isRefresh == 0) {
                // load
                adapter.appendData(list);
            } else {
                // refresh
                adapter.setData(list);
            }
            // Saved so the next loadSubscribeList continues from this page.
            commonInfo = rsp.commonInfo;

            final AlbumDetailLoader service = getUserProfileService();
            if (service != null) {
                service.saveSubscribeList(new SubscribeListBiz(userId, rsp), this);
            }
            // The switch is on when openFlag is 1; any other value means off.
            updateAutoSubscribeUi(true, rsp.openFlag == 1);
        } else {
            updateAutoSubscribeUi(false, false);

            ToastUtils.showWarningTip(getActivity(), result.getResultMsg());
        }

        // On failure commonInfo keeps the value sent with the request, so hasMore is taken from
        // that.
        hasMore = (commonInfo != null && commonInfo.hasMore == 1);

        // Load-more is updated here only while auto-download is on; updateAutoSubscribeState
        // handles the off case.
        if (adapter.isAutoDownloadEnabled()) {
            listView.setLoadMoreEnabled(commonInfo != null && commonInfo.hasMore == 1);
        }

        listView.completeRefresh(true, (commonInfo != null && commonInfo.hasMore == 1), null);
    }

    /**
     * May return null; every caller in this class checks for that before use.
     */
    private AlbumDetailLoader getUserProfileService() {
        return (AlbumDetailLoader) AppContext.getInstance().getAccountService(AlbumDetailLoader.class);
    }

    @Override
    public boolean onLoadMoreRequested(RadioPullToRefreshListView refreshableView, RadioPullToRefreshListView.EventSource eventSource) {
        // Continues from the commonInfo of the last successful response and always returns true.
        loadSubscribeList();
        return true;
    }

    @Override
    public void onLoadMoreFinished(RadioPullToRefreshListView refreshableView) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A fresh CommonInfo with isRefresh 1 makes handleSubscribeResult replace the list rather
        // than append to it.
        commonInfo = new CommonInfo();
        commonInfo.isRefresh = 1;
        loadSubscribeList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    private void loadSubscribeList() {
        AlbumDetailLoader service = getUserProfileService();
        if (service != null) {
            service.getSubscribeList2(commonInfo, userId, this);
        }
    }
}
