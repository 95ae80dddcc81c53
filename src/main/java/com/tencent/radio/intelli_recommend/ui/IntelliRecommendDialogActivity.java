/*
 * Shows a full-screen recommendation view for one of four payload kinds, and delays its launch
 * until the app is in the foreground. A static launch method packs a kind code, a cover URL and
 * one JCE-encoded payload into an Intent, then hands it to a single process-wide PendingLauncher.
 * That launcher starts the activity at once when the app is in the foreground, or 300 ms after the
 * app returns there, and drops the Intent when the top activity is one of several excluded
 * screens. On creation the activity decodes the payload that matches its kind and builds a
 * presenter over the data-bound layout, or finishes when that payload is absent; while resumed it
 * also finishes when a banner broadcast arrives.
 */
package com.tencent.radio.intelli_recommend.ui;

import EVBEBEX.Album;
import EVBEBEX.GetAlbumPlayEndRsp;
import EVBEBEX.GetNewUserRecommendRsp;
import EVBEBEX.Picture;
import EVBEBEX.PictureURL;
import EVBEBEX.User;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.tencent.app.AppRuntime;
import com.tencent.component.app.ActivityTracker;
import com.tencent.component.network.utils.NetworkUtils;
import com.tencent.component.utils.UiDelayUtils;
import com.tencent.component.utils.LogUtil;
import com.tencent.connect.common.AssistActivity;
import com.tencent.radio.R;
import com.tencent.radio.databinding.RadioIntelliRecommendBinding;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.AuthActivity;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;
import com.tencent.radio.guide.ui.RadioMaskGuideActivity;
import com.tencent.radio.guide.ui.RadioSplashGuideActivity;
import com.tencent.radio.RadioAppHolder;
import com.tencent.radio.intelli_recommend.presenter.IntelliRecommendPresenter;
import com.tencent.radio.setting.GlobalActivityDialog;
import com.tencent.radio.videolive.ui.AVLiveActivity;
import com.tencent.wns.util.JceUtils;

import java.util.HashMap;

public class IntelliRecommendDialogActivity extends RadioBaseActivity
{
    /**
     * Extra keys are prefixed with the class name, which keeps them apart from other extras that
     * may be on the same Intent.
     */
    private static final String KEY_ACTIVITY_PARAM_TYPE = "IntelliRecommendDialogActivity" + "KEY_ACTIVITY_PARAM_TYPE";
    private static final String KEY_COVER_IMAGE_URL = "IntelliRecommendDialogActivity" + "KEY_COVER_IMAGE_URL";
    private static final String KEY_EXTRA_WHEN_PLAY_END = "IntelliRecommendDialogActivity" + "KEY_EXTRA_WHEN_PLAY_END";
    private static final String KEY_EXTRA_USER_INFO = "IntelliRecommendDialogActivity" +  "KEY_EXTRA_USER_INFO";
    private static final String KEY_EXTRA_ALBUM_INFO = "IntelliRecommendDialogActivity" +  "KEY_EXTRA_ALBUM_INFO";
    private static final String KEY_EXTRA_NEW_USER_LISTEN = "IntelliRecommendDialogActivity" + "KEY_EXTRA_NEW_USER_LISTEN";

    private static final String TAG = "IntelliRecommendDialogActivity";

    /**
     * Kind codes stored under KEY_ACTIVITY_PARAM_TYPE. onCreate treats 0, the default when the
     * extra is absent, and any unlisted value as invalid and finishes.
     */
    private static final int TYPE_PLAY_END = 1;
    private static final int TYPE_USER = 2;
    private static final int TYPE_ALBUM = 3;
    private static final int TYPE_NEW_USER_LISTEN = 4;

    /**
     * Closes this dialog when a banner-tips broadcast arrives. It is registered only between
     * onResume and onPause, so a paused instance ignores the broadcast.
     */
    private BroadcastReceiver bannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public IntelliRecommendDialogActivity() {
        // Class reference for the pre-verification workaround
        Class<NotDoVerifyClasses> noVerify = NotDoVerifyClasses.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerBannerReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterBannerReceiver();
    }

    private void registerBannerReceiver() {
        IntentFilter filter = new IntentFilter("BannerTips_ACTION_SHOW_BANNER_TIPS");
        RadioAppHolder.getInstance().getBroadcastManager().registerReceiver(bannerReceiver, filter);
    }

    private void unregisterBannerReceiver() {
        RadioAppHolder.getInstance().getBroadcastManager().unregisterReceiver(bannerReceiver);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // All four payload extras are decoded whatever the kind, but only the one matching type is
        // used. launchActivity puts only the payload passed to it, so the other extras are simply
        // absent.
        int type = getIntent().getIntExtra(KEY_ACTIVITY_PARAM_TYPE, 0);
        String imgUrl = getIntent().getStringExtra(KEY_COVER_IMAGE_URL);
        GetAlbumPlayEndRsp extra = JceUtils.decode(GetAlbumPlayEndRsp.class,getIntent().getByteArrayExtra(KEY_EXTRA_WHEN_PLAY_END));
        User user = JceUtils.decode(User.class, getIntent().getByteArrayExtra(KEY_EXTRA_USER_INFO));
        Album album = JceUtils.decode(Album.class, getIntent().getByteArrayExtra(KEY_EXTRA_ALBUM_INFO));
        GetNewUserRecommendRsp newUserRsp = JceUtils.decode(GetNewUserRecommendRsp.class,getIntent().getByteArrayExtra(KEY_EXTRA_NEW_USER_LISTEN));
        switch (type)
        {
            case TYPE_PLAY_END:
                // checkParamValid finishes the activity itself on null, so each case only skips
                // inflation and needs no else branch.
                if (checkParamValid(extra))
                {
                    inflateRecommendView(imgUrl).showPlayEndRecommend(extra);
                }
                break;

            case TYPE_USER:
                if (checkParamValid(user))
                {
                    inflateRecommendView(imgUrl).showUserRecommend(user);
                }
                break;

            case TYPE_ALBUM:
                if (checkParamValid(album))
                {
                    inflateRecommendView(imgUrl).showAlbumRecommend(album);
                }
                break;

            case TYPE_NEW_USER_LISTEN:
                if (checkParamValid(newUserRsp)) {
                    inflateRecommendView(imgUrl).showNewUserRecommend(newUserRsp);
                    // The flag is written only after the view is shown, so a missing payload
                    // leaves it unset.
                    AppRuntime.getInstance().getPreferenceManager().getPreferences().edit().putBoolean("KEY_HAVE_SHOW_RECOMMEND_FOR_NEW_USER",true).apply();
                }
                break;

            default:
                // Passing null sends unknown kinds through the same log-and-finish path as missing
                // payloads.
                checkParamValid(null);
                break;
        }
    }

    /**
     * Returns false and finishes the activity when object is null. Callers rely on this side
     * effect instead of calling finish themselves.
     */
    private boolean checkParamValid(Object object)
    {
        if (object == null)
        {
            LogUtil.w(TAG, "param invalid! finish now!");
            finish();
            return false;
        }

        return true;
    }

    /**
     * Runs at most once per onCreate and only for a valid payload, so a finished activity never
     * sets a content view. It binds the layout, attaches the presenter to the recommendation
     * container and gives it the cover URL before the caller picks what to show.
     */
    private IntelliRecommendPresenter inflateRecommendView(String imgUrl)
    {
        IntelliRecommendPresenter presenter = new IntelliRecommendPresenter(this);
        RadioIntelliRecommendBinding recommendBinding =(RadioIntelliRecommendBinding) DataBindingUtil.setContentView(this, R.layout
                .radio_intelli_recommend);
        presenter.attachView(recommendBinding.recommendContainer);
        recommendBinding.setPresenter(presenter);
        presenter.setCoverUrl(imgUrl);
        return presenter;
    }

    /**
     * function method for IntelliRecommend
     */
    public static boolean launchForPlayEnd(@NonNull GetAlbumPlayEndRsp extra,String imgUrl)
    {
        return launchActivity(TYPE_PLAY_END, imgUrl,extra, null, null, null);
    }

    public static boolean launchForUser(@NonNull User user,String imgUrl)
    {
        return launchActivity(TYPE_USER, imgUrl,null, user, null, null);
    }

    public static boolean launchForAlbum(@NonNull Album album,String imgUrl)
    {
        return launchActivity(TYPE_ALBUM, imgUrl,null, null, album, null);
    }

    /**
     * Launches the album kind with a fixed sample album. Its cover map, keyed by the thumbnail
     * image type, holds the same picture address that is passed as the cover URL.
     */
    public static boolean launchDemoAlbum()
    {
        Album album = new Album();
        album.name = "企鹅FM";
        album.albumID = "49286";
        album.categoryName = "音乐电台";
        album.lPlayNum = 1234567890;
        album.desc = "无聊的时候陪着你！";
        album.cover = new Picture();
        album.cover.urls = new HashMap<>();
        album.cover.urls.put((byte)ImageChooseStrategy
                .a(ImageChooseStrategy
                        .ImageType.TYPE_THUMB_NAIL),
                new PictureURL("http://images.example"
                        + "/music/photo/rmid_album_120/f/D/000sk22v0QgKfD.jpg?time=1426218354",
                        0,0, (byte)0, null, null));
        return launchForAlbum(
                album,
                "http://images.example"
                        + "/music/photo/rmid_album_120/f/D/000sk22v0QgKfD.jpg?time=1426218354");
    }

    /**
     * Returns false and does nothing when no network is available. Otherwise it returns true once
     * the Intent is handed to the pending launcher, even if the launcher later drops it because of
     * the top activity. Each non-null payload is JCE-encoded to bytes so it can travel as an
     * Intent extra.
     */
    private static boolean launchActivity(int type, String imgUrl,GetAlbumPlayEndRsp extra, User user, Album album,GetNewUserRecommendRsp newUserRsp)
    {
        if (NetworkUtils.isNetworkAvailable(RadioAppHolder.getInstance().getApplication()))
        {
            Application application = RadioAppHolder.getInstance().getApplication();
            Intent intent = new Intent(application, IntelliRecommendDialogActivity.class);
            intent.putExtra(KEY_ACTIVITY_PARAM_TYPE, type);
            intent.putExtra(KEY_COVER_IMAGE_URL, imgUrl);
            if (extra != null) {
                intent.putExtra(KEY_EXTRA_WHEN_PLAY_END, JceUtils.encode(extra));
            }
            if (user != null) {
                intent.putExtra(KEY_EXTRA_USER_INFO, JceUtils.encode(user));
            }
            if (album != null) {
                intent.putExtra(KEY_EXTRA_ALBUM_INFO, JceUtils.encode(album));
            }
            if (newUserRsp != null) {
                intent.putExtra(KEY_EXTRA_NEW_USER_LISTEN, JceUtils.encode(newUserRsp));
            }
            // Needed because the Intent is started from the Application context, which has no task
            // of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The result of launchWhenForeground is ignored. When the app is in the background the
            // Intent stays pending and this method still returns true.
            getPendingLauncher().launchWhenForeground(intent);
            return true;
        }
        return false;
    }

    //---------辅助变量------------
    private static PendingLauncher pendingLauncher;
    /**
     * True while the window exists and finish has not been called. After checkParamValid fails,
     * for example, this turns false.
     */
    final boolean isActivityAlive()
    {
        return getWindow() != null && !isFinishing();
    }

    @NonNull
    private static PendingLauncher getPendingLauncher()
    {
        // Created lazily and registered as a foreground listener only once, so that one listener
        // stays registered for the life of the process.
        if (pendingLauncher == null)
        {
            pendingLauncher = new PendingLauncher();
            AppRuntime.getInstance().getForegroundMonitor().addListener(pendingLauncher);
        }

        return pendingLauncher;
    }

    /**
     * Holds at most one pending Intent. A second launch made before the first Intent is started
     * replaces it.
     */
    static final class PendingLauncher implements ActivityTracker.ForegroundListener
    {
        private Intent pendingIntent;

        private PendingLauncher()
        {
            // Class reference for the pre-verification workaround
            Class<NotDoVerifyClasses> noVerify = NotDoVerifyClasses.class;
        }

        /**
         * Clears the pending Intent whether or not it was started. A recommendation rejected
         * because of the top activity is therefore dropped, not retried on the next return to the
         * foreground.
         */
        final void startPendingActivity()
        {
            if (pendingIntent != null)
            {
                Application application = AppRuntime.getInstance().getApplication();
                if (isTopActivityEligible())
                {
                    application.startActivity(pendingIntent);
                } else
                {
                    LogUtil.i(TAG, "Stop pop RecommendActivity!");
                }
                pendingIntent = null;
                LogUtil.i(TAG, "startPendingActivity: application in foreground launch activity");
            }
        }

        public boolean launchWhenForeground(Intent intent)
        {
            pendingIntent = intent;
            // In the background the Intent just stays stored, and onForeground starts it later.
            if (AppRuntime.getInstance().getForegroundMonitor().isForeground())
            {
                startPendingActivity();
                LogUtil.i(TAG, "launchActivity: application not in foreground, launch activity when in foreground");
                return true;
            }
            return false;
        }

        /**
         * Uses exact class comparisons, so subclasses of the listed screens still count as
         * eligible. With no tracked top activity the result is false, and the pending Intent is
         * then dropped.
         */
        private boolean isTopActivityEligible()
        {
            boolean isEligible = false;
            Activity activity = ActivityTracker.getInstance().getTopActivity();
            if (activity != null) {
                LogUtil.i(TAG,"TopActivity " +activity.getLocalClassName());
                if (activity.getClass() != IntelliRecommendDialogActivity.class
                        && activity.getClass() != AuthActivity.class
                        && activity.getClass() != AssistActivity.class
                        && activity.getClass() != GlobalActivityDialog.class
                        && activity.getClass() != RadioSplashGuideActivity.class
                        && activity.getClass() != RadioMaskGuideActivity.class
                        && activity.getClass() != AVLiveActivity.class) {
                    isEligible = true;
                }
            }
            return isEligible;
        }

        @Override
        public void onBackground(Application application)
        {

        }

        @Override
        public void onForeground(Application application)
        {
            // Starts the pending Intent through the UI delay queue 300 ms after the app returns,
            // so the top-activity check sees whichever activity is on top at that moment.
            UiDelayUtils.postDelayed(this::startPendingActivity, 300L);
        }
    }
}
