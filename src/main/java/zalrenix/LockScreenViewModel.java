/*
 * Drives the lock-screen playback view. attachView wires a binding and a display-only lyric
 * controller. renderView or onProgramChanged then fill in the title, owner, play icon, cover and
 * lyrics for a program. Player callbacks and dispatched commands keep the icon, cover, navigation
 * flags and lyric position in step, and lyric and show-update results arrive through handleResult.
 * The program field holds the last rendered program; the lyric and default-cover steps compare the
 * incoming program with it before it is overwritten, so the assignment must stay last.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.CommonInfo;
import EVBEBEX.LockscreenPicureList;
import EVBEBEX.Picture;
import EVBEBEX.PictureURL;
import EVBEBEX.ShowInfo;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.R;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.lockscreen.ui.SlideRelativeLayout;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;
import com.tencent.radio.running.model.ShowListRunning;

import java.util.ArrayList;
import java.util.Date;

/**
 * Implements four listener interfaces so that one object can be registered with the play
 * controller, as both state listener and callback, and with the command dispatcher;
 * registerListeners and unregisterListeners must be called in pairs.
 */
public class LockScreenViewModel extends BaseActivityViewModel implements View.OnClickListener, IPlayController.Callback, CommandDispatcher.CommandListener, PlayerStateListener
{
    private static final String TAG = "LockScreenViewModel";

    /**
     * Set by attachView; the methods that touch views use it without a null check, so attachView
     * must run before any of them.
     */
    private LockScreenBinding binding;

    private View rootView;

    /**
     * Last program rendered or set by a command; compared with an incoming program to decide
     * whether lyrics are reloaded and the default background is reset.
     */
    private IProgram program;

    private AnimationDrawable animation;

    /**
     * Created in attachView; onResume, onPause and syncLyricProgress check it for null, but
     * setLyrics and the player callbacks use it directly, so those callbacks must not arrive
     * before attachView.
     */
    private LyricDetailController lyricController;
    /**
     * True between onPause and onResume; while set, the buffering, stutter-end and progress
     * callbacks skip lyric resyncs.
     */
    private boolean paused;
    /**
     * Common info from the last successful lyric result, passed back to getLyric on a follow-up
     * request.
     */
    private CommonInfo commonInfo;

    private final ObservableField<String> time = new ObservableField<>();
    private final ObservableField<String> date = new ObservableField<>();

    private final ObservableField<String> showName = new ObservableField<>();
    private final ObservableField<String> ownerName = new ObservableField<>();

    private final ObservableField<Drawable> playIcon = new ObservableField<>(ResourceUtils.getDrawable(R.drawable.radio_lock_screen_play_selector));
    private final ObservableField<String> coverUrl = new ObservableField<>();
    private final ObservableBoolean coverVisible = new ObservableBoolean(true); // default is true

    /**
     * Both default to true and change only in updateNavigation, and only when the current list is
     * a ShowListRunning.
     */
    public final ObservableBoolean hasPrevious = new ObservableBoolean(true);
    public final ObservableBoolean hasNext = new ObservableBoolean(true);

    public ObservableField<Drawable> getPlayIcon()
    {
        return playIcon;
    }

    public final ObservableField<String> playText = new ObservableField<>(ResourceUtils.getString(R.string.play));

    public ObservableField<String> getDate()
    {
        return date;
    }

    public ObservableField<String> getTime()
    {
        return time;
    }

    public ObservableField<String> getCoverUrl()
    {
        return coverUrl;
    }

    public ObservableField<String> getShowName()
    {
        return showName;
    }

    public ObservableField<String> getOwnerName()
    {
        return ownerName;
    }

    public ObservableBoolean getCoverVisible()
    {
        return coverVisible;
    }

    public LockScreenViewModel(RadioBaseActivity activity)
    {
        super(activity);
    }

    /**
     * Stores the binding and starts the animation drawable taken from the cover image. It then
     * configures the lyric view for display only: no touch scrolling, auto scroll, centering,
     * highlight or touch.
     */
    public void attachView(LockScreenBinding binding)
    {
        this.binding = binding;
        this.rootView = LayoutInflater.from(RadioContext.getInstance().getContext()).inflate(R.layout.radio_lock_screen_layout, null);
        // The cast requires the cover image's drawable to be an AnimationDrawable; any other
        // drawable throws ClassCastException.
        animation = (AnimationDrawable) this.binding.coverImage.getDrawable();
        animation.start();

        this.binding.lyricView.getLyricViewInternal().setLyricPadding(1);
        this.binding.lyricView.getScrollView().setScrollEnable(false);  // disable touch scroll

        lyricController = new LyricDetailController(this.binding.lyricView);
        lyricController.setAutoScroll(false);
        lyricController.setCenterAlign(false);
        lyricController.setHighlightEnabled(false);
        lyricController.setTouchable(false);

        // The controller pulls its position through this supplier from PlaybackPositionTracker,
        // not from the play controller.
        lyricController.setProgressSource(() -> PlaybackPositionTracker.getInstance().getCurrentPosition());
    }

    /**
     * @param info 显示信息
     */
    public void renderView(IProgram info)
    {
        // Null or invalid programs are logged and ignored, leaving the previous rendering and
        // stored program in place.
        if (info == null || !info.checkValid())
        {
            Logger.e(TAG, "renderView error, showInfo data is null");
            return;
        }
        renderProgram(info);
        bindCover(info);
        updateNavigation(info);
        // Assigned last because renderProgram and bindCover compare the incoming program with the
        // previous one.
        this.program = info;
    }

    private void refreshLyric(IProgram info)
    {
        // Lyrics reload only for a different program, or for the same one when needsLyricRefresh
        // allows it. They are cleared first; when no valid ProgramShow can be built they stay
        // cleared, and otherwise the answer arrives later through handleResult.
        if (!ResourceUtils.isSameProgram(info, this.program) || needsLyricRefresh(info))
        {
            setLyrics(null, null, null, false);
            ProgramShow show = ProgramShow.from(info);
            if (show != null && show.checkValid())
            {
                loadLyric(show);
            }
        }
    }

    // 刷新时间、头像就行旋转。
    public void onResume()
    {
        // Puts the lyric controller back at the player's position, since onPause stopped it.
        updateTime();
        refreshProgress();
        if (animation != null)
            animation.start();
        paused = false;
    }

    // 停止旋转，停止滚动歌词
    // 不用暂停播放
    public void onPause()
    {
        if (lyricController != null)
        {
            lyricController.stop();
        }
        if (animation != null)
            animation.stop();
        paused = true;
    }

    private void loadLyric(@NonNull ProgramShow info)
    {
        // Asks the player info service for a show update, with this view model as callback; if the
        // service is missing nothing is requested and the lyrics stay cleared.
        ShowInfo show = info.getShowInfo();

        String showId = show.show.showID;
        final PlayerInfoService service = RadioContext.getInstance().getServiceByClass(PlayerInfoService.class);
        if (service != null)
        {
            service.getShowUpdate(showId, ResourceUtils.getShowLyricStatus(show), ResourceUtils.getShowAlbumSourceInfo(show), this);
        }
    }

    public void updateTime()
    {
        // The clock is read once so that time and date come from the same instant; the date text
        // joins formatDate and formatFullDate with a space.
        long time = System.currentTimeMillis();
        this.time.set(DateUtils.formatTime(time));
        StringBuilder sb = new StringBuilder();
        sb.append(DateUtils.formatDate(time)).append(" ").append(DateUtils.formatFullDate(new Date(time)));
        this.date.set(sb.toString());
    }

    /**
     * 锁屏界面滑解锁事件
     */
    public void setUnlockListener(SlideRelativeLayout.OnUnlockListener listener)
    {
        // Requires attachView to have set the binding.
        binding.slideLockScreen.setOnUnlockListener(listener);
    }

    private void updatePlayState(IProgram info)
    {
        // Enables the previous and play buttons and leaves the next button unchanged.
        updatePlayButton(info);
        binding.btnLockScreenPrevious.setEnabled(true);
        binding.btnLockScreenPlay.setEnabled(true);
    }

    public void updatePlayButton(IProgram info)
    {
        // info must be non-null. States 1 and 4 show the pause icon and text, and states 2 and 3
        // show the play icon and text; any other state leaves both as they were.
        int type = PlayControllerImpl.getInstance().getPlayState(info.getID());
        switch (type)
        {
            case 1:
            case 4:
                playIcon.set(ResourceUtils.getDrawable(R.drawable.radio_lock_screen_pause_selector));
                playText.set(ResourceUtils.getString(R.string.pause));
                break;
            case 2:
            case 3:
                playIcon.set(ResourceUtils.getDrawable(R.drawable.radio_lock_screen_play_selector));
                playText.set(ResourceUtils.getString(R.string.play));
                break;
        }
    }

    private void bindCover(@NonNull IProgram info)
    {
        // Resets to the default background only when the program changed, so rebinding the same
        // program keeps the current image while a new one loads.
        setDefaultCover(info);

        final LockscreenPicureList picList = PlayControllerImpl.getInstance().getPlayLogic().getLockscreenPictures(info.getID());
        // Without dedicated lock-screen pictures, the program's own cover is loaded with blur.
        if (picList == null || picList.picLists == null)
        {
            // If the full-screen cover is already in the loader cache, the screen-wide variant is
            // requested; otherwise the two-in-a-row variant is.
            boolean cacheHit = RadioContext.getInstance().getDrawableLoader().get(info.getCoverUrl(ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN), new DrawableLoader.LoadOptions().create()).getDrawable() != null;
            String url = info.getCoverUrl(cacheHit ? ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE : ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW);
            loadCover(url, true);
            coverVisible.set(true);
            coverUrl.set(url);
            // Pushes the new coverVisible and coverUrl values into the views immediately rather
            // than on the next frame.
            binding.executePendingBindings();
            Logger.d(TAG, "bindCover id=" + info.getID());
        } else
        {
            // Dedicated pictures go through bindPicture and load without blur.
            bindPicture(picList);
        }
    }

    private void setDefaultCover(@NonNull IProgram info)
    {
        if (!ResourceUtils.isSameProgram(program, info))
        {
            binding.slideLockScreen.setLockScreenImage(loadDrawable(R.drawable.bg_lockscreen_default));
        }
    }

    public void bindBroadcast(BroadcastShow broadcastShow, BroadcastInfo broadcastInfo)
    {
        // Both arguments must be non-null; otherwise the name fields keep their current values.
        if (broadcastShow != null && broadcastInfo != null)
        {
            this.showName.set(broadcastShow.showName);
            this.ownerName.set(String.format(ResourceUtils.getString(R.string.lock_screen_owner_name), broadcastInfo.name));
        }
    }

    private void loadCover(String imageURL, boolean needBlur)
    {
        // Null or empty URLs are logged and skipped, so the current image stays.
        if (TextUtils.isEmpty(imageURL))
        {
            Logger.w(TAG, "imageURL is null ,needBlur =" + needBlur);
            return;
        }
        DisplayOptions.Builder options = new DisplayOptions.Builder();
        PivotScaleDrawable transformation = new PivotScaleDrawable();
        // Blurred loads ignore the pivot. Unblurred loads scale around the pivot of pictureUrl,
        // which bindPicture sets just before calling here.
        if (needBlur)
        {
            options.setKeyGenerator(new BlurTransformation());
        } else
        {
            if (pictureUrl != null && pictureUrl.pivot != null)
            {
                transformation.setPivot(pictureUrl.pivot.xCoord, pictureUrl.pivot.yCoord);
            }
        }
        options.setTransformation(transformation).setRecycleSource(true);
        // The result is delivered to coverLoadListener through a WeakListenerProxy.
        RadioContext.getInstance().getDrawableLoader().load(imageURL, new WeakListenerProxy(coverLoadListener), options.build());
    }

    /**
     * On success the drawable becomes the slide layout's lock-screen image. On failure the cover
     * image is hidden and its URL cleared, while the slide layout keeps whatever image it had.
     */
    private RequestListener coverLoadListener = new NoOpRequestListener()
    {
        @Override
        public void onRequestLoaded(ImageRequest request, boolean fromCache)
        {
            Drawable drawable = request.getDrawable();
            binding.slideLockScreen.setLockScreenImage(drawable);
        }

        @Override
        public void onRequestFailed(ImageRequest request)
        {
            coverVisible.set(false);
            coverUrl.set(null);
        }
    };

    @SingleClick
    private void playPrev()
    {
        PlayControllerImpl.getInstance().playPrevious(true);
        Logger.i(TAG, "show prev");
    }

    @SingleClick
    private void playNext()
    {
        PlayControllerImpl.getInstance().playNext(true);
        Logger.i(TAG, "show next");
    }

    @Override
    public void onClick(View v)
    {
        // Ids other than play, previous and next do nothing here. After any click, a logged-in
        // account also triggers an IM login attempt.
        switch (v.getId())
        {
            case R.id.lock_screen_show_play:
                togglePlayPause();
                break;
            case R.id.lock_screen_show_previous:
                playPrev();
                break;
            case R.id.lock_screen_show_next:
                playNext();
                break;
            default:
                break;
        }
        if (RadioContext.getInstance().getAccountContext().isLoggedIn())
        {
            ImService.getInstance().tryLogin();
        }
    }

    private void togglePlayPause()
    {
        PlayControllerImpl radioManager = PlayControllerImpl.getInstance();
        // Only playIcon changes here, before the controller call, so the button reacts at once;
        // playText waits until updatePlayButton runs from a player callback.
        int type = radioManager.getPlayState((String) null);
        Logger.i(TAG, "onClickPlayOrPause() playState = " + type);
        switch (type)
        {
            // State 3 resumes playback, or refreshes the live-room list when a live room is
            // playing. State 2 starts the current program again with the lock-screen source, and
            // state 1 pauses; other states do nothing.
            case 3:
                playIcon.set(ResourceUtils.getDrawable(R.drawable.radio_lock_screen_pause_selector));
                if (LiveRoomShowListManager.isPlayingLiveRoom())
                {
                    LiveRoomShowListManager.getInstance().refresh();
                } else
                {
                    radioManager.resume();
                }
                break;
            case 2:
                playIcon.set(ResourceUtils.getDrawable(R.drawable.radio_lock_screen_pause_selector));
                radioManager.playProgram(radioManager.getPlayProgram(), IPlayController.PlaySource.LOCK_SCREEN);
                break;
            case 1:
                playIcon.set(ResourceUtils.getDrawable(R.drawable.radio_lock_screen_play_selector));
                radioManager.pause(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        // Result ids other than 7024 and 7025 are handled only by the base class.
        super.handleResult(result);
        switch (result.getId())
        {
            case 7024:
                handleLyricResult(result);
                break;
            // Lyrics are applied first, so commonInfo is updated before it is passed to getLyric
            // below.
            case 7025:
                handleLyricResult(result);
                PlayerInfoService service = RadioContext.getInstance().getServiceByClass(PlayerInfoService.class);
                if (service != null)
                {
                    int status = result.getInt("KEY_SHOW_LYRIC_STATUS", 0);
                    String showId = result.getString("KEY_SHOW_ID");
                    String source = result.getString("KEY_SOURCE_INFO");
                    // Follows up only for the program still on screen; a late result for an
                    // earlier show is ignored.
                    if (ResourceUtils.isSameProgramId(showId, program))
                    {
                        ShowRecordMeta meta = DownloadManager2.getInstance().getRecordCopyById(showId);
                        // A separate lyric request is sent when the update failed, the show has no
                        // download record, or the record's status is not 3.
                        if (!result.getSucceed() || meta == null || meta.getStatus() != 3)
                        {
                            service.getLyric(commonInfo, showId, status, source, this);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void handleLyricResult(BizResult result)
    {
        // Failed results change nothing. A successful one replaces commonInfo, and lyrics are
        // applied only when that info is absent or its noUpdate is 0; a non-zero value keeps the
        // current lyrics.
        if (result.getSucceed())
        {
            commonInfo = (CommonInfo) result.get("KEY_COMMON_INFO");
            if (commonInfo == null || commonInfo.noUpdate == 0)
            {
                setLyrics(result.getString("KEY_LYRIC"),
                        result.getString("KEY_QLYRIC"),
                        result.getString("KEY_TRANS_LYRIC"),
                        result.getBoolean("KEY_IS_NOVEL", false));
            }
        }
    }

    private void setLyrics(String lrc, String qrc, String trans, boolean isNoval)
    {
        // Only the qrc text is parsed with the flag set to true. The controller receives the packs
        // in qrc, lrc, translation order; refreshLyric clears the view by passing all nulls.
        LyricPack lyricPack = LyricParser.parse(lrc, false);
        LyricPack lyricQrcPack = LyricParser.parse(qrc, true);
        LyricPack lyricTransPack = LyricParser.parse(trans, false);

        // A translation alone does not count: with neither lrc nor qrc parsed, the controller is
        // cleared and the view hidden.
        boolean hasLyric = (lyricPack != null) || (lyricQrcPack != null);
        lyricController.setLyrics(lyricQrcPack, lyricPack, lyricTransPack);
        if (hasLyric)
        {
            int type = PlayControllerImpl.getInstance().getPlayState((String) null);
            // In state 2 the controller pauses at 0; in any other state it is placed at the
            // player's position.
            if (type == 2)
            {
                lyricController.pause(0);
            } else
            {
                int position = (int) PlayControllerImpl.getInstance().getCurrentPosition();
                // Negative player positions are clamped to 0 before being handed to the
                // controller.
                if (position < 0)
                {
                    position = 0;
                }

                // In state 1 resume only if the controller is not already running; every other
                // state pauses at the position.
                if (type == 1)
                {
                    if (!lyricController.isPlaying())
                    {
                        lyricController.resume(position);
                    }
                } else
                {   // 暂停状态或正在缓冲状态
                    lyricController.pause(position);
                }
            }
            binding.lyricView.setVisibility(View.VISIBLE);
        } else
        {
            lyricController.setLyrics(null, null, null);
            binding.lyricView.setVisibility(View.GONE);
        }
    }

    private void refreshProgress()
    {
        PlayControllerImpl controller = PlayControllerImpl.getInstance();
        int position = (int) controller.getCurrentPosition();
        syncLyricProgress(lyricController, position);
    }

    private void syncLyricProgress(LyricDetailController lyricController, int position)
    {
        // Unlike setLyrics, in state 1 this calls resume even when the controller is already
        // running; in every other state it pauses at the position, with negative positions clamped
        // to 0.
        if (lyricController != null)
        {
            if (position < 0)
            {
                position = 0;
            }
            if (PlayControllerImpl.getInstance().getPlayState((String) null) == 1)
            {
                lyricController.resume(position);
            } else
            {   // 暂停状态或正在缓冲状态
                lyricController.pause(position);
            }
        }
    }

    @Override
    public void onBuffering()
    {
        // Uses the stored program, so a program must have been rendered before buffering is
        // reported.
        updatePlayButton(program);
        if (!paused)
            refreshProgress();
    }

    @Override
    public void onPlayStart()
    {
        updatePlayButton(program);
        // The lyric controller stays stopped until syncLyricProgress runs again from
        // onProgressChanged, onResume, onBuffering or onCompleted.
        lyricController.stop();
    }


    @Override
    public void onCompletion()
    {
    }

    @Override
    public void onPlayingChanged(boolean isPlaying)
    {
        updatePlayButton(program);
        lyricController.stop();
    }

    @Override
    public void onProgressChanged(int currentPosition, int duration)
    {
        // Resyncs only when lyrics are shown, the screen is active and the controller has drifted
        // more than 300 from the player. For example, a controller at 10000 with the player at
        // 10250 is left alone, while the player at 10400 triggers a resync.
        if (binding.lyricView.getVisibility() == View.VISIBLE && !paused)
        {
            if (Math.abs(lyricController.getPosition() - currentPosition) > 300)
            {
                syncLyricProgress(lyricController, currentPosition);
            }
        }
    }

    @Override
    public void onSpeedChanged(float speed)
    {
    }

    @Override
    public void onProgramChanged(final IProgram info)
    {
        // A null program ends the lock-screen activity instead of rendering.
        if (info == null)
        {
            Logger.e(TAG, "current playing show is null, finish screenActivity");
            activity.finish();
            return;
        }
        Logger.d(TAG, "onPlayProgramChange shoName=" + info.getPlayName());
        // Same steps as renderView but without the checkValid test; program is again assigned
        // last.
        renderProgram(info);
        bindCover(info);
        updateNavigation(info);
        this.program = info;
    }

    private void renderProgram(@NonNull IProgram program)
    {
        refreshLyric(program);
        updatePlayState(program);
        this.showName.set(program.getPlayName());
        // Broadcasts show the container name as owner, and other programs show the artist name,
        // both through the same format string.
        if (program.type() == IProgram.Type.Broadcast)
            this.ownerName.set(String.format(ResourceUtils.getString(R.string.lock_screen_owner_name), program.getContainerName()));
        else
            this.ownerName.set(String.format(ResourceUtils.getString(R.string.lock_screen_owner_name), program.getArtistName()));
    }

    private void updateNavigation(IProgram program)
    {
        // Only a ShowListRunning list changes the flags: previous is disabled and next follows
        // canPlayNext. With any other list, both flags keep their last values.
        IntelliShowList list = PlayControllerImpl.getInstance().getIntelliShowList();
        if (list != null && list instanceof ShowListRunning)
        {
            hasPrevious.set(false);
            hasNext.set(((ShowListRunning) list).canPlayNext(program));
        }
    }

    @Override
    public void onError(MediaPlayerErrorCode error)
    {

    }

    @Override
    public void onStateChanged(int lastState)
    {
    }

    public void registerListeners()
    {
        // Adds this as player state listener, play callback and default command listener;
        // unregisterListeners removes all three.
        PlayControllerImpl.getInstance().addListener(this);
        PlayControllerImpl.getInstance().addCallback((IPlayController.Callback) this);
        CommandDispatcher.getInstance().registerListenerDefault(this);
    }

    public void unregisterListeners()
    {
        PlayControllerImpl.getInstance().removeListener((PlayerStateListener) this);
        PlayControllerImpl.getInstance().removeCallback(this);
        CommandDispatcher.getInstance().registerListener(this, false);
    }

    // 会卡顿
    @Override
    public void onPrepared()
    {
        Logger.d(TAG, "onStuckBegin(), stop all the lyric controller");
        // Lyric scrolling stops here; onCompleted resyncs it unless the screen is paused.
        lyricController.stop();
    }

    // 卡顿结束，继续
    @Override
    public void onCompleted()
    {
        Logger.d(TAG, "onStuckStop(), re-sync all the lyric controller");
        if (!paused)
            refreshProgress();
    }

    /**
     * Set by bindPicture and read by loadCover for the pivot; it keeps its last value across
     * programs.
     */
    private PictureURL pictureUrl;

    private void bindPicture(@NonNull LockscreenPicureList picListLists)
    {
        // Only the first picture is used, taking the URL stored under the level
        // ImageChooseStrategy picks for full-screen images. It loads without blur and the cover
        // image is hidden.
        final ArrayList<Picture> picLists = picListLists.picLists;
        if (!ResourceUtils.isCollectionEmpty(picLists))
        {
            Picture picture = picLists.get(0);
            if (picture != null && picture.urls != null)
            {
                pictureUrl = picture.urls.get((byte) ImageChooseStrategy.chooseLevelForType(ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN));
                // If the picture, its URL map or the chosen URL is missing, nothing loads and the
                // background already set stays.
                if (pictureUrl != null)
                {
                    loadCover(pictureUrl.url, false);
                    coverVisible.set(false);
                }
            }
        } else
        {
            Logger.e(TAG, "picture is null");
        }
    }

    private static Drawable loadDrawable(int resId)
    {
        DisplayOptions.Builder options = new DisplayOptions.Builder();
        // RGB_565 uses two bytes per pixel instead of the four of ARGB_8888. A 1080x1920 screen
        // then needs about 4.1 MB instead of 8.3 MB.
        options.size(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight()).setBitmapConfig(Bitmap.Config.RGB_565);
        return RadioContext.getInstance().getDrawableLoader().loadDrawable(resId, options.build()).getDrawable();
    }

    // 有效的节目、不是刚点过歌词的节目且 lyricstatus 为 2 时返回 true
    private boolean needsLyricRefresh(@NonNull IProgram program)
    {
        boolean needsRefresh = false;
        if (program.type() == IProgram.Type.Show)
        {
            ProgramShow show = ProgramShow.from(program);
            if (show != null && show.checkValid())
            {
                if (!TextUtils.equals(getClickedLyricId(), program.getID()))
                {
                    ShowInfo showInfo = show.getShowInfo();
                    if (showInfo.show.lyricstatus == 2)
                    {
                        needsRefresh = true;
                    }
                }
            }
        }
        return needsRefresh;
    }

    private static String getClickedLyricId()
    {
        return RadioContext.getInstance().getPreferenceHolder().getSharedPreferences().getString("playback_id_for_clicked_lyric_identify", "");
    }

    @Override
    public void onDispatchCommand(int i, Bundle bundle)
    {
        // Command 1 carries a program under KEY_PROGRAM. Navigation and cover follow it and it
        // becomes the stored program, but title, owner, play state and lyrics are not re-rendered;
        // other commands are ignored.
        switch (i)
        {
            case 1:
                if (bundle != null)
                {
                    IProgram program = (IProgram) bundle.getSerializable("KEY_PROGRAM");
                    if (program != null)
                    {
                        updateNavigation(program);
                        bindCover(program);
                        this.program = program;
                    }
                }
                break;
        }
    }
}
