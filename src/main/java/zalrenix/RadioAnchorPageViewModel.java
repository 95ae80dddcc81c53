/*
 * Drives an anchor profile page: it wires a tab pager and a collapsing scroll layout from the data
 * binding, loads the anchor's profile, and fills the header and tabs from the response. bind must
 * run first, since it creates every view reference and the header model. It then calls loadData,
 * which reads the local database; that result (id 2046) always ends by calling requestProfile. The
 * network result (id 2010) updates the header and tabs and, on a full refresh, writes the response
 * back to the database. Scroll position becomes an alpha value passed to the fragment.
 * registerReceiver and unregisterReceiver pair a local broadcast that re-checks scrolling when the
 * product tab shows its empty view.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetMineRsp;
import EVBEBEX.User;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.common.widget.nestedscroll.RadioCoordinatorLayout;
import com.tencent.radio.profile.model.AnchorProfileBiz;
import com.tencent.radio.profile.ui.AnchorProfileFragment;
import com.tencent.radio.profile.ui.AnchorProfileGiftFragment;
import com.tencent.radio.profile.ui.AnchorProfileProductFragment;

public class RadioAnchorPageViewModel extends BaseViewModel implements TabLayout.TabSelectListener
{
    /**
     * Cleared after the first usable scroll event, so the action bar background is set only once.
     */
    private boolean firstScroll = true;

    private RadioAnchorPageBinding binding;

    private ViewPager viewPager;
    private TabPagerAdapter tabPagerAdapter;
    private TabLayout tabLayout;
    private RadioCoordinatorLayout coordinatorLayout;
    private AnchorProfileHeaderViewModel headerViewModel;

    private User anchorUser;
    private String anchorNickname;
    private CommonInfo commonInfo;
    private View headerView;
    private RadioBaseFragment fragment;

    /**
     * Set true by loadData and cleared when a database hit or any network result arrives.
     */
    private ObservableBoolean loadingState = new ObservableBoolean(false);
    private ObservableBoolean dataLoaded = new ObservableBoolean(false); // 模型是否加载到数据

    /**
     * True when the user's specialType is 0; this picks the normal header layout instead of the
     * one with a cover.
     */
    private ObservableBoolean normalType = new ObservableBoolean(false);


    public RadioAnchorPageViewModel(RadioBaseFragment fragment, User anchorUser)
    {
        super(fragment);
        this.fragment = fragment;
        this.anchorUser = anchorUser;
    }

    public ObservableBoolean getLoadingState()
    {
        return loadingState;
    }

    public ObservableBoolean getDataLoaded()
    {
        return dataLoaded;
    }

    public AnchorProfileHeaderViewModel getHeaderViewModel()
    {
        return headerViewModel;
    }

    /**
     * Order matters: setupTabs and the scroll listener read the binding's views, and the results
     * that loadData triggers use headerViewModel and the tabs, so these are created first.
     */
    public void bind(RadioAnchorPageBinding binding)
    {
        this.binding = binding;
        coordinatorLayout = binding.coordinatorLayout;
        headerViewModel = new AnchorProfileHeaderViewModel(fragment);
        setupTabs();
        setupScrollListener();
        loadData();
    }

    private void setupScrollListener()
    {
        coordinatorLayout.setOnScrollListener((v, scrollY, scrollRange) -> {
            // A zero range means nothing to scroll, and negative offsets are ignored.
            if (scrollRange == 0 || scrollY < 0)
            {
                return;
            }
            // The fraction of the range plus the pull-down padding is scaled to 255; for example
            // scrollY 150, range 250 and padding 50 give 150/300*255 = 127.5, which truncates to
            // 127.
            int alpha = (int) ((scrollY / (float) (scrollRange + coordinatorLayout.getPullDownPaddingTop())) * 255);
            if (firstScroll)
            {
                fragment.deliverResult()
                        .setActionBarBackground(ResourceUtils.getSkinBackgroundDrawable(getContext2()));
                firstScroll = false;
            }
            dispatchScrollAlpha(alpha);
        });
    }
    //用User和GetMineRsp数据更新HeaderViewModel
    public void updateHeader(User user, GetMineRsp rsp)
    {
        if (user == null)
        {
            return;
        }

        // specialType also decides the product tab title in setupTabs, where the value 2 is
        // checked.
        normalType.set(user.specialType == 0);

        // 按用户类型加载头部布局
        ViewStub stub = (ViewStub) coordinatorLayout.findViewById(R.id.radio_anchor_profile_header_stub);
        if (stub != null)
        {
            stub.setLayoutResource(normalType.get() ? R.layout.radio_anchor_profile_header_normal : R.layout.radio_anchor_profile_header);
            headerView = stub.inflate();
        }

        // Only the special-type layout gets a cover view, and the stub check limits this to the
        // call that inflated it.
        if (stub != null && !normalType.get())
        {
            AsyncImageView view = (AsyncImageView) headerView.findViewById(R.id.profile_cover_container);
            headerViewModel.setCoverView(view);
        }

        headerViewModel.bindMine(user, rsp);
        anchorNickname = user.nickname;

        // Pushes the updated bindings to the views at once, instead of waiting for the next frame.
        binding.executePendingBindings();

    }

    private void dispatchScrollAlpha(int alpha)
    {
        if (fragment instanceof ScrollCallback)
        {
            ((ScrollCallback) fragment).onScrollAlpha(alpha, alpha == 0 ? "" : anchorNickname);
        }
    }

    public void requestProfile(User user)
    {
        // 全量加载个人profile
        commonInfo = new CommonInfo();
        // isRefresh 1 marks a full reload; onGetMine saves to the database only while commonInfo
        // is null or still has isRefresh 1.
        commonInfo.isRefresh = 1;
        AlbumDetailLoader profileService = getProfileService();
        if (profileService != null)
        {
            // this is passed as the result receiver, so the reply comes back through handleResult
            // as id 2010.
            profileService.getMine2(commonInfo, user.uid, 12, this, user.sourceInfo);
        }
    }

    private static AlbumDetailLoader getProfileService()
    {
        return AppRuntime.getInstance()
                .getService(AlbumDetailLoader.class);
    }

    private void setupTabs()
    {
        viewPager = binding.viewPager;
        tabPagerAdapter = new TabPagerAdapter(fragment);
        tabLayout = binding.tabLayout;

        Bundle args = fragment.getArguments();
        // The pager starts with a single page that receives the fragment's own arguments;
        // specialType 2 labels it with the star title, and any other type gets the product title.
        String productTabName = 2 == anchorUser.specialType ? ResourceUtils.getString3(R.string.profile_tab_star) : ResourceUtils.getString3(R.string.profile_tab_product);
        tabPagerAdapter.addPageWithArgs(AnchorProfileProductFragment.class, args, productTabName);

        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        // The base class handles the result first; only the two profile ids are routed further.
        super.handleResult(result);
        switch (result.getId())
        {
            case 2010: // 网络返回的个人资料
                onGetMine(result);
                break;
            case 2046: // 本地读取的个人资料
                onGetMineFromDb(result);
                break;
        }
    }

    private void onGetMine(BizResult result)
    {
        // Loading is cleared before the success check, so a failed request also stops the loading
        // state.
        loadingState.set(false);
        if (!checkResult(result))
        {
            return;
        }

        GetMineRsp rsp = (GetMineRsp) result.getData();
        if (rsp == null)
        {
            return;
        }

        dataLoaded.set(true);

        // 更新主播信息
        if (rsp.user != null)
        {
            updateHeader(rsp.user, rsp);  //更新HeaderViewModel
            anchorUser = rsp.user;
            // Exposure is reported only when the growth effect carries non-empty prompt text.
            if (rsp.groupUpInfo != null && rsp.groupUpInfo.effect != null && !TextUtils.isEmpty(rsp.groupUpInfo.effect.strPrompt))
            {
                //有成长信息提示时上报曝光
                BizReportManager.getInstance()
                        .reportV2Sampled(ReportRecordFactory.buildRecordType1("33", "6"), 10);
            }
        }

        // The gift tab needs allowGift equal to 1; otherwise the whole tab bar is hidden, leaving
        // only the product page.
        if (rsp.anchorInfo == null || rsp.anchorInfo.allowGift != 1)
        {
            tabLayout.setVisibility(View.GONE);
        }
        else
        {
            addGiftTab();
        }

        // Index 0 is the product page added in setupTabs; if it has not been created yet, the
        // response is not passed on.
        AnchorProfileProductFragment fragment = (AnchorProfileProductFragment) tabPagerAdapter.getExistingFragment(0);

        if (fragment != null)
        {
            fragment.setMineRsp(rsp);   //更新tabPagerAdapter
        }

        //保存到数据库
        if (commonInfo == null || commonInfo.isRefresh == 1)
        {
            AlbumDetailLoader service = getProfileService();
            if (service != null)
            {
                service.saveAnchorProfile(new AnchorProfileBiz(anchorUser.uid, rsp), this);
            }
        }
        // Kept for the next save decision above.
        commonInfo = rsp.commonInfo;
    }

    public User getAnchorUser()
    {
        return anchorUser;
    }

    private void onGetMineFromDb(BizResult result)
    {
        if (result.getSucceed())
        {
            AnchorProfileBiz profile = (AnchorProfileBiz) result.getData();
            if (profile == null || profile.mRsp == null)
            {
                Logger3.error("AnchorProfileViewModel", "onGetMineFromDb() profile == null is " + (profile == null));
            }
            else
            {
                loadingState.set(false);
                dataLoaded.set(true);

                // 更新主播信息
                if (profile.mRsp.user != null)
                {
                    updateHeader(profile.mRsp.user, profile.mRsp);  //更新HeaderViewModel
                    anchorUser = profile.mRsp.user;
                }
                // This clears the cached response's commonInfo; the model's own commonInfo is not
                // touched, and requestProfile below replaces it.
                profile.mRsp.commonInfo = null;

                if (profile.mRsp.anchorInfo == null || profile.mRsp.anchorInfo.allowGift != 1)
                {
                    tabLayout.setVisibility(View.GONE);
                }
                else
                {
                    addGiftTab();
                }
                AnchorProfileProductFragment fragment = (AnchorProfileProductFragment) tabPagerAdapter.getExistingFragment(0);
                if (fragment != null)
                {
                    fragment.setMineRsp(profile.mRsp);
                }
            }
        }
        else
        {
            Logger3.info("AnchorProfileViewModel", "onGetMineFromDb() failed");
        }

        //更新网络端数据
        requestProfile(anchorUser);
    }

    private void addGiftTab()
    {
        // Both the database and the network results call this; once the gift tab makes the count
        // 2, later calls skip, so the tab and padding are added only once.
        if (tabLayout.getTabCount() < 2)
        {
            Bundle args = new Bundle();
            args.putString("key_uid", anchorUser.uid);
            tabPagerAdapter.addPageWithArgs(AnchorProfileGiftFragment.class, args, ResourceUtils.getString3(R.string.profile_tab_gift));
            int pageIndex = tabLayout.getTabCount();
            TabLayout.Tab giftTab = tabLayout.newTab();
            if (pageIndex < 2)
            {
                // Inserted at position 1, after the product tab, without selecting it.
                tabLayout.addTab(giftTab, 1, false);
                giftTab.setText(ResourceUtils.getString3(R.string.profile_tab_gift));
            }
            tabPagerAdapter.notifyDataSetChanged();
            // The selection listener is attached only here, so selection reports and scroll
            // updates apply only once a gift tab exists.
            tabLayout.addOnTabSelectedListener(this);
            tabLayout.setVisibility(View.VISIBLE);
            // The scroll top padding grows by the tab bar height, the action bar height and the
            // status bar inset, because the tab bar is now shown.
            coordinatorLayout.setScrollTopPadding(coordinatorLayout.getScrollTopPadding() + ResourceUtils.getDimensionPixelSize2(R.dimen.profile_tab_bar_height) + ActionBarController.getActionBarHeight() + StatusBarUtils
                    .getFullscreenTopInset(fragment.getActivity()));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        int position = tab.getPosition();
        RadioBaseFragment fragment = (RadioBaseFragment) tabPagerAdapter.getExistingFragment(position);
        if (fragment instanceof AnchorProfileGiftFragment)
        {
            // Tab selection is reported only when the selected page is the gift page.
            DoReportV2Record record = AnchorProfileFragment.ReportHelper.buildReport("28", "2", null, null, anchorUser.uid);
            BizReportManager.getInstance()
                    .reportV2(record);
        }

        updateNeedScroll(position);
        EventBus.getInstance()
                .postNormal(RadioEventModels.InitialStateHolder.initial);
    }

    private void updateNeedScroll(int position)
    {
        // needScroll stays false when the page shows its empty view, when it has not been created
        // yet, or when it is of another type.
        RadioBaseFragment fragment = (RadioBaseFragment) tabPagerAdapter.getExistingFragment(position);
        boolean needScroll = false;
        if (fragment instanceof AnchorProfileGiftFragment)
        {
            needScroll = !((AnchorProfileGiftFragment) fragment).isEmptyViewShown();
        }
        else if (fragment instanceof AnchorProfileProductFragment)
        {
            needScroll = !((AnchorProfileProductFragment) fragment).hasEmptyView();
        }
        coordinatorLayout.setNeedScroll(needScroll);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {

    }

    public void loadData()
    {
        AlbumDetailLoader service = getProfileService();
        if (service != null)
        {
            loadingState.set(true);
            service.getAnchorProfileFromDb(anchorUser.uid, this);
        }
        else
        {
            Logger3.error("AnchorProfileViewModel", "initData() service is null");
        }
    }

    private boolean checkResult(BizResult result)
    {
        if (!result.getSucceed())
        {
            // The full-page error is shown only when the header holds no anchor user yet.
            if (headerViewModel.getAnchorUser() == null)
            {
                ((AnchorProfileFragment) fragment).showError(result.getResultMsg());
            }
            // This result code shows a dialog that cannot be dismissed, and its only button
            // finishes the host; any other failure shows a short toast.
            if (result.getResultCode() == -20712)
            {
                RadioAlertDialog dialog = new RadioAlertDialog(getContext2());
                dialog.setCustomMessage(getContext2().getString(R.string.account_logout_tips))
                        .setMiddleButton(getContext2().getString(R.string.known), v -> fragment.finishHost());
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            else
            {
                ToastUtils.showTip(fragment.getActivity(), 2, result.getResultMsg(), 1000);
            }
            return false;
        }
        return true;
    }

    //监听空view广播
    private BroadcastReceiver emptyViewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.Profile_product_emptyview_shown".equals(intent.getAction()))
            {
                Logger3.info("AnchorProfileViewModel", "onReceive, ACTION_PRODUCT_EMPTYVIEW_SHOWN.");
                // Re-checks the page that is currently shown, not the one that sent the broadcast.
                updateNeedScroll(viewPager.getCurrentItem());
            }
        }
    };

    public void registerReceiver()
    {
        // Call this in pair with unregisterReceiver; the header model exists only after bind,
        // hence the null checks.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.Profile_product_emptyview_shown");
        LocalBroadcastManager.getInstance(AppRuntime.getInstance()
                .getApplication())
                .registerReceiver(emptyViewReceiver, filter);
        if (headerViewModel != null)
        {
            headerViewModel.onResume();
        }
    }

    public void unregisterReceiver()
    {
        if (headerViewModel != null)
        {
            headerViewModel.onPause();
        }
        LocalBroadcastManager.getInstance(AppRuntime.getInstance()
                .getApplication())
                .unregisterReceiver(emptyViewReceiver);
    }

    /**
     * The fragment implements this to receive the raw alpha and the title text; the title is empty
     * when alpha is 0.
     */
    public interface ScrollCallback
    {
        void onScrollAlpha(int alpha, String title);
    }

    public void onUserChanged(User user)
    {
        // Before bind, headerViewModel is null, so user changes are dropped.
        if (user == null || headerViewModel == null)
        {
            return;
        }
        headerViewModel.bindBasicInfo(user);
    }
}
