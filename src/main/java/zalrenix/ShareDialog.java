/*
 * Shows a bottom action sheet with a row of share targets, an optional row of extra operations, an
 * optional image preview, and a volume/speed bar with an audio-effect entry. showWithBundle copies
 * a Bundle into fields, shows the sheet, registers with CommandDispatcher and then builds the
 * content. A share click takes one of three paths: it shares at once, it first fetches fresh share
 * text, or, for comment sources, it fetches a short URL, draws a QR code into a comment card,
 * saves it as a JPEG and shares that picture. Server replies come back through onBizResult and are
 * posted to the main thread before they touch views or the shared bizOutShare. shareTo ends every
 * share attempt by dismissing the sheet.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.ExchangeShortUrlRsp;
import EVBEBEX.GetShareContentRsp;
import EVBEBEX.OutShare;
import EVBEBEX.ShowComment;
import EVBEBEX.ShowInfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.component.media.IAudioPlayer;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.moreview.ShareAdapter;
import com.tencent.radio.common.widget.pictureflow.MultiTransformImageView;
import com.tencent.radio.common.widget.pictureflow.TransformImageView;
import com.tencent.radio.common.widget.pictureflow.ViewPager;
import com.tencent.radio.playback.ui.AudioEffectSettingActivity;
import com.tencent.radio.playback.ui.AudioEffectSettingFragment;
import com.tencent.radio.share.BizOutShare;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享的actionSheet
 */
public class ShareDialog extends BaseActionSheet implements View.OnClickListener, BizResultListener,
        CommandDispatcher.CommandListener
{
    /**
     * Report ids picked by adapter position in reportOperationClick: position 0 gets the first
     * entry and position 5 the last. Any position outside 0..5 reports a null id instead of
     * failing.
     */
    public static final String[] SHARE_TYPE_IDS = new String[] {
            "10119",
            "10120",
            "10121",
            "10122",
            "10123",
            "10124" };

    /**
     * Read from key_preview_picture_can_scroll, default true, and passed to PreviewPagerAdapter.
     * There, false turns transforms off and fits the picture centred.
     */
    private boolean previewCanScroll = true;
    private View rootView;

    private boolean showVolumeBar;  // 是否显示音量，倍速button
    private boolean showEffectSetting;  // 是否显示音效设置
    private boolean fromOtherProcess;   // 是否来自外部进程
    /**
     * When null, setupContent hides the operation row and its divider. Otherwise each int goes to
     * the operation adapter, except 21 when isQzoneBgMusicDisabled holds.
     */
    private int[] operationTypes;       // 操作button类型
    private boolean hideShareGallery;   // 是否隐藏分享区域
    private String playerSourceName;    // 播放源
    /**
     * Created only on the first show that does not hide the share gallery, so the type-list edits
     * and exposure reports happen once and later shows reuse it. shareTo refuses to share while it
     * is null.
     */
    private ShareAdapter shareAdapter;

    private RecyclerView shareGallery;
    private RecyclerView operationGallery;
    private View commonLineOperation;
    private TextView shareToText;
    private View shareDescPanel;
    private TextView shareAwardTitle;
    private TextView shareAwardDesc;

    private View commentView;
    private TextView showNameText;
    private TextView authorNameText;
    private TextView commentContentText;
    private TextView anchorNameText;
    private ImageView qrCodeImage;

    private View effectSettingLayout;
    private View controlLayout;
    private View commonLineVolume;
    private TextView effectSettingText;
    private SeekBar volumeBar;
    /**
     * Set only after the first showPreview inflates the preview ViewStub; null until then.
     */
    private ViewPager previewViewPager;
    private PreviewPagerAdapter previewAdapter;

    /**
     * Chooses the share path: comment_source_from_show and comment_source_from_album send share
     * clicks through the poster and QR steps, and any other value uses the plain share path.
     */
    private String commentSource;
    private String previewPicturePath;
    private Album album;
    private ShowComment showComment;
    private ShowInfo showInfo;
    /**
     * Share payload read from the Bundle. handleShareContentResult overwrites its title and
     * summary in place, and shareBitmap replaces the whole object with a picture share before
     * calling shareTo.
     */
    private BizOutShare bizOutShare;

    /**
     * Built once, on the first show with non-null operationTypes, using the share channel known at
     * that moment; later shows only replace its data.
     */
    private GalleryAdapter operationAdapter;
    /**
     * Read only by shareTo for the COPY_INVITE_CODE target; when it is null, that target just
     * dismisses the sheet.
     */
    private ShareActionCallback actionCallback;

    /**
     * Held weakly; every use calls get() and returns or logs when the activity is gone.
     */
    @NonNull
    private WeakReference<Activity> activityRef;

    /**
     * Hook for the invite-code share target, which the sheet does not handle itself.
     */
    public interface ShareActionCallback
    {
        public void onAction();
    }

    /**
     * Can be set before or after showing, because shareTo reads it at click time.
     */
    public void setActionCallback(ShareActionCallback actionCallback)
    {
        this.actionCallback = actionCallback;
    }

    /**
     * Views are inflated and wired here once; content that depends on the arguments is filled in
     * later by showWithBundle.
     */
    public ShareDialog(@NonNull Activity activity)
    {
        super(activity);

        activityRef = new WeakReference<>(activity);
        setupView(activity);
    }

    /**
     * Looks up every fixed view of the sheet layout and styles the volume bar. It must run before
     * readArguments, which writes into shareToText.
     */
    private void setupView(@NonNull Activity activity)
    {
        // 初始化View
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // showPreview later searches this same root for the preview ViewStub.
        rootView = layoutInflater.inflate(R.layout.radio_player_stub_share, null);
        setContentView(rootView);

        // 初始化Gallery
        shareGallery = (RecyclerView) rootView.findViewById(R.id.share_gallery);
        operationGallery = (RecyclerView) rootView.findViewById(R.id.operation_gallery);
        commonLineOperation = rootView.findViewById(R.id.common_line_operation_gallery);

        // 取消按钮
        TextView cancelButton = (TextView) rootView.findViewById(R.id.player_share_cancel);
        cancelButton.setOnClickListener(this);

        //“分享到”描述
        shareToText = (TextView) rootView.findViewById(R.id.share_to_text);
        // Left padding matches ShareAdapter.ITEM_PADDING so the label lines up with the first
        // share item; the other sides keep their layout values.
        shareToText.setPadding(ShareAdapter.ITEM_PADDING, shareToText.getPaddingTop(),
                shareToText.getPaddingRight(), shareToText.getPaddingBottom());

        // 分享面板和奖励tips
        shareDescPanel = rootView.findViewById(R.id.share_desc_panel);
        shareAwardTitle = (TextView) rootView.findViewById(R.id.share_award_title);
        shareAwardDesc = (TextView) rootView.findViewById(R.id.share_award_desc);
        shareDescPanel.setPadding(ShareAdapter.ITEM_PADDING, shareDescPanel.getPaddingTop(),
                shareDescPanel.getPaddingRight(), shareDescPanel.getPaddingBottom());

        // Debug builds only: a long press on the volume icon resets the player state and consumes
        // the event.
        if (AppConfig.getInstance().getApp().isDebugMode())
        {
            View volumeIcon = rootView.findViewById(R.id.volume_icon);
            volumeIcon.setOnLongClickListener(
                    new View.OnLongClickListener()
                    {
                        @Override
                        public boolean onLongClick(View v)
                        {
                            PlayControllerImpl.getInstance().resetPlayState();
                            return true;
                        }
                    }
            );
        }
        this.volumeBar = (SeekBar) rootView.findViewById(R.id.volume_bar);
        this.effectSettingLayout = rootView.findViewById(R.id.effect_setting_layout);
        this.controlLayout = rootView.findViewById(R.id.control_layout);
        this.effectSettingText = (TextView) rootView.findViewById(R.id.effect_setting_txt);
        View volumeIcon = rootView.findViewById(R.id.volume_icon);
        volumeIcon.setPadding(ShareAdapter.ITEM_PADDING, 0, 0, 0); // 音量icon的左间距与分享项对齐
        this.commonLineVolume = rootView.findViewById(R.id.common_line_volume);

        // Two stacked layers: a grey track drawn at full width and a yellow layer cut to the
        // current progress. Both are 0.2 of the bar height (see ProgressDrawable).
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {
                new ProgressDrawable(volumeBar, ThemeUtils.getAttrDrawable(volumeBar.getContext(),
                        R.attr.skin_bg_progressbar_gary),
                        false, 0.2f),
                new ProgressDrawable(volumeBar, RadioUtil.getAppResources().getDrawable(R.drawable.bg_progressbar_yellow),
                        true, 0.2f) });
        volumeBar.setProgressDrawable(layerDrawable);
        // Field initializers run before the constructor body calls setupView, so volumeListener is
        // already non-null here.
        volumeBar.setOnSeekBarChangeListener(this.volumeListener);
    }

    /**
     * Builds the comment card for poster sharing on first need. It inflates with the application
     * context, not the activity, and applies the custom font to the show and anchor name views.
     */
    private void initCommentView()
    {
        commentView = LayoutInflater.from(RadioContext.getInstance().getContext()).inflate(R.layout.comment_share_layout, null);
        showNameText = (TextView) commentView.findViewById(R.id.show_name);
        authorNameText = (TextView) commentView.findViewById(R.id.author_name);
        commentContentText = (TextView) commentView.findViewById(R.id.comment_content);
        anchorNameText = (TextView) commentView.findViewById(R.id.anchor_name);
        qrCodeImage = (ImageView) commentView.findViewById(R.id.qr_code_image);
        ShareImageUtils.applyCustomFont(showNameText);
        ShareImageUtils.applyCustomFont(anchorNameText);
    }

    /**
     * Alias of showWithBundle(args); it is ignored while the sheet is already showing.
     */
    public void show(@NonNull Bundle args)
    {
        showWithBundle(args);
    }

    // attach and init: names the callers use for bindLifecycle
    public void attach(LifecycleOwner owner, BaseActionSheet sheet)
    {
        bindLifecycle(owner, sheet);
    }

    public void init(LifecycleOwner owner, BaseActionSheet sheet)
    {
        bindLifecycle(owner, sheet);
    }

    /**
     * Shows the sheet focusable by default. The two-argument overload checks isShowing again, so a
     * second show is ignored through either entry point.
     */
    public void showWithBundle(@NonNull Bundle args)
    {
        if (isShowing())
        {
            Logger3.warn("MoreViewActionSheet", "current ActionSheet is showing");
            return;
        }
        showWithBundle(args, true);
    }

    /**
     * Order matters here. Arguments are read before showing so flags like showVolumeBar are set.
     * The sheet is shown before the volume and effect rows are adjusted. setupContent runs last
     * because it uses the fields readArguments filled. Returns silently if already showing or if
     * the activity has been collected.
     */
    public void showWithBundle(@NonNull Bundle args, boolean focusable)
    {
        if (isShowing())
        {
            Logger3.warn("MoreViewActionSheet", "current ActionSheet is showing");
            return;
        }
        // The cast assumes the held activity is an AppBaseActivity, the type showInActivity takes.
        AppBaseActivity activity = (AppBaseActivity) activityRef.get();
        if (activity == null)
        {
            Logger3.error("MoreViewActionSheet", "show activity=null");
            return;
        }
        setFocusable(focusable);
        readArguments(args);
        super.showInActivity(activity);
        // Registers for the commands handled in onDispatchCommand; the overridden dismiss later
        // calls registerListenerDefault with this sheet.
        CommandDispatcher.getInstance().registerListener(this, false);

        if (!showVolumeBar)
        {
            hideVolumeViews();
        }
        else
        {
            // Places the bar from the current stream volume or playback speed before the user
            // touches it.
            syncVolume();
        }
        // Reads the player's current effect once per show to label the effect row.
        updateEffectSetting(PlayControllerImpl.getInstance().getAudioEffect());

        setupContent(args, activity);
    }

    /**
     * Copies each Bundle key into a field. Missing keys fall back to null, false or the defaults
     * given here, except key_preview_picture_can_scroll, which defaults to true. Also sets the
     * share label, defaulting to the share_to string.
     */
    private void readArguments(Bundle data)
    {
        bizOutShare = data.getParcelable("key_out_share");
        playerSourceName = data.getString("key_extra_player_source_name", null);
        showVolumeBar = data.getBoolean("key_show_volume_bar", false);
        showEffectSetting = data.getBoolean("key_show_effect_setting", false);
        operationTypes = data.getIntArray("key_operation_type");
        fromOtherProcess = data.getBoolean("key_from_other_process", false);
        hideShareGallery = data.getBoolean("key_extra_is_hide_share_gallery", false);
        commentSource = data.getString("key_extra_comment_source_from_show", null);
        // Show and comment arrive as encoded byte arrays and are decoded with WupCodec; the album
        // arrives as a Serializable.
        showInfo = WupCodec.decode(ShowInfo.class,
                data.getByteArray("key_extra_show_info"));
        showComment = WupCodec.decode(ShowComment.class,
                data.getByteArray("key_extra_comment"));
        album = (Album) data.getSerializable("key_extra_album");
        String shareToStr = data.getString("key_extra_share_text",
                RadioUtil.getString3(R.string.share_to));
        shareToText.setText(shareToStr);
        previewPicturePath = data.getString("key_preview_picture_path");
        previewCanScroll = data.getBoolean("key_preview_picture_can_scroll", true);
    }

    /**
     * Fills the sheet from the fields readArguments set, in this order: the optional preview, the
     * share header, the share gallery, then the operation row.
     */
    private void setupContent(@NonNull Bundle args, @NonNull Activity activity)
    {
        // No preview area is inflated when no path was given.
        if (!TextUtils.isEmpty(previewPicturePath))
        {
            showPreview(previewPicturePath);
        }

        // 分享面板顶部部分
        RadioUtil.setVisibleOrGone(shareGallery, !hideShareGallery);
        RadioUtil.setVisibleOrGone(commonLineOperation, !hideShareGallery);
        // With the gallery hidden, both header views go. Otherwise exactly one shows: the reward
        // panel for a supported share scene, or the plain label for anything else.
        if (hideShareGallery)
        {
            shareToText.setVisibility(View.GONE);
            shareDescPanel.setVisibility(View.GONE);
        }
        else
        {
            boolean supportedShare = isSupportedShare(bizOutShare);
            RadioUtil.setVisibleOrGone(shareToText, !supportedShare);
            RadioUtil.setVisibleOrGone(shareDescPanel, supportedShare);

            if (supportedShare)
            {
                showRewardTips();
            }
        }

        // Because of the null check, adapter creation, the type-list edits and the exposure
        // reports happen only on the first show that qualifies.
        if (!hideShareGallery && shareAdapter == null)
        {
            shareAdapter = new ShareAdapter(activity);
            shareAdapter.setOnShareClickListener(listener);

            // 移除和增加的分享类型列表从bundle中读取
            ArrayList removeList = (ArrayList) args.getSerializable("REMOVE_TYPE_LIST");
            // Both lists come from the Bundle keys REMOVE_TYPE_LIST and SET_TYPE_LIST, and either
            // is null when the caller did not put it.
            shareAdapter.removeShareTypes(removeList);
            ArrayList setList = (ArrayList) args.getSerializable("SET_TYPE_LIST");
            shareAdapter.setShareTypes(setList);
            shareGallery.setAdapter(shareAdapter);

            // Reports one exposure record per share item, with isDC00600 true. For example, six
            // items report positions 0 to 5 with ids from SHARE_TYPE_IDS.
            for (int i = 0, size = shareAdapter.getItemCount(); i < size; ++i)
            {
                reportOperationClick(true, i, bizOutShare, playerSourceName);
            }
        }

        if (this.operationAdapter == null && this.operationTypes != null)
        {
            // The adapter gets the share channel from bizOutShare, or 23 when there is no share
            // payload.
            int shareChannel = bizOutShare != null ? bizOutShare.shareChannel : 23;
            this.operationAdapter = new GalleryAdapter(activity, shareChannel);
            this.operationAdapter.setOnItemClickListener(this.operationListener);
            this.operationGallery.setAdapter(operationAdapter);
        }

        // Unlike adapter creation, the data below is replaced on every show, so a new
        // operationTypes array takes effect even when the adapter already exists.
        if (operationTypes != null)
        {
            // The divider above the operation row shows only when the share row is there for it to
            // separate.
            if (!hideShareGallery)
            {
                this.commonLineOperation.setVisibility(View.VISIBLE);
            }
            this.operationGallery.setVisibility(View.VISIBLE);

            List<Integer> link = new ArrayList<>();
            // Evaluated once before the loop; when it is true, item 21 is dropped, so for example
            // types {20, 21, 22} become [20, 22].
            boolean isSetQZoneBgMusicDisabled = isQzoneBgMusicDisabled(showInfo);
            for (int item : operationTypes)
            {
                // 屏蔽qzone背景音乐
                if (isSetQZoneBgMusicDisabled && item == 21)
                {
                    continue;
                }
                link.add(item);
            }
            this.operationAdapter.setData(link, args);

            // Exposure is reported only when the operation row is shown.
            reportExposure();
        }
        else
        {
            this.commonLineOperation.setVisibility(View.GONE);
            this.operationGallery.setVisibility(View.GONE);
        }
    }

    /**
     * True only for share scenes 0, 1 and 2; a null payload counts as unsupported.
     */
    private static boolean isSupportedShare(@Nullable BizOutShare bizOutShare)
    {
        return bizOutShare != null && (bizOutShare.shareScene == 0
                || bizOutShare.shareScene == 2
                || bizOutShare.shareScene == 1);
    }

    /**
     * Returns false only when all of these hold: the SetQzoneBgMusic config value is 1 (its
     * default), the show and its owner are present, the user is logged in, and that user owns the
     * show. In any other case operation 21 is disabled.
     */
    private static boolean isQzoneBgMusicDisabled(@Nullable ShowInfo showInfo)
    {
        return 1 != RadioContext.getInstance().getConfig().getInt("RadioConfig", "SetQzoneBgMusic", 1)
                || showInfo == null || showInfo.show == null || showInfo.show.owner == null
                || !RadioContext.getInstance().getAccountManager().isLogin()
                || !RadioContext.getInstance().getAccountManager().isSelf(showInfo.show.owner.uid);
    }

    /**
     * Reads a JSON config string with shareTitle and shareDetailText; the built-in default string
     * is used when the key is absent.
     */
    private void showRewardTips()
    {
        String tipsText = AppContext.getInstance().getConfigManager().getString(
                "RadioConfig",
                "shareEntryTipsText",
                "{\"shareTitle\":\"分享赢奖励\",\"shareDetailText\":\"分享成功，有机会获得限免卡、金豆、优惠劵、玫瑰等\"}");
        // A malformed string or a missing field throws JSONException, and title and description
        // then fall back to string resources.
        try
        {
            JSONObject object = new JSONObject(tipsText);
            String title = object.getString("shareTitle");
            String description = object.getString("shareDetailText");
            shareAwardDesc.setText(description);
            shareAwardTitle.setText(title);
        }
        catch (JSONException e)
        {
            // use default
            shareAwardTitle.setText(R.string.share_to_win_reward);
            shareAwardDesc.setText(R.string.share_to_win_reward_description);
            Logger3.error("MoreViewActionSheet", "Fail to get RadioConfig shareEntryTipsText,", e);
        }

        // The accessibility text is the title and description joined by a comma, whichever branch
        // set them.
        shareDescPanel.setContentDescription(shareAwardTitle.getText() + "," + shareAwardDesc.getText());
    }

    /**
     * Inflates the preview stub only once. After inflate the ViewStub is gone from the view tree,
     * so later calls must reuse previewViewPager.
     */
    private void showPreview(String picturePath)
    {
        if (previewViewPager == null)
        {
            ViewStub viewStub = (ViewStub) rootView.findViewById(R.id.more_action_sheet_preview_viewstub);
            View importView = viewStub.inflate();
            previewViewPager = (ViewPager) importView.findViewById(R.id.image_viewpager);
        }
        previewViewPager.setBounceEffectEnabled(false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) previewViewPager.getLayoutParams();
        if (params != null)
        {
            // Horizontal margins of 20 dp on each side, converted to pixels for the current
            // density.
            int margin20Px = DisplayUtils.dpToPx(20.0f);
            params.setMargins(margin20Px, 0, margin20Px, 0);
            previewViewPager.setLayoutParams(params);
        }

        // A fresh adapter on each call, so a new path or scroll flag replaces the old page.
        previewAdapter = new PreviewPagerAdapter(previewViewPager, picturePath, previewCanScroll);
        previewViewPager.setAdapter(previewAdapter);
    }

    /**
     * After closing the sheet, calls registerListenerDefault with this sheet and dispatches
     * command 2 with no data.
     */
    @Override
    public void dismiss()
    {
        super.dismiss();
        CommandDispatcher.getInstance().registerListenerDefault(this);
        CommandDispatcher.getInstance().dispatchCommand(2, null);
    }

    /**
     * One bar drives two controls: the left half sets stream volume and the right half sets
     * playback speed. Only user drags change anything, so setProgress calls from syncVolume have
     * no effect here.
     */
    private SeekBar.OnSeekBarChangeListener volumeListener = new SeekBar.OnSeekBarChangeListener()
    {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            // Stays 0 when the max is 0, which avoids dividing by zero.
            float percent = 0;
            if (seekBar.getMax() > 0)
            {
                percent = progress * 1.0f / seekBar.getMax();
            }

            if (fromUser)
            {
                // The right half maps linearly to speed: percent 0.5 gives 1.0, 0.75 gives 2.0 and
                // 1.0 gives 3.0. Exactly 0.5 falls into the volume branch and means full volume.
                if (percent > 0.5f)
                {
                    float speed = percent * 4.0f - 1.0f;
                    PlayControllerImpl.getInstance().setPlaybackSpeed(speed);
                }
                else
                {
                    ToastUtils.cancelTips();
                    // The left half is doubled into a 0..1 volume fraction, so percent 0.25 asks
                    // for half the stream maximum.
                    setVolume(percent * 2);
                }
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {

        }

        // Passes the final bar fraction to the player's onSeekFinished; for example, progress 60
        // of 100 passes 0.6.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {
            float progress = (float) seekBar.getProgress();
            float max = (float) seekBar.getMax();
            float percent = progress / max;
            PlayControllerImpl.getInstance().onSeekFinished(percent);
        }
    };

    /**
     * Handles the cancel button and the effect row, whose listener is attached only in
     * updateEffectSetting.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Opens the effect settings screen in a container activity, naming the fragment class
            // in the intent, then reports the click.
            case R.id.effect_setting_layout:
            {
                Activity activity = activityRef.get();
                if (activity != null)
                {
                    Intent intent = new Intent(activity, AudioEffectSettingActivity.class);
                    intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, AudioEffectSettingFragment.class.getName());
                    activity.startActivity(intent);
                    BizReportManager.getInstance().reportV2(
                            ReportRecordFactory2.buildRecord("1213", "6"));
                }
                else
                {
                    Logger3.warn("MoreViewActionSheet", "activity is not alive");
                }
                break;
            }
            // Cancel closes the sheet through dismissWithCallback(true), not the overridden
            // dismiss.
            case R.id.player_share_cancel:
            {
                dismissWithCallback(true);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Receives dispatcher commands once showWithBundle has registered this sheet.
     */
    @Override
    public void onDispatchCommand(int command, Bundle data)
    {
        switch (command)
        {
            // Command 3 resyncs the bar on the main thread after a 300 ms delay instead of at
            // once.
            case 3:
                MainThreadUtils.postDelayedToMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        syncVolume();
                    }
                }, 300);
                break;
            // Command 8 closes the sheet with dismissImmediately.
            case 8:
                dismissImmediately();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the control row and its divider. The null checks skip views missing from the layout,
     * and visibility is written only when it changes.
     */
    private void hideVolumeViews()
    {
        if (this.controlLayout != null && this.controlLayout.getVisibility() != View.GONE)
        {
            this.controlLayout.setVisibility(View.GONE);
        }
        if (this.commonLineVolume != null && this.commonLineVolume.getVisibility() != View.GONE)
        {
            this.commonLineVolume.setVisibility(View.GONE);
        }
    }

    /**
     * Inverse of volumeListener: at maximum stream volume the bar shows the speed; otherwise it
     * shows the volume in the left half. For example, speed 2.0 gives 0.75 and volume 6 of 15
     * gives 0.2, so a bar with max 100 gets progress 75 or 20.
     */
    private void syncVolume()
    {
        Activity activity = this.activityRef.get();
        if (activity == null)
        {
            Logger3.error("MoreViewActionSheet", "syncVolume activity=null");
            return;
        }
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null)
        {
            int maxLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (maxLevel > 0)
            {
                // Full volume is the boundary between the two halves, so here the speed sets the
                // position; speed 1.0 maps back to exactly 0.5.
                if (maxLevel == currentLevel)
                {
                    float speed = PlayControllerImpl.getInstance().getPlaybackSpeed();
                    float percent = speed / 4.0f + 0.25f;
                    this.volumeBar.setProgress(Math.round(percent * this.volumeBar.getMax()));
                }
                else
                {
                    float percent = currentLevel * 0.5f / maxLevel;
                    this.volumeBar.setProgress(Math.round(percent * this.volumeBar.getMax()));
                }
            }
        }
    }

    /**
     * Rounds a 0..1 fraction to a stream level; for example, 0.5 of a 15-step maximum gives 8.
     * Flag 0 sets the level without showing any system volume UI.
     */
    private void setVolume(float percent)
    {
        Context context = RadioContext.getInstance().getContext();
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = Math.round(maxLevel * percent);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /**
     * 37002 is handled as a short-URL reply and 51001 as a share-content reply. Each is posted to
     * the main thread because its handler touches views and dialogs; other ids are ignored.
     */
    @Override
    public void onBizResult(@NonNull BizResult result)
    {
        switch (result.getId())
        {
            case 37002:
            {
                MainThreadUtils.postToMain(() -> handleShortUrlResult(result));
                break;
            }
            case 51001:
            {
                MainThreadUtils.postToMain(() -> handleShareContentResult(result));
                break;
            }
            default:
            {
                break;
            }
        }
    }

    /**
     * On success, the short URL feeds the QR code and is stored as hbURL on the show or album,
     * which shareBitmap later puts into the summary. On failure, the long share URL is used
     * instead and hbURL is left unchanged.
     */
    private void handleShortUrlResult(@NonNull BizResult result)
    {
        ExchangeShortUrlRsp data = (ExchangeShortUrlRsp) result.getData();
        if (data != null && result.getSucceed() && !TextUtils.isEmpty(data.shorturl))
        {
            String shortUrl = data.shorturl;
            // The clicked position comes back in the result as SHARE_TYPE_POS; the default -1
            // makes createQrAndShare stop without sharing.
            final int position = result.getInt("SHARE_TYPE_POS", -1);
            createQrAndShare(position, shortUrl);
            // hbURL is set right after createQrAndShare starts. The summary that reads it runs in
            // a later main-thread task, so it sees the new value.
            if ("comment_source_from_show".equals(commentSource))
            {
                if (showInfo != null && showInfo.show != null && showInfo.show.share != null)
                {
                    showInfo.show.share.hbURL = data.shorturl;
                }
            }
            else if ("comment_source_from_album".equals(commentSource))
            {
                if (album != null && album.share != null)
                {
                    album.share.hbURL = shortUrl;
                }
            }
            Logger3.info("MoreViewActionSheet", "onGetShortUrl() succeed, shortUrl:" + shortUrl);
        }
        else
        {
            Logger3.warn("MoreViewActionSheet", "onGetShortUrl() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            String shareUrl = null;
            if ("comment_source_from_show".equals(commentSource))
            {
                shareUrl = ShareImageUtils.getShareUrl(showInfo);
            }
            else if ("comment_source_from_album".equals(commentSource))
            {
                shareUrl = ShareImageUtils.getShareUrl(album);
            }
            int position = result.getInt("SHARE_TYPE_POS", -1);
            createQrAndShare(position, shareUrl);
        }
    }

    /**
     * Copies only the non-empty title and summary, then shares at the carried position whether or
     * not the request succeeded.
     */
    private void handleShareContentResult(@NonNull BizResult result)
    {
        GetShareContentRsp data = (GetShareContentRsp) result.getData();
        if (data != null && result.getSucceed() && data.share != null)
        {
            if (!TextUtils.isEmpty(data.share.title))
            {
                bizOutShare.outShare.title = data.share.title;
            }
            if (!TextUtils.isEmpty(data.share.summary))
            {
                bizOutShare.outShare.summary = data.share.summary;
            }
            Logger3.info("MoreViewActionSheet", "onGetShareContent() succeed, outShare title and summary has been replaced");
        }

        // This runs even after a failed reply, so the user still gets a share with the original
        // text.
        int position = result.getInt("SHARE_TYPE_POS", -1);
        shareTo(position); // 使用新的或原来的分享参数进行分享
    }

    /**
     * Share-row click. Comment sources request a poster short URL, and show-comment clicks are
     * also reported. Other sources try to fetch fresh share text and share at once when no request
     * was sent. Every click is reported at the end.
     */
    private ItemClickListener listener = (view, position) ->
    {
        if ("comment_source_from_show".equals(commentSource))
        {
            requestPoster(ShareImageUtils.getShareUrl(showInfo), position);
            DoReportV2Record record = ReportRecordFactory2.buildRecord("339", "2");
            BizReportManager.getInstance().reportV2(record);
        }
        else if ("comment_source_from_album".equals(commentSource))
        {
            requestPoster(ShareImageUtils.getShareUrl(album), position);
        }
        else
        {
            if (!tryRequestShareContent(position))
            {
                shareTo(position);
            }
        }
        // isDC00600 false marks this record as a click, unlike the exposure records from
        // setupContent.
        ShareDialog.reportOperationClick(false, position, this.bizOutShare, playerSourceName);
    };

    /**
     * Operation-row click: the view's tag decides what happens. The three checks are separate ifs,
     * so a tag matching more than one type gets each handling.
     */
    private ItemClickListener operationListener = (view, position) ->
    {
        Object obj = view.getTag();
        // Generic items run their own click and then close; ShareCommentTag items close with
        // dismissImmediately, others through the overridden dismiss.
        if (obj instanceof MoreItemViewHolder)
        {
            MoreItemViewHolder viewHolder = (MoreItemViewHolder) obj;
            viewHolder.performItemClick(view);
            if (viewHolder instanceof ShareCommentTag)
            {
                dismissImmediately();
            }
            else
            {
                dismiss();
            }
        }

        if (view.getTag() instanceof StartPageViewHolder)
        {
            dismissImmediately();
        }

        // MarkingTime items get this sheet as their listener before the sheet closes.
        if (view.getTag() instanceof MarkingTimeViewHolder)
        {
            MarkingTimeViewHolder viewHolder = (MarkingTimeViewHolder) view.getTag();
            viewHolder.setListener(this);
            dismissImmediately();
        }
    };

    /**
     * Builds one dc00719 record: action 1 for exposure or 2 for a click, page 1200 for player
     * sources or 866 otherwise, and the share type id by position. When bizOutShare is present it
     * adds the item fields, plus show_id for scene 1 or album_id for scene 0, both taken from
     * reportKey.
     */
    private static void reportOperationClick(boolean isDC00600, int position,
            BizOutShare bizOutShare, String source)
    {
        String shareTypeId = null;
        if (position >= 0 && position < SHARE_TYPE_IDS.length)
        {
            shareTypeId = SHARE_TYPE_IDS[position];
        }

        String action1 = isDC00600 ? "1" : "2";

        DoReportV2Record record = ReportRecordFactory2.buildRecordForTable(action1,
                getReportPageId(isSharePlayerSource(source)), shareTypeId, "dc00719");
        if (bizOutShare != null)
        {
            ReportRecordUtil.putField(record, "op_item_type", ShareReportUtil.getReportChannel(bizOutShare.shareScene));
            ReportRecordUtil.putField(record, "op_item_id", bizOutShare.reportKey);
            if (bizOutShare.shareScene == 1)
            {
                ReportRecordUtil.putField(record, "show_id", bizOutShare.reportKey);
            }
            if (bizOutShare.shareScene == 0)
            {
                ReportRecordUtil.putField(record, "album_id", bizOutShare.reportKey);
            }
        }
        // reserve1 tells the two player sources apart; see fillReserve.
        fillReserve(record, source);
        BizReportManager.getInstance().reportV2(record);
    }

    private static String getReportPageId(boolean isPlayerSource)
    {
        return isPlayerSource ? "1200" : "866";
    }

    /**
     * Only the two player button sources count; a null source does not.
     */
    private static boolean isSharePlayerSource(String source)
    {
        return TextUtils.equals(source, "source_player_more_click")
                || TextUtils.equals(source, "source_player_share_click");
    }

    /**
     * Sets reserve1 to 1 for the share button and 2 for the more button, and leaves it unset for
     * any other source.
     */
    private static void fillReserve(DoReportV2Record record, String source)
    {
        if (TextUtils.equals(source, "source_player_share_click"))
        {
            ReportRecordUtil.putField(record, "reserve1", "1");
        }
        if (TextUtils.equals(source, "source_player_more_click"))
        {
            ReportRecordUtil.putField(record, "reserve1", "2");
        }
    }

    /**
     * Reports the operation-row exposure only for player sources, with ids taken from showInfo.
     */
    private void reportExposure()
    {
        if (isSharePlayerSource(playerSourceName))
        {
            ReportUtil.reportExpo("10186",
                    RadioUtil.getAlbumOrShowId(this.showInfo),
                    RadioUtil.getShowId(this.showInfo));
        }
    }

    /**
     * Starts a short-URL request for the long url with this sheet as listener and shows the
     * non-cancelable progress dialog; the reply returns through onBizResult. Without the service,
     * only an error is logged and the click goes no further.
     */
    private void requestPoster(String url, int position)
    {
        PosterRequestHandler posterRequestHandler =
                RadioContext.getInstance().getService(PosterRequestHandler.class);
        if (posterRequestHandler != null)
        {
            posterRequestHandler.requestShortUrl(new CommonInfo(), url, this, true, position);
            showProgress(RadioUtil.getString3(R.string.share_loading_content));
        }
        else
        {
            Logger3.error("MoreViewActionSheet", "service is null");
        }
    }

    /**
     * 尝试向服务器请求分享内容, 服务器返回后会将新的分享内容更新到bizOutShare中
     */
    private boolean tryRequestShareContent(int position)
    {
        // Returns true only when a request was actually sent, and the caller then waits for
        // onBizResult instead of sharing now. reportKey is used as the album, show or anchor id
        // for scene 0, 1 or 2.
        boolean tryToRequest = false;
        if (this.bizOutShare == null)
        {
            Logger3.error("MoreViewActionSheet", "BizOutShare is null");
        }
        else
        {
            String albumId = null;
            String showId = null;
            String anchorId = null;
            int shareScene = this.bizOutShare.shareScene;
            if (shareScene == 0)
            {
                albumId = this.bizOutShare.reportKey;
            }
            if (shareScene == 1)
            {
                showId = this.bizOutShare.reportKey;
            }
            if (shareScene == 2)
            {
                anchorId = this.bizOutShare.reportKey;
            }
            if (TextUtils.isEmpty(albumId) && TextUtils.isEmpty(showId) && TextUtils.isEmpty(anchorId))
            {
                // albumId, showId, anchorId 都为空, 不请求最新分享数据, 使用原有分享正常分享
                Logger3.info("MoreViewActionSheet", "albumId, shwId, anchorId are null, can't request share data, use normal share");
                return false;
            }

            ShareContentService shareContentService = RadioContext.getInstance().getService(ShareContentService.class);
            if (shareContentService == null)
            {
                Logger3.error("MoreViewActionSheet", "ShareContentService is null");
            }
            else
            {
                // The position goes along with the ids; handleShareContentResult later reads it
                // back from SHARE_TYPE_POS.
                shareContentService.requestShareContent(position, albumId, showId, anchorId, this);
                tryToRequest = true;
            }
        }

        // 未发出请求时, 使用原有分享数据正常分享
        return tryToRequest;
    }

    /**
     * Checks the position and URL, then builds a QR code of size 120 off the main thread and
     * returns to the main thread to build and share the card. Each failure closes the progress
     * dialog; the empty-URL and failed-QR cases also show a toast.
     */
    private void createQrAndShare(final int position, final String url)
    {
        if (position < 0)
        {
            dismissProgress();
            Logger3.error("MoreViewActionSheet", "position has error! : " + position);
        }
        else if (!TextUtils.isEmpty(url))
        {
            // QR generation runs on the shared executor, and the result goes back through
            // postToMain because shareBitmap touches views.
            RadioContext.getInstance().getExecutor().execute(() ->
            {
                Bitmap bitmap = PosterUtils.createQrBitmap(url, 120, false, RadioUtil.getColor2(R.color.radio_qr_code_foreground), RadioUtil.getColor2(R.color.radio_qr_code_background),
                        Bitmap.Config.ARGB_8888);
                MainThreadUtils.postToMain(() ->
                {
                    if (bitmap != null)
                    {
                        shareBitmap(position, bitmap);
                    }
                    else
                    {
                        dismissProgress();
                        Logger3.error("MoreViewActionSheet", "create QR_Code failed");
                        ToastUtils.showWarningTip(RadioContext.getInstance().getContext(),
                                RadioUtil.getString3(R.string.share_create_qr_code_failed));
                    }
                });
            });
        }
        else
        {
            dismissProgress();
            Logger3.error("MoreViewActionSheet", "sharefailed!share.url is null");
            ToastUtils.showInfoTip(RadioContext.getInstance().getContext(), R.string.share_fail);
        }
    }

    /**
     * Draws the comment card with its QR code into a bitmap, saves it as a JPEG and shares the
     * saved file as a new picture share. A missing card or a failed render closes the progress
     * dialog, shows a toast and dismisses the sheet.
     */
    private void shareBitmap(final int position, @NonNull Bitmap bitmap)
    {
        View shareView = null;
        if ("comment_source_from_show".equals(commentSource))
        {
            shareView = buildShowCommentView(bitmap);
        }
        else if ("comment_source_from_album".equals(commentSource))
        {
            shareView = buildAlbumCommentView(bitmap);
        }

        if (shareView == null)
        {
            Logger3.error("MoreViewActionSheet", "view is null,share failed");
            dismissProgress();
            ToastUtils.showInfoTip(RadioContext.getInstance().getContext(), R.string.share_fail);
            this.dismiss();
            return;
        }
        // Width is exactly 750, and height may grow up to 536870911 under AT_MOST, so the card's
        // own content sets its height. RGB_565 uses half the memory of ARGB_8888.
        final Bitmap bmp = ShareImageUtils.drawViewToBitmap(shareView, Bitmap.Config.RGB_565,
                View.MeasureSpec.makeMeasureSpec(750, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
        if (bmp == null)
        {
            dismissProgress();
            Logger3.error("MoreViewActionSheet", "bitmap is null,share failed");
            ToastUtils.showInfoTip(RadioContext.getInstance().getContext(), R.string.share_create_comment_pic_failed);
            this.dismiss();
            return;
        }
        // A failed save only closes the progress dialog and shows a toast; the sheet stays open.
        ShareImageUtils.saveBitmapAsImage(bmp, Bitmap.CompressFormat.JPEG,
                new PosterUtils.SaveCallback()
                {
                    @Override
                    public void onResult(boolean success, String resultPath)
                    {
                        if (success)
                        {
                            MainThreadUtils.postToMain(() ->
                            {
                                dismissProgress();
                                // The saved file path becomes the cover. The summary is set only
                                // when the show or album, by source, has a non-empty hbURL.
                                OutShare outShare = new OutShare();
                                outShare.title = RadioUtil.getString3(R.string.share_comment_title);
                                outShare.cover = resultPath;
                                if ("comment_source_from_show".equals(commentSource))
                                {
                                    if (RadioUtil.hasShow(showInfo) && showInfo.show.share != null
                                            && !TextUtils.isEmpty(showInfo.show.share.hbURL))
                                    {
                                        outShare.summary = outShare.weiboSummary =
                                                RadioUtil.getFormattedString(R.string.poster_share_summary_for_qzone,
                                                        new Object[] { showInfo.show.share.hbURL });
                                    }
                                    else
                                    {
                                        Logger3.warn("MoreViewActionSheet", "share.hbURL is null");
                                    }
                                }
                                else if ("comment_source_from_album".equals(commentSource))
                                {
                                    if (album != null && album.share != null && !TextUtils.isEmpty(album.share.hbURL))
                                    {
                                        outShare.weiboSummary = outShare.summary =
                                                RadioUtil.getFormattedString(R.string.poster_share_album_summary_for_qzone,
                                                        new Object[] { album.share.hbURL });
                                    }
                                    else
                                    {
                                        Logger3.warn("MoreViewActionSheet", " album.share.hbURL is null");
                                    }
                                }
                                // Replaces bizOutShare with a share built from this OutShare,
                                // passing 14 and 2222 as its other arguments, before shareTo reads
                                // it.
                                bizOutShare = new BizOutShare(outShare, 14, null, null, 2222);
                                shareTo(position);
                            });
                        }
                        else
                        {
                            dismissProgress();
                            Logger3.error("MoreViewActionSheet", "saveViewToFile failed");
                            ToastUtils.showInfoTip(RadioContext.getInstance().getContext(),
                                    R.string.poster_save_image_failed_for_OOM);
                        }
                    }
                });
    }

    /**
     * Created on first use and reused; the user cannot cancel it.
     */
    private AlertDialog progressDialog;

    /**
     * Does nothing when the activity is gone; otherwise it updates the message and shows the
     * dialog if hidden.
     */
    private void showProgress(CharSequence message)
    {
        Activity activity = activityRef.get();
        if (activity == null)
        {
            return;
        }
        if (progressDialog == null)
        {
            progressDialog = DialogUtils.createProgressDialog(activity);
            progressDialog.setCancelable(false);
        }

        progressDialog.setMessage(message);
        if (!progressDialog.isShowing())
        {
            progressDialog.show();
        }
    }

    /**
     * Does nothing unless the dialog exists and is showing, so the failure paths can call it
     * freely.
     */
    private void dismissProgress()
    {
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.cancel();
        }
    }

    /**
     * Returns null when the comment, its owner, the show or the show's owner is missing. Otherwise
     * it fills the card views and returns the same commentView each time.
     */
    private View buildShowCommentView(@NonNull Bitmap qrBitmap)
    {
        if (showComment == null || showComment.owner == null || showInfo == null
                || showInfo.show == null || showInfo.show.owner == null)
        {
            Logger3.error("MoreViewActionSheet", "showComment is null or showInfo is null");
            return null;
        }

        if (this.commentView == null)
        {
            initCommentView();
        }
        this.showNameText.setText(showInfo.show.name);
        this.anchorNameText.setText(showInfo.show.owner.nickname);
        this.authorNameText.setText(RadioUtil.getFormattedString(R.string.share_anchor_name_prefix,
                new Object[] { showComment.owner.nickname }));
        // Type 1 comments that have quotes get text built from the quotes; all others use the
        // plain text.
        if (showComment.type == 1 && showComment.quotes != null)
        {
            this.commentContentText.setText(ShareImageUtils.buildCommentText(showComment, showComment.quotes));
        }
        else
        {
            this.commentContentText.setText(showComment.text);
        }
        this.qrCodeImage.setImageBitmap(qrBitmap);
        return this.commentView;
    }

    /**
     * Album version of the card. It needs the comment and its owner plus the album's name and
     * owner, and always uses the plain comment text.
     */
    private View buildAlbumCommentView(@NonNull Bitmap qrBitmap)
    {
        if (showComment == null || showComment.owner == null || album == null
                || album.name == null || album.owner == null)
        {
            Logger3.error("MoreViewActionSheet", "showComment is null or album is null");
            return null;
        }

        if (this.commentView == null)
        {
            initCommentView();
        }
        this.showNameText.setText(album.name);
        this.anchorNameText.setText(album.owner.nickname);
        this.authorNameText.setText(RadioUtil.getFormattedString(R.string.share_anchor_name_prefix,
                new Object[] { showComment.owner.nickname }));
        this.commentContentText.setText(showComment.text);
        this.qrCodeImage.setImageBitmap(qrBitmap);
        return this.commentView;
    }

    /**
     * Launches the share target at this position with bizOutShare. It refuses, with a toast, when
     * the payload or adapter is missing, the activity is gone or finishing, or the show has
     * authorityType 1. Every exit dismisses the sheet.
     */
    private void shareTo(int position)
    {
        if (bizOutShare == null || shareAdapter == null)
        {
            ToastUtils.showInfoTip(RadioContext.getInstance().getContext(), R.string.share_detail_unsupport);

            dismiss();
            return;
        }

        Activity activity = this.activityRef.get();
        if (activity == null || activity.isFinishing())
        {
            ToastUtils.showInfoTip(RadioContext.getInstance().getContext(), R.string.share_fail);
            dismiss();
            return;
        }

        if (RadioUtil.hasShow(showInfo) && showInfo.show.authorityType == 1)
        {
            // 私密节目禁止分享
            ToastUtils.showInfoTip(RadioContext.getInstance().getContext(), R.string.radio_ugc_private_cannot_share);
            dismiss();
            return;
        }

        ShareAdapter.ShareType type = shareAdapter.getShareType(position);
        switch (type)
        {
            case QQ:
                ShareLauncher.shareToQQ(activity, bizOutShare, fromOtherProcess);
                break;
            case WX:
                ShareLauncher.shareToWeChat(activity, bizOutShare, fromOtherProcess);
                break;
            case WX_MOMENTS:
                ShareLauncher.shareToWeChatMoments(activity, bizOutShare, fromOtherProcess);
                break;
            case QZONE:
                ShareLauncher.shareToQzone(activity, bizOutShare, fromOtherProcess);
                break;
            case SINA_WEIBO:
                ShareLauncher.shareToSinaWeibo(activity, bizOutShare, fromOtherProcess);
                break;
            case COPY_URL:
                ShareLauncher.copyShareLink(activity, bizOutShare, fromOtherProcess);
                break;
            case COPY_INVITE_CODE:
                // 邀请码交给回调处理
                if(actionCallback != null)
                {
                    actionCallback.onAction();
                }
                break;
            default:
                break;
        }

        dismiss();
    }

    /**
     * Its only caller is showWithBundle, so the label shows the effect as it was at the time of
     * showing.
     */
    private void updateEffectSetting(IAudioPlayer.AudioEffect effect)
    {
        // The effect row is shown only when the caller asked for it and the player supports
        // effects; the click listener is attached only then.
        if (this.showEffectSetting && PlayControllerImpl.getInstance().isReadyToPlay())
        {
            this.effectSettingLayout.setVisibility(View.VISIBLE);
            this.effectSettingText.setText(getEffectLabel(effect));
            this.effectSettingLayout.setOnClickListener(this);
        }
        else
        {
            this.effectSettingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the four named effects to short labels; any other value, including none, gets the none
     * label.
     */
    @NonNull
    private String getEffectLabel(@NonNull IAudioPlayer.AudioEffect effect)
    {
        String effectName;
        switch (effect)
        {
            case SURROUND:
                effectName = RadioUtil.getString3(R.string.audio_effect_short_surround);
                break;
            case BASS:
                effectName = RadioUtil.getString3(R.string.audio_effect_short_bass);
                break;
            case VOCAL:
                effectName = RadioUtil.getString3(R.string.audio_effect_short_vocal);
                break;
            case STUDIO:
                effectName = RadioUtil.getString3(R.string.audio_effect_short_studio);
                break;
            default:
                effectName = RadioUtil.getString3(R.string.audio_effect_short_none);
        }
        return effectName;
    }

    /**
     * Single-page adapter that shows the preview image.
     */
    static class PreviewPagerAdapter extends ViewPager.PagerAdapter
    {
        private ViewPager viewPager;
        private String path;
        private boolean canScroll;

        public PreviewPagerAdapter(ViewPager viewPager, String pathUrl, boolean canScroll)
        {
            this.viewPager = viewPager;
            this.path = pathUrl;
            this.canScroll = canScroll;
        }

        @Override
        public int getCount()
        {
            // Exactly one page, so the pager never has anything to swipe to.
            return 1;
        }

        @Override
        public Object instantiateItem(View container, int position)
        {
            // Each page is a new MultiTransformImageView linked to the pager and filling it, with
            // zoom always off.
            MultiTransformImageView iView = new MultiTransformImageView(viewPager.getContext());
            iView.setViewPager(viewPager);
            iView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            iView.setInitialImageShowStratege(new InitialMatrixStrategy());
            iView.setIsZoomEnabled(false);
            // Scrollable previews keep transforms and the InitialMatrixStrategy placement; fixed
            // previews turn transforms off and fit the whole image centred.
            if (canScroll)
            {
                iView.setTransformEnabled(true);
            }
            else
            {
                iView.setTransformEnabled(false);
                iView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            iView.loadImage(path);

            ViewGroup vg = (ViewGroup) container;
            vg.addView(iView);
            return iView;
        }

        /**
         * Removes the page view that instantiateItem added.
         */
        @Override
        public void destroyItem(View container, int position, Object object)
        {
            if (object instanceof View)
            {
                View view = (View) object;
                ViewGroup vg = (ViewGroup) container;
                vg.removeView(view);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object obj)
        {
            // instantiateItem returns the view itself as the key, so comparing identity is enough.
            return view == obj;
        }

        @Override
        public void startUpdate(View container)
        {

        }

        @Override
        public void finishUpdate(View container)
        {

        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader)
        {

        }
    }

    /**
     * Gives the starting matrix for preview images: a uniform scale chosen from the image's
     * orientation, then a centring translation.
     */
    static class InitialMatrixStrategy implements TransformImageView.InitialImageShowStrategy
    {

        private InitialMatrixStrategy()
        {
        }

        @Override
        public Matrix getInitialMatrix(TransformImageView view, int imgWidth, int imgHeight, int containerWidth, int containerHeight, Matrix imageMatrix)
        {
            view.setScaleLimits(1.0f, 1.0f);
            float scale;
            // Portrait images scale by containerWidth/imgWidth, all others by
            // containerWidth/imgHeight. For example, a 400x800 image in an 800x600 container
            // scales by 2.
            if (imgHeight > imgWidth)
            {
                scale = containerWidth / (float) imgWidth;
            }
            else
            {
                scale = containerWidth / (float) imgHeight;
            }
            imageMatrix.reset();

            imageMatrix.postScale(scale, scale);
            // If the scaled image is taller than the container, it is centred horizontally and
            // top-aligned; otherwise it is centred both ways. Example: 400x800 scaled by 2 is 1600
            // high against 600, so x shifts by (800-800)/2 = 0. An 800x400 image scaled by 2
            // becomes 1600x800, so x shifts by -400.
            if (imgHeight * scale > containerHeight)
            {
                imageMatrix.postTranslate((containerWidth - scale * imgWidth) / 2.0f, 0);
            }
            else
            {
                imageMatrix.postTranslate((containerWidth - imgWidth * scale) / 2.0f, (containerHeight - scale * imgHeight) / 2.0f);
            }
            return imageMatrix;
        }
    }

    /**
     * Draws one layer of the volume bar from the bar's measured size, not from its bounds. It
     * fills a band heightRatio of the bar's height, centred vertically, across either the full
     * track width or the progress fraction of it.
     */
    static class ProgressDrawable extends Drawable
    {
        private ProgressBar bar;
        private boolean showProgress;
        private Drawable drawable;
        private float heightRatio;

        public ProgressDrawable(ProgressBar bar, Drawable drawable, boolean showProgress, float heightRatio)
        {
            this.bar = bar;
            this.drawable = drawable;
            this.showProgress = showProgress;
            this.heightRatio = heightRatio;
        }

        /**
         * Passes the bounds to the wrapped drawable; draw overwrites them on every call.
         */
        @Override
        public void setBounds(@NonNull Rect bounds)
        {
            drawable.setBounds(bounds);
        }

        @Override
        public void draw(@NonNull Canvas canvas)
        {
            // Vertical inset on each side; for example, a 50-pixel-high bar with ratio 0.2 gives
            // margin 20 and a 10-pixel band.
            int margin = Math.round(bar.getMeasuredHeight() * (1 - heightRatio) / 2);
            // Track width leaves out two bar heights; for example, 500 wide by 50 high gives 400.
            int width = bar.getMeasuredWidth() - bar.getMeasuredHeight() * 2;

            if (showProgress)
            {
                // Filled width follows progress; for example, 50 of 100 on a 400 track draws 200
                // pixels from the left.
                float percent = (float) bar.getProgress() / bar.getMax();
                int progressWidth = Math.round(width * percent);
                drawable.setBounds(0, margin, progressWidth, bar.getMeasuredHeight() - margin);
            }
            else
            {
                drawable.setBounds(0, margin, width, bar.getMeasuredHeight() - margin);
            }
            drawable.draw(canvas);
        }

        /**
         * Alpha and colour filters are ignored; the wrapped drawable keeps its own.
         */
        @Override
        public void setAlpha(int alpha)
        {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter)
        {
        }

        @Override
        public int getOpacity()
        {
            // 0 is the value of PixelFormat.UNKNOWN.
            return 0;
        }
    }
}
