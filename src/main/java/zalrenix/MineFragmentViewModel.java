/*
 * Backs the "mine" page with data-bound fields that the layout reads. The constructor loads the
 * signed-in account into the nested info view model and sets up the activity entry text.
 * decideRefresh reads a saved profile once and asks the service for fresh profile data and an
 * operation config. Replies come back through handleResult and update the user, group-up info,
 * friend-invite data and counts, and a fresh reply is saved back as a profile. onStart and onStop
 * add and remove the balance listener and the event bus registration, and onStart also attaches
 * red-dot observers bound to the fragment's lifecycle.
 */
package zalrenix;

import EVBEBEX.ActivityListItem;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetMineRsp;
import EVBEBEX.GetOperationConfigRsp;
import EVBEBEX.GroupUpInfo;
import EVBEBEX.User;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.anthology.ui.AnthologyListFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.local.ui.MineDownloadFragment;
import com.tencent.radio.mine.ui.MineActivityCenterFragment;
import com.tencent.radio.mine.ui.MineBoughtTabFragment;
import com.tencent.radio.mine.ui.MineCollectAlbumFragment;
import com.tencent.radio.pay.PayRetainDialogUtil;
import com.tencent.radio.pay.ui.MineBalanceFragment;
import com.tencent.radio.profile.model.UserProfile;

import java.util.Map;

public class MineFragmentViewModel extends BaseViewModel
{
    /**
     * Set once a saved profile has been handled or a fresh reply has been applied. After that,
     * decideRefresh stops reading the database and handleUserProfileFromDb ignores any read that
     * finishes later.
     */
    private boolean dbLoaded = false;
    public final ObservableField<String> activityEntryText = new ObservableField<>();
    public final ObservableField<String> balanceText = new ObservableField<>();
    public final ObservableBoolean loggedIn = new ObservableBoolean();
    public final ObservableBoolean kingCardVisible = new ObservableBoolean();
    /**
     * Starts true, so the low-balance state shows until the first balance callback replaces it.
     */
    public final ObservableBoolean lowBalance = new ObservableBoolean(true);
    public final MinePanelMyInfoViewModel myInfoViewModel;
    public final MineRecommendViewModel friendInviteViewModel;
    /**
     * Added in onStart and removed in onStop, so the balance text only follows balance changes
     * while the page is started.
     */
    private final PayBalanceManager.BalanceListener balanceListener =
            info -> updateBalanceText(info.getBalance(), info.getAlmostExpireCouponNum());
    public final ObservableBoolean boughtTabDot = new ObservableBoolean();
    public final ObservableBoolean collectAlbumDot = new ObservableBoolean();
    public final ObservableBoolean anthologyDot = new ObservableBoolean();
    private GroupUpInfo groupUpInfo;
    /**
     * Together with uid, set by loadAccount from the account context or by setUser and the reply
     * handlers. uid is the key passed to every profile request and database read.
     */
    private User user;
    private String uid;
    
    public MineFragmentViewModel(@NonNull RadioBaseFragment radioBaseFragment)
    {
        super(radioBaseFragment);
        myInfoViewModel = new MinePanelMyInfoViewModel(fragment);
        friendInviteViewModel = new MineRecommendViewModel(fragment);
        // initUser runs first so the info panel and counts have a user, or show the logged-out
        // state, before any request is made.
        initUser();
        refreshKingCardVisible();
        loadActivityEntry();
        checkKingCardConfig();
        PayRetainDialogUtil.setRetainShowAllowed(true, "source_from_mine_balance_page");
    }
    
    /**
     * A positive expiring-coupon count takes precedence over the balance. With 2 expiring coupons
     * and a balance of 50, the text shows the coupon message and lowBalance is false. Otherwise
     * lowBalance is true below 1000, so 999 gives true and 1000 gives false.
     */
    private void updateBalanceText(int balance, int expiringCouponCount)
    {
        if (expiringCouponCount > 0)
        {
            this.balanceText.set(RadioUtil.getFormattedString(R.string.has_coupon_expiring, new Object[] { Integer.valueOf(expiringCouponCount) }));
            this.lowBalance.set(false);
            return;
        }
        this.balanceText.set(RadioUtil.getFormattedString(R.string.balance_bean_count, new Object[] { Integer.valueOf(balance) }));
        this.lowBalance.set(balance < 1000);
    }
    
    private void observeInfoDot()
    {
        // The observer uses the fragment as lifecycle owner, so it stops with the fragment. A
        // missing process attaches nothing, and a null value leaves the dot unchanged. The three
        // observers below follow the same pattern for their own dots.
        RedPointProcess process = RedPointManager.INSTANCE.getProcess(MineFollowRedPointProcess.class);
        if (process != null) {
            process.getLiveData().observe(this.fragment, redPoint -> {
                if (redPoint != null) {
                    this.myInfoViewModel.followDot.set(redPoint.isShow());
                }
            });
        }
    }
    
    private void observeCollectAlbumDot()
    {
        RedPointProcess process = RedPointManager.INSTANCE.getProcess(MineCollectRedPointProcess.class);
        if (process != null) {
            process.getLiveData().observe(this.fragment, redPoint -> {
                if (redPoint != null) {
                    this.collectAlbumDot.set(redPoint.isShow());
                }
            });
        }
    }
    
    private void observeBoughtTabDot()
    {
        RedPointProcess process = RedPointManager.INSTANCE.getProcess(MineBoughtRedPointProcess.class);
        if (process != null) {
            process.getLiveData().observe(this.fragment, redPoint -> {
                if (redPoint != null) {
                    this.boughtTabDot.set(redPoint.isShow());
                }
            });
        }
    }
    
    private void observeAnthologyDot()
    {
        RedPointProcess process = RedPointManager.INSTANCE.getProcess(AnthologyRedPointProcess.class);
        if (process != null) {
            process.getLiveData().observe(this.fragment, redPoint -> {
                if (redPoint != null) {
                    this.anthologyDot.set(redPoint.isShow());
                }
            });
        }
    }
    
    /**
     * Sends a stats event instead of showing a dot: "1" when the point is shown, and "0" when it
     * is hidden or the value is null.
     */
    private void observeRedDotStats()
    {
        RedPointProcess process = RedPointManager.INSTANCE.getProcess(RedPointClassroom.class);
        if (process != null) {
            // A new observer per view model: LiveData refuses one observer object under two fragments' lifecycles.
            process.getLiveData().observe(this.fragment, new androidx.lifecycle.Observer<RedPointManager.RedPointInfo>() { @Override public void onChanged(RedPointManager.RedPointInfo redPoint) {
                if (redPoint != null) {
                    ReportUtils.reportWithExtra("32", "10227", "", redPoint.isShow() ? "1" : "0");
                } else {
                    ReportUtils.reportWithExtra("32", "10227", "", "0");
                }
            }});
        }
    }
    
    /**
     * Must be paired with onStop, which undoes the balance listener, the info view model's
     * receiver and the event bus registration.
     */
    public void onStart()
    {
        PayBalanceManager.getInstance().addBalanceListener(this.balanceListener, false);
        this.myInfoViewModel.onStart();
        EventBus.getInstance().register(this);
        observeInfoDot();
        observeAnthologyDot();
        observeBoughtTabDot();
        observeCollectAlbumDot();
        observeRedDotStats();
    }
    
    public void onStop()
    {
        PayBalanceManager.getInstance().removeBalanceListener(this.balanceListener);
        this.myInfoViewModel.onStop();
        EventBus.getInstance().unregister(this);
    }
    
    /**
     * The info view model receives the user even when logged out, so it can show its reset state.
     * Counts are only filled for a logged-in account.
     */
    private void initUser()
    {
        loadAccount();
        this.myInfoViewModel.setUser(this.user);
        if (!RadioContext.getInstance().getAccountContext().isLogin())
        {
            this.loggedIn.set(false);
            return;
        }
        Logger3.debug("MineFragmentViewModel", "init() uid is " + this.uid);
        this.loggedIn.set(true);
        updateCounts();
    }
    
    private void loadAccount()
    {
        this.user = RadioContext.getInstance().getAccountContext().getUser();
        this.uid = AppContext.getInstance().getAccountManager().getActiveUid();
    }
    
    public void onBoughtTabClick(View view)
    {
        // The report and the dot reset happen only after the login check passes. The collect and
        // anthology handlers do both regardless of it.
        if (ensureLogin())
        {
            this.fragment.startFragment(MineBoughtTabFragment.class, null);
            ReportUtils.report("32", "11");
            this.boughtTabDot.set(false);
        }
    }
    
    public void onDownloadClick(View view)
    {
        Bundle bundle = null;
        DownloadStats2 record = DownloadManager2.getInstance().getRecoverer().getStats();
        // A missing stats record or missing main stats counts as zero. For example, 3 running
        // downloads open the download page on tab index 1, and 0 opens it on its default tab.
        if ((record != null && record.mainStats != null ? record.mainStats.allDownloadingCount : 0) > 0)
        {
            bundle = new Bundle();
            bundle.putInt("_select_tab_index", 1);
        }
        this.fragment.startFragment(MineDownloadFragment.class, bundle);
        ReportUtils.report("32", "2");
    }
    
    public void onCollectAlbumClick(View view)
    {
        if (ensureLogin()) {
            this.fragment.startFragment(MineCollectAlbumFragment.class, null);
        }
        // Reported and cleared even when ensureLogin fails and no page opens.
        ReportUtils.report("32", "3");
        this.collectAlbumDot.set(false);
    }
    
    public void onAnthologyClick(View view)
    {
        if (ensureLogin())
        {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_MODE", 0);
            this.fragment.startFragment(AnthologyListFragment.class, bundle);
        }
        ReportUtils.report("32", "10231");
        this.anthologyDot.set(false);
    }
    
    public void onBalanceClick(View view)
    {
        if (ensureLogin())
        {
            this.fragment.startFragment(MineBalanceFragment.class, null);
            ReportUtils.report("32", "13");
        }
    }
    
    private void checkKingCardConfig()
    {
        if (RadioContext.getInstance().getConfig().getInt("RadioConfig", "KingCardEntryVisible", 1) == 0) {}
    }
    
    public void onActivityCenterClick(View view)
    {
        this.fragment.startFragment(MineActivityCenterFragment.class, null);
        ReportUtils.report("32", "28");
    }
    
    /**
     * The saved profile is read only until dbLoaded is set, while both network requests are sent
     * on every call. All three answers arrive later through handleResult in no fixed order.
     */
    public void decideRefresh()
    {
        if (!this.dbLoaded) {
            requestDataFromDb();
        }
        requestMineData();
        requestOperationConfigData();
    }
    
    private void requestMineData()
    {
        if (RadioContext.getInstance().getAccountContext().isLogin())
        {
            this.loggedIn.set(true);
            AlbumDetailLoader service = getMineService();
            if (service != null) {
                // Requests tab type 8. handleMineResult only applies a reply whose KEY_TAB_TYPE
                // has that bit set.
                service.getMine2(new CommonInfo(), this.uid, 8, this, null);
            } else {
                Logger3.error("MineFragmentViewModel", "requestMineData() service is null");
            }
        }
        else
        {
            this.loggedIn.set(false);
            Logger3.warn("MineFragmentViewModel", "requestMineData() active account is anonymous");
        }
    }
    
    private void requestOperationConfigData()
    {
        AlbumDetailLoader service = getMineService();
        if (service != null) {
            service.getOperationConfig("tencent_classroom_entry", this);
        } else {
            Logger3.error("MineFragmentViewModel", "requestOperationConfigData() service is null");
        }
    }
    
    private void requestDataFromDb()
    {
        if (RadioContext.getInstance().getAccountContext().isLogin())
        {
            AlbumDetailLoader service = getMineService();
            if (service != null) {
                service.getProfileFromDb(this.uid, this);
            } else {
                Logger3.error("MineFragmentViewModel", "requestDataFromDb() service is null");
            }
        }
        else
        {
            Logger3.info("MineFragmentViewModel", "requestDataFromDb() active account is anonymous");
        }
    }
    
    /**
     * updateCounts reads this.user, so callers assign user and groupUpInfo first. The info view
     * model's two setters each call refreshInfo. The refreshed balance reaches balanceText only
     * through balanceListener while the page is started.
     */
    public void refreshUserInfo()
    {
        updateCounts();
        this.myInfoViewModel.setUser(this.user);
        this.myInfoViewModel.setGroupUpInfo(this.groupUpInfo);
        refreshKingCardVisible();
        refreshBalance();
    }
    
    private void refreshBalance()
    {
        PayBalanceManager.getInstance().refreshBalance(false, true);
    }
    
    /**
     * A null argument reloads both user and uid from the account. Otherwise uid is taken from the
     * given user. Nothing on screen changes until refreshUserInfo runs.
     */
    public void setUser(User user)
    {
        if (user == null)
        {
            loadAccount();
            return;
        }
        this.user = user;
        this.uid = user.uid;
    }
    
    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        // The base handling always runs first. Each of the three ids is then routed to its
        // handler, and any other id gets only the base handling.
        super.handleResult(result);
        switch (result.getId())
        {
        case 2009:
            handleUserProfileFromDb(result);
            break;
        case 2010: 
            handleMineResult(result);
            break;
        case 2066: 
            handleOperationConfigResult(result);
            break;
        default: 
            break;
        }
    }
    
    private void resetCounts()
    {
        this.myInfoViewModel.followCount.set("0");
        this.myInfoViewModel.fansCount.set("0");
        this.myInfoViewModel.showCount.set("0");
    }
    
    private void refreshKingCardVisible()
    {
        this.kingCardVisible.set(AnthologyHelper.isAnthologyUsed());
    }
    
    /**
     * On screens narrower than 720 pixels, a count above 999 is replaced by the over_number text.
     * For example, followNum 1200 shows that text and 999 shows "999"; showNum uses the same
     * boundary written as <= 999. Wider screens pass any count to formatCount. A null user resets
     * all three counts to "0".
     */
    private void updateCounts()
    {
        if (this.user != null)
        {
            // narrow screens show a capped label instead of large numbers
            if (DisplayUtils.getScreenWidth() < 720)
            {
                String overNumber = RadioUtil.getString(R.string.over_number);
                this.myInfoViewModel.followCount.set(this.user.followNum > 999 ? overNumber : "" + this.user.followNum);
                this.myInfoViewModel.fansCount.set(this.user.fansNum > 999 ? overNumber : "" + this.user.fansNum);
                this.myInfoViewModel.showCount.set(this.user.showNum <= 999 ? "" + this.user.showNum : overNumber);
            }
            else
            {
                this.myInfoViewModel.followCount.set(RadioUtil.formatCount(this.user.followNum));
                this.myInfoViewModel.fansCount.set(RadioUtil.formatCount(this.user.fansNum));
                this.myInfoViewModel.showCount.set(RadioUtil.formatCount(this.user.showNum));
            }
            return;
        }
        resetCounts();
    }
    
    private void handleMineResult(@NonNull BizResult result)
    {
        if (result.getSucceed())
        {
            // A missing tab type defaults to -1, whose bits include 8, so it passes this check.
            // For example, 9 passes and 4 is logged as an error.
            int tabType = result.getInt("KEY_TAB_TYPE", -1);
            if ((tabType & 8) == 8)
            {
                GetMineRsp rsp = (GetMineRsp) result.getData();
                if ((rsp != null) && (rsp.user != null))
                {
                    this.user = rsp.user;
                    this.groupUpInfo = rsp.groupUpInfo;
                    // The saved profile is older than this reply, so a read of it finishing later is ignored.
                    this.dbLoaded = true;
                    // Marked before refreshUserInfo so the refreshKingCardVisible call inside it
                    // already sees the updated flag.
                    enableKingCardIfFlagged(rsp.displayFilter);
                    this.friendInviteViewModel.setFriendInvite(rsp.friendInvite);
                    refreshUserInfo();
                    // The profile saved here is what a later requestDataFromDb reads back and
                    // hands to handleUserProfileFromDb.
                    UserProfile profile = new UserProfile();
                    profile.mId = this.user.uid;
                    profile.user = this.user;
                    profile.anchorInfo = rsp.anchorInfo;
                    profile.groupUpInfo = rsp.groupUpInfo;
                    profile.canLaunchLiveShow = rsp.canLaunchLiveShow;
                    profile.displayFilter = rsp.displayFilter;
                    AlbumDetailLoader service = getMineService();
                    if (service != null)
                    {
                        service.saveProfile(profile);
                        return;
                    }
                    Logger3.error("MineFragmentViewModel", "onGetMine() service is null");
                    return;
                }
                Logger3.error("MineFragmentViewModel", "onGetMine() getMineRsp is null");
            }
            else
            {
                Logger3.error("MineFragmentViewModel", "onGetMine() type = " + tabType);
            }
        }
        else
        {
            Logger3.warn("MineFragmentViewModel", "onGetMine() failed");
        }
        // Reached only on failure paths. The success path already refreshes visibility through
        // refreshUserInfo.
        refreshKingCardVisible();
    }
    
    private static AlbumDetailLoader getMineService()
    {
        // Callers also check for null and skip their request, so a missing service logs twice and
        // sends nothing.
        AlbumDetailLoader service = RadioContext.getInstance().getService(AlbumDetailLoader.class);
        if (service == null) {
            Logger3.error("MineFragmentViewModel", "getService() service is null");
        }
        return service;
    }
    
    private void handleOperationConfigResult(@NonNull BizResult result)
    {
        if (!result.getSucceed())
        {
            Logger3.error("MineFragmentViewModel", "onGetOperationConfig() failed,errCode=" + result.getResultCode() + ",errMsg=" + result.getResultMsg());
            return;
        }
        GetOperationConfigRsp rsp = (GetOperationConfigRsp) result.getData();
        if ((rsp == null) || (rsp.conf == null))
        {
            Logger3.error("MineFragmentViewModel", "onGetOperationConfig() rsp or rsp.conf is null");
            return;
        }
        // Looks up the same key the request was made with. The jump_schema value, which may be
        // null, becomes the course URL.
        Map<String, String> bizMap = rsp.conf.get("tencent_classroom_entry");
        if (bizMap == null)
        {
            Logger3.error("MineFragmentViewModel", "onGetOperationConfig() bizMap is null");
            return;
        }
        String jumpSchema = bizMap.get("jump_schema");
        this.friendInviteViewModel.setCourseUrl(jumpSchema);
    }
    
    private void loadActivityEntry()
    {
        // A one-element array so the lambda can change it. It starts as the default text. The
        // first item's title replaces it only when the list is non-empty and that item has an
        // inner item. The change persists, so a later empty emission keeps the last title instead
        // of the default.
        String[] entryText = { getContext().getString(R.string.activity_center_entry_default_text) };
        MineRequestService service = RadioContext.getInstance().getService(MineRequestService.class);
        if (service != null)
        {
            service.getMineActivityList().getResult().observe(this.fragment, resource -> {
                if (resource != null && resource.getResponse() != null && resource.getResponse().activityList != null
                        && !resource.getResponse().activityList.isEmpty()) {
                    ActivityListItem item = resource.getResponse().activityList.get(0);
                    if (item != null && item.item != null) {
                        entryText[0] = item.item.title;
                    }
                }
                this.activityEntryText.set(entryText[0]);
            });
            return;
        }
        // Without the service, the default text is set once and never updated.
        this.activityEntryText.set(entryText[0]);
    }
    
    private void enableKingCardIfFlagged(int displayFilter)
    {
        // Tests bit 0 of displayFilter: 3 marks the flag, and 2 does not. The flag is only ever
        // set here, never cleared.
        if ((!AnthologyHelper.isAnthologyUsed()) && ((displayFilter & 0x1) == 1)) {
            AnthologyHelper.markAnthologyUsed();
        }
    }
    
    private void handleUserProfileFromDb(@NonNull BizResult result)
    {
        // Only the first answer counts. dbLoaded is set even when the read fails or holds no user,
        // so decideRefresh does not retry the read.
        if (!this.dbLoaded)
        {
            this.dbLoaded = true;
            if (result.getSucceed())
            {
                UserProfile profile = (UserProfile) result.getData();
                if ((profile != null) && (profile.user != null))
                {
                    this.user = profile.user;
                    this.groupUpInfo = profile.groupUpInfo;
                    refreshUserInfo();
                    enableKingCardIfFlagged(profile.displayFilter);
                    // Passes null because the saved profile carries no friend-invite data.
                    this.friendInviteViewModel.setFriendInvite(null);
                    return;
                }
                Logger3.info("MineFragmentViewModel", "onUserProfileFromDb() profile is null");
                return;
            }
            Logger3.info("MineFragmentViewModel", "onUserProfileFromDb() failed");
        }
    }
    
    public void updateRedPoints()
    {
        RedPointManager.INSTANCE.refresh();
        RedPointManager.INSTANCE.sync();
    }
}
