/*
 * Routes an incoming app intent to a handler chosen by its action string, then files two optional
 * source reports. handleAppIntent accepts any intent with a non-empty action and passes it to
 * buildAppIntent. buildAppIntent resolves the action through the Action enum, where unknown names
 * fall back to unspecified, finds the hosting AppBaseActivity by unwrapping the context, and runs
 * that constant's delegate. Only after navigation returns are reportSource and reportSchemaMessage
 * called, each reading its own extras. Each Action constant wraps one ActionDelegate: a dedicated
 * handler, a shared H5 instance, a lambda into LiveRoomRouter, or a FragmentLauncher.
 */
package com.tencent.radio.intent.handlers;

import EVBEBEX.ReportRecord;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.gloryofking.ui.GloryOfKingFragment;
import com.tencent.radio.gloryofking.ui.HeroesListFragment;
import com.tencent.radio.mine.ui.MineActivityCenterFragment;
import com.tencent.radio.mine.ui.MineCollectAlbumFragment;
import com.tencent.radio.pay.coupon.MineCouponListFragment;
import com.tencent.radio.profile.ui.SpecialAnchorFragment;
import com.tencent.radio.running.ui.RunningCardlistFragment;

import zalrenix.AppIntentHandler;
import zalrenix.Logger3;
import zalrenix.RadioIntents;
import zalrenix.RadioUtil;
import zalrenix.AlbumDetailIntentHandler;
import zalrenix.AnchorProfileIntentHandler;
import zalrenix.AsmrIntentHandler;
import zalrenix.BroadcastDetailIntentHandler;
import zalrenix.BroadcastConvergeIntentHandler;
import zalrenix.CategoryAlbumIntentHandler;
import zalrenix.CategoryFirstLevelIntentHandler;
import zalrenix.CategoryAlbumSubTabIntentHandler;
import zalrenix.BuyJinDouIntentHandler;
import zalrenix.CommentListIntentHandler;
import zalrenix.CouponAlbumListActionDispatcher;
import zalrenix.ColumnListIntentHandler;
import zalrenix.MineDownloadIntentHandler;
import zalrenix.GiftApplyIntentHandler;
import zalrenix.H5IntentHandler;
import zalrenix.RedirectWithLoginStatusAction;
import zalrenix.OriginalSchemaQueryAction;
import zalrenix.IssueFragmentAction;
import zalrenix.H5RedirectAction;
import zalrenix.MainTabAction;
import zalrenix.MineBoughtTabAction;
import zalrenix.MineFollowAction;
import zalrenix.MineFragmentAction;
import zalrenix.NewsAggregationAction;
import zalrenix.NewUserActivityAction;
import zalrenix.LaunchAppAction;
import zalrenix.MineBalanceAction;
import zalrenix.MainTabSchemeAction;
import zalrenix.RadioCommentAction;
import zalrenix.CommentLikeAction;
import zalrenix.MineDownloadAction;
import zalrenix.FreeFlowPageAction;
import zalrenix.GiftRankAction;
import zalrenix.OpenKingCardFreeFlowPageAction;
import zalrenix.LiveListAllAction;
import zalrenix.FallbackHomeAction;
import zalrenix.MessageCenterAction;
import zalrenix.MineRecentAction;
import zalrenix.MineRecentShowListAction;
import zalrenix.OpenMiniGameActionDispatcher;
import zalrenix.GenericActionDispatcher;
import zalrenix.ShowParamsAction;
import zalrenix.MessageChatAction;
import zalrenix.DiscoveryRecommendAction;
import zalrenix.ScriptSecondaryCategoryAction;
import zalrenix.ScriptDetailAction;
import zalrenix.UgcRecordActionHandler;
import zalrenix.PageByActionHandler;
import zalrenix.CarNotifyOpenHandler;
import zalrenix.RecordScriptActionHandler;
import zalrenix.ThirdAppRecordHandler;
import zalrenix.FmUpgradeWebHandler;
import zalrenix.OpenWebActionHandler;
import zalrenix.PlayShowActionHandler;
import zalrenix.PluginActionDispatcher;
import zalrenix.RankListHomeActionHandler;
import zalrenix.RankDetailActionHandler;
import zalrenix.MineFollowFeedActionHandler;
import zalrenix.SearchActionHandler;
import zalrenix.ChannelActionHandler;
import zalrenix.FreeFlowActionHandler;
import zalrenix.BatchInfoActionHandler;
import zalrenix.BizReportManager;
import zalrenix.ChannelSourceReporter;
import zalrenix.ReportFieldUtil;
import zalrenix.LiveRoomRouter;

/**
 * Router mapping between schema actions and concrete intent handler.
 */
public class RadioIntentHandler extends AppIntentHandler
{
    /**
     * Filter for VIEW intents on the nextradio scheme. A matching intent may carry no categories
     * other than default and browsable. It is filled once, in the static block, when the class
     * loads.
     */
    public static final IntentFilter viewIntentFilter = new IntentFilter();

    static
    {
        viewIntentFilter.addAction(Intent.ACTION_VIEW);
        viewIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        viewIntentFilter.addCategory(Intent.CATEGORY_BROWSABLE);
        viewIntentFilter.addDataScheme("nextradio");
    }

    /**
     * Returns true for any intent whose action is non-empty, even when the name matches no Action
     * constant, because the lookup then falls back to unspecified. A null intent or an empty
     * action returns false without touching the context. Exceptions from buildAppIntent, such as
     * the one thrown for a context with no AppBaseActivity, are not caught here and reach the
     * caller.
     */
    @Override
    public boolean handleAppIntent(Context context, Intent intent)
    {
        if (intent == null)
        {
            Logger3.error("RadioIntentHandler", "handleIntent() failed, uri is null");
        }
        else
        {
            String action = intent.getAction();
            Logger3.info("RadioIntentHandler", "handleIntent action=" + action);
            if (!TextUtils.isEmpty(action))
            {
                buildAppIntent(context, intent);
                return true;
            }
        }
        return false;
    }

    private static void buildAppIntent(Context context, Intent intent)
    {
        String action = intent.getAction();
        Logger3.info("RadioIntentHandler", "handleIntent action=" + action);
        // valueOf is case-sensitive, so an action of "AlbumDetail" resolves to unspecified, not
        // albumdetail.
        Action actionDelegate = Action.get(action);

        // The delegates need an AppBaseActivity, so a context that does not wrap one is rejected
        // with an exception. In that case the reports below are skipped as well.
        AppBaseActivity activity = findBaseActivity(context);
        if (activity == null)
        {
            throw new IllegalArgumentException("activity is null");
        }
        // Navigation runs first, and the reports below run only if it returns normally, so a
        // throwing delegate sends no report.
        actionDelegate.performAction(activity, intent);
        //r=1上报start
        reportSource(intent, Action.get(action));
        //r=1上报end
        reportSchemaMessage(intent);
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it meets an AppBaseActivity. The
     * first check handles the direct case. The loop returns null once it reaches a context that is
     * not a ContextWrapper, including a null base context.
     */
    @Nullable
    private static AppBaseActivity findBaseActivity(Context context)
    {
        if (context instanceof AppBaseActivity)
        {
            return (AppBaseActivity) context;
        }
        Context tmpContext = context;
        while (tmpContext instanceof ContextWrapper)
        {
            if (tmpContext instanceof AppBaseActivity)
            {
                return (AppBaseActivity) tmpContext;
            }
            tmpContext = ((ContextWrapper) tmpContext).getBaseContext();
        }
        return null;
    }

    /**
     * Adds a record only when the extra r is exactly "1". The fp extra is used as given. When fp
     * is missing or empty, a code is picked from the action; for example, r=1 with no fp and
     * action bcin yields "8". Actions outside the switch keep the null or empty fp value. The m
     * extra is passed along unchanged.
     */
    private static void reportSource(Intent intent, Action action)
    {
        if (intent != null)
        {
            String value = intent.getStringExtra("r");
            if (!TextUtils.isEmpty(value))
            {
                if (TextUtils.equals("1", value))
                {
                    String paraM = intent.getStringExtra("fp");
                    if (TextUtils.isEmpty(paraM))
                    {
                        // action is never null here because Action.get always returns a constant,
                        // so switching on it cannot throw.
                        switch (action)
                        {
                            case playshow:
                                paraM = "1";
                                break;
                            case albumdetail:
                                paraM = "2";
                                break;
                            case pf:
                                paraM = "3";
                                break;
                            case sp:
                                paraM = "4";
                                break;
                            case cg:
                                paraM = "5";
                                break;
                            case bc:
                                paraM = "6";
                                break;
                            case bcin:
                                paraM = "8";
                                break;
                            case openweb:
                                paraM = "9";
                                break;
                            default:
                                break;
                        }
                    }
                    String paraF = intent.getStringExtra("m");
                    ReportRecord record = decodeParamValue(paraM, paraF);
                    BizReportManager.getInstance().addRecord(record);
                }
            }
        }
    }

    /**
     * Builds a record with ReportFieldUtil.createRecord and hands each of the two values to
     * putIfNotNull under its own fixed key.
     */
    @NonNull
    private static ReportRecord decodeParamValue(String paraM, String paraF)
    {
        ReportRecord record = ReportFieldUtil.createRecord(17);
        ReportFieldUtil.putIfNotNull(record.data, 21, paraM);
        ReportFieldUtil.putIfNotNull(record.data, 22, paraF);
        return record;
    }

    /**
     * Prefers the si extra. An absent or empty si falls back to sourceinfo, which may itself be
     * null.
     */
    @Nullable
    public static String getSourceInfo(@NonNull Intent intent)
    {
        String si = intent.getStringExtra("si");
        if (!TextUtils.isEmpty(si))
        {
            return si;
        }
        return intent.getStringExtra("sourceinfo");
    }

    /**
     * Reports only when both extras are non-empty. The type must parse as an int: "3" works, while
     * "abc" throws NumberFormatException. Any exception, including one from the reporter, is
     * logged at debug level and swallowed, because navigation has already happened by then.
     */
    private static void reportSchemaMessage(Intent intent)
    {
        String sourceChannelType = intent.getStringExtra("sourceChannelType");
        String sourceChannelID = intent.getStringExtra("sourceChannelID");
        //若sourceChannelType和sourceChannelID为空，则不上报
        if (!TextUtils.isEmpty(sourceChannelType) && !TextUtils.isEmpty(sourceChannelID))
        {
            try
            {
                ChannelSourceReporter.reportChannelSource(Integer.parseInt(sourceChannelType), sourceChannelID);
            }
            catch (Exception e)
            {
                Logger3.debug("RadioIntentHandler", "Failed to reportSchemaMessage: ", e);
            }
        }
    }

    /**
     * Delegate that opens a fixed fragment class. The intent's extras are not forwarded: the
     * in-place path passes null arguments, and the activity path builds a fresh intent from the
     * fragment class alone.
     */
    final static class FragmentLauncher implements ActionDelegate
    {
        Class<? extends RadioBaseFragment> fragmentClass;
        boolean launchAsActivity;

        public FragmentLauncher(Class<? extends RadioBaseFragment> clsFragment, boolean asActivity)
        {
            this.fragmentClass = clsFragment;
            this.launchAsActivity = asActivity;
        }

        @Override
        public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
        {
            // In the activity path, a null result from getRadioFragmentIntent means only a warning
            // is logged and nothing opens.
            if (launchAsActivity)
            {
                Intent target = RadioIntents.getRadioFragmentIntent(activity, fragmentClass);
                if (target != null)
                {
                    RadioUtil.startActivityWithLoginCheck(activity, target);
                }
                else
                {
                    Logger3.warn("RadioIntentHandler", "cannot find bounded activity for " + fragmentClass.toString());
                }
            }
            else
            {
                activity.startFragment(fragmentClass, null);
            }
        }
    }

    /**
     * Each constant's name is the action string that get matches, so renaming a constant changes
     * which intents reach it. Delegates are created once, when the enum class loads. h5_ps through
     * h5_tp share H5IntentHandler.INSTANCE, while bc and bcin each get their own
     * BroadcastDetailIntentHandler.
     */
    public enum Action implements ActionDelegate
    {
        /**
         * Target of get for any name that has no constant.
         */
        unspecified(new FmUpgradeWebHandler()),
        albumdetail(new AlbumDetailIntentHandler()),
        playshow(new PlayShowActionHandler()),
        hivoice(new OriginalSchemaQueryAction()),
        anchorinfo(new AnchorProfileIntentHandler()),
        uploadlog(new BatchInfoActionHandler()),
        broadcastlist(new BroadcastConvergeIntentHandler()),
        search(new SearchActionHandler()),
        downloadbox(new MineDownloadIntentHandler()),
        hm(new FallbackHomeAction()),
        pf(new MineFragmentAction()),
        sp(new ColumnListIntentHandler()),
        ranklist(new RankListHomeActionHandler()),
        running(new FragmentLauncher(RunningCardlistFragment.class, false)),
        cg(new CategoryAlbumIntentHandler()),

        cg1(new CategoryFirstLevelIntentHandler()),
        cg3(new CategoryAlbumSubTabIntentHandler()),

        bc(new BroadcastDetailIntentHandler()),
        bcin(new BroadcastDetailIntentHandler()),
        fo(new MineFollowAction()),
        co(new FragmentLauncher(MineCollectAlbumFragment.class, true)),
        tp(new IssueFragmentAction()),
        stargroup(new FragmentLauncher(SpecialAnchorFragment.class, false)),
        h5_ps(H5IntentHandler.INSTANCE),
        h5_ad(H5IntentHandler.INSTANCE),
        h5_ai(H5IntentHandler.INSTANCE),
        h5_sp(H5IntentHandler.INSTANCE),
        h5_cg(H5IntentHandler.INSTANCE),
        h5_bc(H5IntentHandler.INSTANCE),
        h5_tp(H5IntentHandler.INSTANCE),
        h5_lg(new H5RedirectAction()),
        h5_redirect(new RedirectWithLoginStatusAction()),
        liveroom((activity, intent) -> LiveRoomRouter.openLiveRoom(activity, intent)),
        doappoint((activity, intent) -> LiveRoomRouter.openAppointment(activity, intent)),
        livelist(new LiveListAllAction()),
        livereplay((activity, intent) -> LiveRoomRouter.openReplay(activity, intent)),

        updatefreeflow(new FreeFlowActionHandler()),
        freeflowh5(new FreeFlowPageAction()),
        kingcard(new OpenKingCardFreeFlowPageAction()),
        openweb(new OpenWebActionHandler()),
        reply(new RadioCommentAction()),
        showcomment(new CommentListIntentHandler()),
        giftrank(new GiftRankAction()),
        msg(new MessageCenterAction()),
        newsaggregation(new NewsAggregationAction()),
        notify(new LaunchAppAction()),
        balance(new MineBalanceAction()),
        giftapply(new GiftApplyIntentHandler()),
        ssp(new CarNotifyOpenHandler()),
        script(new UgcRecordActionHandler()),
        scriptcategory(new ScriptSecondaryCategoryAction()),
        scriptdetail(new ScriptDetailAction()),
        record(new RecordScriptActionHandler()),
        record_from(new ThirdAppRecordHandler()),
        page_by_action(new PageByActionHandler()),
        playbc(new ShowParamsAction()),
        downloadfinish(new MineDownloadAction()),
        privatemessage(new MessageChatAction()),
        herolist(new FragmentLauncher(HeroesListFragment.class, false)),
        gloryofking(new FragmentLauncher(GloryOfKingFragment.class, false)),

        minerecentshow(new MineRecentShowListAction()),
        minerecent(new MineRecentAction()),
        cmtlike(new CommentLikeAction()),

        recentactivity(new MineFollowFeedActionHandler()),
        ranklistdetail(new RankDetailActionHandler()),

        todaylisten(new ChannelActionHandler()),
        recommendalert(new DiscoveryRecommendAction()),
        asmr(new AsmrIntentHandler()),
        chargesheet(new BuyJinDouIntentHandler()),
        couponlist(new FragmentLauncher(MineCouponListFragment.class, true)),
        bought(new MineBoughtTabAction()),
        maintab(new MainTabAction()),
        newuseractivity(new NewUserActivityAction()),
        plugin(new PluginActionDispatcher()),
        couponalbum(new CouponAlbumListActionDispatcher()),
        bookstore(new MainTabSchemeAction()),
        minigamecenter(new GenericActionDispatcher()),
        openminigame(new OpenMiniGameActionDispatcher()),
        activitycenter(new FragmentLauncher(MineActivityCenterFragment.class, false));

        @NonNull
        private final ActionDelegate mDelegate;

        /**
         * Catching Throwable covers both IllegalArgumentException for an unknown name and
         * NullPointerException for a null name. This method therefore never returns null, and
         * callers may switch on the result.
         */
        public static Action get(String actionName)
        {
            Action action;
            try
            {
                action = Action.valueOf(actionName);
            }
            catch (Throwable e)
            {
                action = unspecified;
            }
            return action;
        }

        Action(@NonNull ActionDelegate delegate)
        {
            mDelegate = delegate;
        }

        @Override
        public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
        {
            mDelegate.performAction(activity, intent);
        }
    }

    /**
     * Has a single abstract method, so constants can supply lambdas directly, as liveroom,
     * doappoint and livereplay do.
     */
    public interface ActionDelegate
    {
        void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent);
    }
}
