/*
 * Shows a dialog-style activity that recommends related albums, a user, an album or new-user
 * tooltip entries, depending on a numeric type from 1 to 4. The static launch overloads choose
 * that type, encode the payload objects with WupCodec into intent extras, and pass the intent to
 * ActivityLaunchHelper, which starts it only when canShowDialog agrees. onCreate reads the type
 * back, decodes every payload extra, and builds one of two layouts: the related-album list through
 * showRelatedAlbums, or the header layout through setupRecommendView with one row per
 * addRecommendItem call. The viewModel and container fields are set by whichever layout setup runs
 * and are then read by addRecommendItem and the tooltip callback. A banner-tip receiver is
 * registered only between onResume and onPause.
 */
package com.tencent.radio.intellirecommend.ui;

import EVBEBEX.Action;
import EVBEBEX.Album;
import EVBEBEX.GetAlbumPlayEndRsp;
import EVBEBEX.GetNewUserRecommendRsp;
import EVBEBEX.PictureLeftTextRightStyle;
import EVBEBEX.TooltipItem;
import EVBEBEX.User;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.tencent.connect.common.AssistActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.AuthActivity;
import com.tencent.radio.common.ui.LaunchActivity;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.setting.GlobalActivityDialog;
import com.tencent.radio.videolive.ui.AVLiveActivity;

import zalrenix.AppContext;
import zalrenix.AppServiceManager;
import zalrenix.ActivityLaunchHelper;
import zalrenix.ActivityTracker;
import zalrenix.BannerTips;
import zalrenix.BizReportManager;
import zalrenix.CoverItemBinding2;
import zalrenix.IntelliRecommendBinding;
import zalrenix.IntelliRecommendDialogBinding;
import zalrenix.IntelliRecommendItemViewModel;
import zalrenix.IntelliRecommendViewModel;
import zalrenix.KidModeManager;
import zalrenix.Logger3;
import zalrenix.NetworkUtils;
import zalrenix.PlayButtonUtils;
import zalrenix.Preconditions2;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.RecommendItemBinding;
import zalrenix.ReportRecordFactory2;
import zalrenix.AlbumItemViewModel;
import zalrenix.WupCodec;

import java.util.ArrayList;
import java.util.List;

public class IntelliRecommendDialogActivity extends RadioBaseActivity
{
    /**
     * Preference key set to true after a new-user recommendation (type 4) has been built on
     * screen.
     */
    public static final String KEY_HAVE_SHOW_RECOMMEND_FOR_NEW_USER = "KEY_HAVE_SHOW_RECOMMEND_FOR_NEW_USER";
    /**
     * Set by showRelatedAlbums or setupRecommendView; addRecommendItem dereferences it, so one of
     * those must run before any row is added.
     */
    private IntelliRecommendViewModel viewModel;
    /**
     * Parent for inflated rows: the item container in the related-album layout, or the header
     * container in the recommend layout.
     */
    private ViewGroup container;

    /**
     * Shows a banner tip over this activity when a show-tips broadcast arrives, with an optional
     * action button that opens a scheme.
     */
    private BroadcastReceiver bannerTipsReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Besides the action check, the window must still exist and not be finishing, so no
            // tip is shown on a closing dialog.
            if ("BannerTips_ACTION_SHOW_BANNER_TIPS".equals(intent.getAction()) && IntelliRecommendDialogActivity.this.isWindowAlive()) {
                String str = intent.getStringExtra("BannerTips_EXTRA_MSG");
                // Missing extras fall back to tip type -1 and a show time of 1000.
                int tipsType = intent.getIntExtra("BannerTips_EXTRA_BANNER_TIPS_TYPE", -1);
                int showTime = intent.getIntExtra("BannerTips_EXTRA_BANNER_TIPS_SHOW_TIME", 1000);
                String scheme = intent.getStringExtra("BannerTips_EXTRA_SCHEME");
                String actionMsg = intent.getStringExtra("BannerTips_EXTRA_ACTION_MSG");
                if (!TextUtils.isEmpty(str)) {
                    // The action button is only offered when both the scheme and its label are
                    // present; otherwise a plain tip is shown.
                    if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(actionMsg)) {
                        final Activity activity = IntelliRecommendDialogActivity.this;
                        BannerTips.showTip(activity, tipsType, str, showTime, actionMsg, () -> {
                            try {
                                // The scheme is opened against the captured activity; an
                                // ActivityNotFoundException for a scheme with no handler is logged
                                // instead of crashing.
                                RadioContext.getInstance().getFileManager().openUrl(activity, scheme);
                            } catch (ActivityNotFoundException e) {
                                Logger3.error("BannerTips", "execute scheme exception, activity not found!");
                            }
                        });
                    } else {
                        BannerTips.showTip(IntelliRecommendDialogActivity.this, tipsType, str, showTime);
                    }

                    // consume the message so it is not shown again
                    intent.putExtra("BannerTips_EXTRA_MSG", "");
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps tips limited to the period when this
        // activity is in the foreground.
        this.registerBannerTipsReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.unregisterBannerTipsReceiver();
    }

    private void registerBannerTipsReceiver() {
        IntentFilter filter = new IntentFilter("BannerTips_ACTION_SHOW_BANNER_TIPS");
        // Registered with the app's broadcast manager rather than the Context, so
        // unregisterBannerTipsReceiver must use the same manager.
        RadioContext.getInstance().getBroadcastManager().registerReceiver(this.bannerTipsReceiver, filter);
    }

    private void unregisterBannerTipsReceiver() {
        RadioContext.getInstance().getBroadcastManager().unregisterReceiver(this.bannerTipsReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type yields 0, which reaches the default branch and finishes the activity at
        // once.
        int type = this.getIntent().getIntExtra("IntelliRecommendDialogActivityKEY_ACTIVITY_PARAM_TYPE", 0);
        String imageUrl = this.getIntent().getStringExtra("IntelliRecommendDialogActivityKEY_COVER_IMAGE_URL");
        // All four payloads are decoded whatever the type; only the one matching the type is used
        // below.
        GetAlbumPlayEndRsp albumPlayEndRsp = WupCodec.decode(GetAlbumPlayEndRsp.class, this.getIntent().getByteArrayExtra("IntelliRecommendDialogActivityKEY_EXTRA_WHEN_PLAY_END"));
        User user = WupCodec.decode(User.class, this.getIntent().getByteArrayExtra("IntelliRecommendDialogActivityKEY_EXTRA_USER_INFO"));
        Album album = WupCodec.decode(Album.class, this.getIntent().getByteArrayExtra("IntelliRecommendDialogActivityKEY_EXTRA_ALBUM_INFO"));
        GetNewUserRecommendRsp newUserRecommendRsp = WupCodec.decode(GetNewUserRecommendRsp.class, this.getIntent().getByteArrayExtra("IntelliRecommendDialogActivityKEY_EXTRA_NEW_USER_LISTEN"));
        // Types are 1 related albums, 2 user, 3 album, 4 new-user list. In cases 1 to 4 a null
        // payload makes checkParamNotNull finish the activity, and nothing is built.
        switch(type) {
            case 1:
                if (this.checkParamNotNull(albumPlayEndRsp)) {
                    this.showRelatedAlbums(albumPlayEndRsp);
                }
                break;
            case 2:
                if (this.checkParamNotNull(user)) {
                    // setupRecommendView must come first because it sets the viewModel and
                    // container that addRecommendItem uses.
                    IntelliRecommendViewModel recommendViewModel = this.setupRecommendView(imageUrl);
                    recommendViewModel.showUserTip(user);
                    IntelliRecommendItemViewModel item = this.addRecommendItem();
                    item.bindUser(user);
                }
                break;
            case 3:
                if (this.checkParamNotNull(album)) {
                    IntelliRecommendViewModel recommendViewModel = this.setupRecommendView(imageUrl);
                    recommendViewModel.showAlbumTip(album);
                    IntelliRecommendItemViewModel item = this.addRecommendItem();
                    item.bindAlbum(album);
                }
                break;
            case 4:
                if (this.checkParamNotNull(newUserRecommendRsp)) {
                    IntelliRecommendViewModel recommendViewModel = this.setupRecommendView(imageUrl);
                    recommendViewModel.bindNewUserRsp(newUserRecommendRsp);
                    if (newUserRecommendRsp.tooltip != null) {
                        // Null entries are dropped first; the second argument to bindTooltip is
                        // true for every row but the last, e.g. three items give true, true,
                        // false.
                        ArrayList<TooltipItem> items = RadioUtil.removeNullElements(newUserRecommendRsp.tooltip.items);
                        if (!RadioUtil.isCollectionEmpty(items)) {
                            for(int i = 0; i < items.size(); ++i) {
                                IntelliRecommendItemViewModel item = this.addRecommendItem();
                                item.bindTooltip(items.get(i), i < items.size() - 1);
                            }
                        }
                    }

                    // The flag is stored only after the views are built, and only when the payload
                    // was non-null.
                    SharedPreferences settings = AppContext.getInstance().getPreferenceProvider().getSettings();
                    settings.edit().putBoolean("KEY_HAVE_SHOW_RECOMMEND_FOR_NEW_USER", true).apply();
                }
                break;
            default:
                this.finish();
        }

    }

    private void showRelatedAlbums(GetAlbumPlayEndRsp albumPlayEndRsp) {
        // The callback below is registered before bindPlayEndRsp runs, so a tooltip list set
        // during binding still reaches it.
        IntelliRecommendDialogBinding binding = (IntelliRecommendDialogBinding)DataBindingUtil.setContentView(this, R.layout.radio_intelli_recommend_related_album);
        IntelliRecommendViewModel model = new IntelliRecommendViewModel(this);
        this.viewModel = model;
        binding.setActivity(this);
        binding.setViewModel(model);
        this.container = binding.itemContainer;
        ObservableField<List<TooltipItem>> itemTitles = model.getTooltipItems();
        itemTitles.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reads the current list from the field that fired, so each change rebuilds the
                // rows from that value.
                List<TooltipItem> infos = (List)((ObservableField)sender).get();
                // Clearing first makes each change replace the rows instead of appending a second
                // copy.
                IntelliRecommendDialogActivity.this.container.removeAllViews();
                if (!RadioUtil.isCollectionEmpty(infos)) {
                    for(int i = 0; i < infos.size(); ++i) {
                        // Inflated with attachToRoot true, so each cover row is added to the
                        // container directly in list order.
                        CoverItemBinding2 item = (CoverItemBinding2)DataBindingUtil.inflate(LayoutInflater.from(IntelliRecommendDialogActivity.this), R.layout.radio_intelli_recommend_related_album_item, IntelliRecommendDialogActivity.this.container, true);
                        final AlbumItemViewModel coverModel = new AlbumItemViewModel(IntelliRecommendDialogActivity.this);
                        item.setCoverModel(coverModel);
                        // Opens the cover's action, closes the dialog and records report
                        // "381"/"1"; the play-button listener below launches the player first,
                        // then runs this same listener.
                        final View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RadioContext.getInstance().getFileManager().openAction(IntelliRecommendDialogActivity.this, coverModel.action);
                                IntelliRecommendDialogActivity.this.finish();
                                BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("381", "1"));
                            }
                        };
                        coverModel.setClickListener(listener);
                        coverModel.setButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PlayButtonUtils.launchPlayer(coverModel.primaryButton);
                                listener.onClick(v);
                            }
                        });
                        // The style may be null; the tint flag is only cleared when a style
                        // exists, and bindStyle receives the value either way.
                        PictureLeftTextRightStyle title = infos.get(i).stPictureLeftTextRight;
                        if (title != null) {
                            // Clears the tint flag on the style object held in the list before it
                            // is bound.
                            title.isTinted = 0;
                        }

                        coverModel.bindStyle(title);
                    }
                }

            }
        });
        // Opens the view model's action and records report "381"/"2" only when an action exists;
        // the dialog finishes in both cases.
        binding.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Action action = model.getAction();
                if (action != null) {
                    RadioContext.getInstance().getFileManager().openAction(IntelliRecommendDialogActivity.this, action);
                    BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("381", "2"));
                }

                IntelliRecommendDialogActivity.this.finish();
            }
        });
        model.bindPlayEndRsp(albumPlayEndRsp);
        // Records a type-1 report for "381" with a null second argument once the list is bound.
        BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecordType1("381", (String)null));
    }

    /**
     * Takes a View so it fits a click handler signature; it only finishes the activity.
     */
    public void closeWindow(View v) {
        this.finish();
    }

    /**
     * Returns whether the value is non-null; on null it logs a warning and finishes, so callers
     * just skip building their views.
     */
    private boolean checkParamNotNull(Object object) {
        boolean ret = object != null;
        if (!ret) {
            Logger3.warn("IntelliRecommendDialogActivity", "param invalid! finish now!");
            this.finish();
        }

        return ret;
    }

    /**
     * Replaces the content with the recommend layout and switches container to its header
     * container. The given URL is passed to setHeaderText as it stands.
     */
    private IntelliRecommendViewModel setupRecommendView(String backgroundUrl) {
        IntelliRecommendViewModel model = new IntelliRecommendViewModel(this);
        IntelliRecommendBinding binding = (IntelliRecommendBinding)DataBindingUtil.setContentView(this, R.layout.radio_intelli_recommend);
        // Fails fast if the layout did not yield a binding, before its header container is read.
        Preconditions2.checkState(binding != null);
        this.container = binding.headerContainer;
        binding.setViewModel(model);
        binding.setActivity(this);
        model.setHeaderText(backgroundUrl);
        this.viewModel = model;
        return model;
    }

    /**
     * Each call appends one row to the current container, so call order is display order; the
     * row's view model comes from the shared viewModel.
     */
    private IntelliRecommendItemViewModel addRecommendItem() {
        RecommendItemBinding binding = (RecommendItemBinding)DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.radio_intelli_recommend_item, this.container, true);
        IntelliRecommendItemViewModel item = this.viewModel.createItemViewModel();
        binding.setViewModel(item);
        return item;
    }

    /**
     * Returns false and launches nothing when the response has no tooltip or no items; otherwise
     * returns the launchWithParams result.
     */
    public static boolean launch(@NonNull GetAlbumPlayEndRsp playEndRsp, String coverImageUrl) {
        boolean ret;
        if (playEndRsp.tooltip != null && !RadioUtil.isCollectionEmpty(playEndRsp.tooltip.items)) {
            ret = launchWithParams(1, coverImageUrl, playEndRsp, (User)null, (Album)null, (GetNewUserRecommendRsp)null);
        } else {
            ret = false;
            Logger3.warn("IntelliRecommendDialogActivity", "launch: GetAlbumPlayEndRsp tooltip.items is Empty");
        }

        return ret;
    }

    /**
     * No content check here: the payload is passed through, and onCreate finishes the activity if
     * it decodes to null.
     */
    public static boolean launch(@NonNull User user, String coverImageUrl) {
        return launchWithParams(2, coverImageUrl, (GetAlbumPlayEndRsp)null, user, (Album)null, (GetNewUserRecommendRsp)null);
    }

    public static boolean launch(@NonNull Album album, String coverImageUrl) {
        return launchWithParams(3, coverImageUrl, (GetAlbumPlayEndRsp)null, (User)null, album, (GetNewUserRecommendRsp)null);
    }

    public static boolean launch(@NonNull GetNewUserRecommendRsp newUserRecommendRsp, String coverImageUrl) {
        return launchWithParams(4, coverImageUrl, (GetAlbumPlayEndRsp)null, (User)null, (Album)null, newUserRecommendRsp);
    }

    /**
     * Returns false only when the network is unavailable. True means the intent was handed to the
     * launch helper, not that the dialog was shown.
     */
    private static boolean launchWithParams(int paramType, String coverImageUrl, GetAlbumPlayEndRsp playEndRsp, User user, Album album, GetNewUserRecommendRsp newUserRecommendRsp) {
        boolean ret = false;
        if (NetworkUtils.isNetworkAvailable(RadioContext.getInstance().getApplication())) {
            ret = true;
            Application application = RadioContext.getInstance().getApplication();
            Intent intent = new Intent(application, IntelliRecommendDialogActivity.class);
            intent.putExtra("IntelliRecommendDialogActivityKEY_ACTIVITY_PARAM_TYPE", paramType);
            intent.putExtra("IntelliRecommendDialogActivityKEY_COVER_IMAGE_URL", coverImageUrl);
            // Only non-null payloads become extras; the rest are left absent for onCreate to
            // decode.
            if (playEndRsp != null) {
                intent.putExtra("IntelliRecommendDialogActivityKEY_EXTRA_WHEN_PLAY_END", WupCodec.encode(playEndRsp));
            }

            if (user != null) {
                intent.putExtra("IntelliRecommendDialogActivityKEY_EXTRA_USER_INFO", WupCodec.encode(user));
            }

            if (album != null) {
                intent.putExtra("IntelliRecommendDialogActivityKEY_EXTRA_ALBUM_INFO", WupCodec.encode(album));
            }

            if (newUserRecommendRsp != null) {
                intent.putExtra("IntelliRecommendDialogActivityKEY_EXTRA_NEW_USER_LISTEN", WupCodec.encode(newUserRecommendRsp));
            }

            // the dialog is only started once the foreground allows it
            ActivityLaunchHelper.getInstance().startActivityOrQueue(intent, "IntelliRecommendDialogActivity", null, (context, launchIntent, tag) -> IntelliRecommendDialogActivity.canShowDialog());
        }

        return ret;
    }

    /**
     * Gate used by the launch helper: true only when the service manager is not busy, kid mode is
     * off, a current activity is tracked, and its class is none of the listed ones.
     */
    private static boolean canShowDialog() {
        boolean result = false;
        if (!AppServiceManager.getInstance().isBusy() && !KidModeManager.INSTANCE.isInKidMode()) {
            Activity topActivity = ActivityTracker.getInstance().getCurrentActivity();
            if (topActivity != null) {
                Logger3.info("IntelliRecommendDialogActivity", "TopActivity " + topActivity.getLocalClassName());
                // Excluding this class stops a second recommendation dialog from opening over the
                // first. For example, with LaunchActivity on top the result is false.
                if (topActivity.getClass() != IntelliRecommendDialogActivity.class && topActivity.getClass() != AuthActivity.class && topActivity.getClass() != AssistActivity.class && topActivity.getClass() != LaunchActivity.class && topActivity.getClass() != GlobalActivityDialog.class && topActivity.getClass() != AVLiveActivity.class) {
                    result = true;
                }
            }

            return result;
        } else {
            return false;
        }
    }

    /**
     * Alive means the window exists and the activity is not finishing.
     */
    private boolean isWindowAlive() {
        return this.getWindow() != null && !this.isFinishing();
    }
}
