/*
 * Shows an anchor's profile page. onCreateView decodes the anchor User from the arguments and
 * builds a RadioAnchorPageViewModel that loads and binds the data. It then sets up the status bar
 * and title bar. The view model drives the scroll-linked title bar through onScrollAlpha, and the
 * fragment ties the view model's receivers to onStart and onStop. A share menu item opens a reused
 * ShareDialog and sends reports, and a broadcast receiver registered in onCreate and removed in
 * onDestroy passes avatar updates to the view model.
 */
package com.tencent.radio.profile.ui;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.User;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.ShareImageView;
import com.tencent.radio.share.BizOutShare;

import zalrenix.BannerTips;
import zalrenix.BizReportManager;
import zalrenix.DaySharePopupHelper;
import zalrenix.DisplayUtils;
import zalrenix.Logger3;
import zalrenix.Preconditions2;
import zalrenix.RadioAnchorPageBinding;
import zalrenix.RadioAnchorPageViewModel;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ReportRecordFactory2;
import zalrenix.ReportUtil;
import zalrenix.ShareReportUtil;
import zalrenix.ReportUtils2;
import zalrenix.ReportFieldUtil;
import zalrenix.ShareDialog;
import zalrenix.StatusBarUtils;
import zalrenix.ThemeManager;
import zalrenix.ThemeUtils;
import zalrenix.ViewAutoMonitor;
import zalrenix.WupCodec;

public class AnchorProfileFragment extends RadioBaseFragment implements RadioAnchorPageViewModel.ScrollCallback {
    private static final String TAG = "AnchorProfileFragment";
    private MenuItem shareMenuItem;
    private ShareImageView shareView;
    private RadioAnchorPageViewModel presenter;
    RadioAnchorPageBinding binding;
    private ImageView iconView;
    private BroadcastReceiver avatarReceiver;
    private ShareDialog shareDialog;
    /**
     * True when the anchor's specialType is 0; it picks black or white nav icons and which share
     * icon resolver onScrollAlpha uses.
     */
    private boolean isNormalType = true;
    static {
        registerFragment(AnchorProfileFragment.class, AnchorProfileActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts timing under the same "AppAnchorPage" key that onCreateView later passes to
        // startMonitor with the built root view.
        ViewAutoMonitor.logMonitor("AppAnchorPage");
        super.onCreate(savedInstanceState);
        // Registered before any view exists, so avatar updates reach the presenter only after
        // onCreateView creates it; onReceive checks for that.
        registerAvatarReceiver();
        Logger3.info(TAG, "onCreate()");

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        User user = null;
        String fromPageName = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The User arrives as a WUP-encoded byte array; a missing bundle leaves user null, and
            // a null decode result takes the same path.
            user = WupCodec.decode(User.class, bundle.getByteArray("extra_user"));
            fromPageName = bundle.getString("extras_from_page_name");
        }
        // Without a user the page closes and presenter and binding stay null; onStart, onStop and
        // the retry listener check for this.
        if (user == null) {
            Logger3.error(TAG, "The user is null.");
            finishPage();
            return null;
        }
        isNormalType = user.specialType == 0;
        binding = (RadioAnchorPageBinding) DataBindingUtil.inflate(inflater, R.layout.radio_anchor_profile_layout, container, false);
        presenter = new RadioAnchorPageViewModel(this, user);
        binding.setViewModel(presenter);


        // initTitleBar, called after the presenter exists, is the only place that turns on the
        // options menu, so onCreateOptionsMenu can use presenter.
        presenter.bind(binding);
        initStatusBar();
        initTitleBar();
        View mainView = binding.getRoot();
        // Viewing one's own page sends an extra report, and arriving from page name "1200" sends
        // an exposure report.
        if (RadioContext.getInstance().getAccountContext().isCurrentUser(user)) {
            ReportUtils2.reportAltWithCount("33", null, 10);
        }
        if (TextUtils.equals(fromPageName, "1200")) {
            ReportUtil.reportExpo("10199", null, null);
        }
        //添加监控标志位,添加测速标签

        ViewAutoMonitor.startMonitor(mainView, "AppAnchorPage");
        return mainView;
    }

    @Override
    public void onBizResultReceived(BizResult result) {

    }

    public boolean isInterceptEnabled() {
        return false;
    }

    private void initStatusBar() {
        StatusBarUtils.setStatusBarStyleWithoutGap(getActivity(), 0, !ThemeManager.getInstance().isDarkTheme());
    }

    private void initTitleBar() {
        setNavigateUp(true);
        getTitleBar().restoreBackground();
        iconView = getTitleBar().getNavButton();
        // Tints the nav icon opaque black for normal anchors and opaque white otherwise; SRC_ATOP
        // changes only the drawn pixels.
        if (iconView != null && iconView.getDrawable() != null)
            iconView.getDrawable().setColorFilter(isNormalType ? 0xff000000 : 0xffffffff, PorterDuff.Mode.SRC_ATOP);
        setHasOptionsMenu(true);
    }

    /**
     * index is scaled against 255, and the upper half maps onto 0 to 255. For example, index 128
     * gives (0.502 - 0.5) * 510 ≈ 1, index 191 gives about 127 and 255 gives 255. Index 127 gives
     * -1, and anything at or below that is clamped to 0. The icons follow this alpha, while the
     * bar and status bar use the raw index.
     */
    @Override
    public void onScrollAlpha(int index, String color) {
        // Icons only start to fade in once the title bar is more than half opaque
        int alpha = Math.max((int) ((index / 255.0f - 0.5f) * 255 / 0.5f), 0);
        // Special anchors pass the two white share drawables to choose between; normal anchors use
        // the title bar's default share icon resolution.
        int drawableId = isNormalType ? getTitleBar().resolveShareIconColor(alpha, index, iconView, shareMenuItem) :
                getTitleBar().resolveIconColorWithResIds(alpha, index, iconView, shareMenuItem, R.drawable.ic_share_white31, R.drawable.ic_share_white31_light);
        getTitleBar().applyBarStyleWithColor(index, drawableId, color);
        updateStatusBarColor(index);
    }

    /**
     * Its argument is the scroll index, applied as alpha to the theme's skinB18 color.
     */
    private void updateStatusBarColor(int alpha) {
        int color = ThemeUtils.getAttrColor(getContext(), R.attr.skinB18);
        StatusBarUtils.setStatusBarColor2(getActivity(), RadioUtil.withAlpha(color, alpha));
    }

    public void showError(String errorInfo) {
        // Retry hides the error view over the binding root and reloads the page data through the
        // presenter.
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null && binding != null) {
                    hideErrorView((ViewGroup) binding.getRoot());
                    presenter.loadData();

                }
            }
        };
        showErrorTipWithAction(0, errorInfo,
                null, true, true, RadioUtil.getString3(R.string.show_click_retry), retry);
        showErrorView((ViewGroup) binding.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.registerReceiver();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.unregisterReceiver();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.radio_profile_menu, menu);
        shareMenuItem = menu.findItem(R.id.profile_menu_share);
        // The menu must contain profile_menu_share. Its action view gets its own click listener,
        // since taps on an action view do not reach onOptionsItemSelected.
        Preconditions2.checkState(null != shareMenuItem);
        shareView = (ShareImageView) shareMenuItem.getActionView();
        shareView.setOnClickListener(view -> share());
        getLifecycle().addObserver(shareView);
        // Each menu creation shows the hobby popup at -18 dp and -10 dp offsets. It also reports
        // under "10113" with flag true; share() reports under the same code with false.
        DaySharePopupHelper.showHobbyPopup(getActivity(), true, DisplayUtils.dpToPx(-18.0f), DisplayUtils.dpToPx(-10.0f));
        ShareReportUtil.reportUserShare(true, "10113", presenter.getAnchorUser());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case R.id.profile_menu_share:
                ret = share();
                break;
            default:
                Logger3.warn(TAG, "onOptionsItemSelected() don't catch this selected, itemID=" + item.getItemId());
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    private boolean share() {
        User user = presenter.getAnchorUser();
        boolean ret = false;
        // A null user shows a share-failed banner and a user without share data an unsupported
        // banner; both return false.
        if (null == user || null == user.share) {
            BannerTips.showInfoTip(getActivity(), null == user ? R.string.share_fail : R.string.share_detail_unsupport);
        } else {
            ReportHelper.reportShareEvent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_out_share",
                    new BizOutShare(user.share, 2, 19, user.uid, user.sourceInfo));
            // The dialog is created and initialised on the first share and reused afterwards.
            if (shareDialog == null) {
                FragmentActivity activity = getActivity();
                shareDialog = new ShareDialog(activity);
                shareDialog.init(activity, shareDialog);
            }
            shareDialog.show(bundle);
            updateNavigateUp();
            ShareReportUtil.reportUserShare(false, "10113", user);
            ret = true;
        }
        return ret;
    }


    /**
     * Static helpers that build DoReportV2Record records and send them through BizReportManager;
     * buildReport only returns the record.
     */
    public static class ReportHelper {
        @NonNull
        public static DoReportV2Record buildReport(String elementId, String type, String albumId, String showId, String itemType) {
            DoReportV2Record userReport = ReportRecordFactory2.buildBaseRecord(elementId, type);
            ReportFieldUtil.putField(userReport, "album_id", albumId);
            ReportFieldUtil.putField(userReport, "show_id", showId);
            ReportFieldUtil.putItemType(userReport, "12", itemType);
            return userReport;
        }

        public static void reportShareEvent() {
            DoReportV2Record userReport = ReportRecordFactory2.buildRecord("33", "1", null);
            BizReportManager.getInstance().reportV2(userReport);
        }

        public static void reportExposureEvent() {
            DoReportV2Record userReport = ReportRecordFactory2.buildRecord("5", "4", null);
            BizReportManager.getInstance().reportV2(userReport);

        }
    }

    protected void registerAvatarReceiver() {
        // The receiver object is built once and kept; each call registers it for the
        // avatar-updated action on the context from RadioContext.
        if (avatarReceiver == null) {
            avatarReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    Logger3.info(AnchorProfileFragment.TAG, "onReceive " + action);
                    if ("com.tencent.radio.com.constant.RadioBroadCastEvent.ProfileNotification_avatar_updated".equals(action)) {
                        byte[] userBytes = intent.getByteArrayExtra("key_result_user");
                        // Missing or empty payloads and null decodes are ignored; presenter may be
                        // null if the view was never built.
                        if (userBytes != null && userBytes.length > 0) {
                            User user = WupCodec.decode(User.class, userBytes);
                            if(user != null) {
                                if (presenter != null) {
                                    presenter.onUserChanged(user);
                                }
                            }
                        }
                    }
                }
            };
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.ProfileNotification_avatar_updated");
        RadioContext.getInstance().getContext().registerReceiver(avatarReceiver, intentFilter);
    }

    protected void unregisterAvatarReceiver() {
        if (avatarReceiver != null) {
            // Clearing the field makes a repeated call a no-op and lets registerAvatarReceiver
            // build a fresh receiver.
            RadioContext.getInstance().getContext().unregisterReceiver(avatarReceiver);
            avatarReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterAvatarReceiver();
    }
}
