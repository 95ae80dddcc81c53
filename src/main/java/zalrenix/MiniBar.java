/*
 * Runs a mini player bar that is inflated once, added to the bottom of the activity's content view
 * by show2 and removed by hide2. show2 and hide2 also register and unregister the bar with the
 * play controller, the command dispatcher, the pager adapter and the current show list. Playback
 * callbacks and dispatched commands feed bindProgram, synchronizeViewPager2 and updateProgress,
 * which keep currentProgram, the swipeable program pager, the audio button fingerprint and the
 * progress bar in step. A user swipe selects a pager page and posts a delayed message that plays
 * that program once scrolling has settled. Taps lead to pause, play, resume or stop, to the play
 * list sheet, to the next program or to the full player.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.ShowInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.R;
import com.tencent.radio.common.model.shadowlist.RandomShadow;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.widget.AsyncAudioButton;
import com.tencent.radio.common.widget.NoStateViewPager;
import com.tencent.radio.common.widget.TouchInterceptableRelativeLayout;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.intelli.ShowListAlbum;
import com.tencent.radio.playback.model.intelli.ShowListLocal;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramBroadcast;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;
import com.tencent.radio.player.ui.NewPlayerActivity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance is the listener for clicks, paging, button loading, list data, business results,
 * commands and playback, so show2 adds it to each source and hide2 removes it from each again.
 */
public class MiniBar implements View.OnClickListener, ViewPager.OnPageChangeListener, AsyncAudioButton.LoadingListener,
        IntelliShowList.DataChangeListener, BizResultListener, CommandDispatcher.CommandListener, IntelliShowListListener,
        PlayerListener
{
    //save the minibar Height
    @SuppressFBWarnings
    public static int minibarHeight = DisplayUtils.getScreenHeight();

    /**
     * What code for the delayed play message. onPageSelected removes pending messages with this
     * code before posting a new one, so only the latest swipe can play.
     */
    private static final int MSG_PLAY_PROGRAM = 1;
    private final AppBaseActivity activity;

    private View rootView;
    private NoStateViewPager programPager;
    private ProgramPagerAdapter pagerAdapter;
    private BasePlayListActionSheet listDialog;
    private ImageView listButton;
    // 已收藏
    private boolean collected = false;
    private AsyncAudioButton audioButton;

    private ProgressBar progressBar;
    private IProgram currentProgram;
    /**
     * Latest ViewPager scroll state from onPageScrollStateChanged. The handler and onDataChanged
     * act only while it is SCROLL_STATE_IDLE.
     */
    private int scrollState;
    /**
     * Set true on the first scroll-state change and never cleared in this class. Until then
     * onPageSelected schedules no playback.
     */
    private boolean scrolled = false;
    /**
     * The list this bar observes through addDataChangeListener. bindProgram swaps it and moves the
     * listener over, and hide2 detaches from it.
     */
    private IntelliShowList showList;
    private ViewGroup contentLayout;
    private Animation fadeInAnimation;
    private IPlayController<IProgram> playController;
    /**
     * onCompletion clears this for 1000 ms. While it is false, MiniBarTouchListener consumes
     * ACTION_MOVE events, so the pager cannot be dragged. It is written from a posted Runnable and
     * read during touch handling.
     */
    private volatile boolean touchEnabled = true;

    private View playButtonLayout;

    /**
     * True between attach and detach. It keeps rootView from being added to the content twice or
     * removed when absent, and it gates show2 and hide2.
     */
    private boolean attached;

    /**
     * Registered only on notch devices. After each layout pass it stores the bar's measured height
     * into minibarHeight.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            () -> minibarHeight = rootView.getMeasuredHeight();

    private final MessageHandler handler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == MSG_PLAY_PROGRAM)
            {
                // Playback waits for the idle state, so nothing starts while the user is still
                // dragging or the pager is settling.
                if (scrollState == ViewPager.SCROLL_STATE_IDLE)
                {
                    final IProgram program = (IProgram) msg.obj;
                    // Plays only when the program has a non-empty ID and the controller reports
                    // state 2 for that ID. Otherwise the message is dropped without a retry.
                    if (program != null
                            && !TextUtils.isEmpty(program.getID())
                            && PlayController.getInstance().getPlayState(program.getID()) == 2)
                    {
                        PlayController.getInstance().playProgram(program, IPlayController.PlaySource.MINIBAR);
                    }
                }
                else
                {
                    // still scrolling, postpone it
                    removeAllCallbacks();
                    // Message.obtain(msg) makes a copy because the Looper recycles the message
                    // being handled once dispatch returns. The copy is requeued to be checked
                    // again 1000 ms later.
                    sendMessageDelayed(Message.obtain(msg), 1000);
                }
            }
        }
    };

    /**
     * Views are inflated and wired to their click and page listeners here. Nothing is attached to
     * the window or registered with the playback sources until show2.
     */
    public MiniBar(@NonNull AppBaseActivity activity)
    {
        this.activity = activity;
        initViews(activity);
        initFadeAnimation();
    }

    /**
     * Play-list listener half of the registrations. show2 calls this after the other
     * registrations, and hide2 undoes it with unregisterListener.
     */
    private void registerListener()
    {
        PlayController.getInstance().addPlayListListener(this);
    }

    private void unregisterListener()
    {
        PlayController.getInstance().removePlayListListener(this);
    }

    /**
     * No-op when already attached. The adapter is set on the pager again, because hide2 sets it to
     * null, and its holders are purged before the current program is bound. This lets
     * synchronizeViewPager2 position the pager against fresh data before the bar becomes visible.
     */
    public void show2()
    {
        if (!isAttached())
        {
            Logger3.info("Minibar", "minibar show()");

            attach();

            CommandDispatcher.getInstance().registerListener(this, false);
            playController.addListener(this);
            programPager.setAdapter(pagerAdapter);
            pagerAdapter.purgeHolders();
            pagerAdapter.registerListener();
            registerListener();

            bindProgram(retrieveCurrentShow2());
            synchronizeViewPager2();

            // 先变pager状态，再显示，优化显示效果
            contentLayout.setVisibility(View.VISIBLE);
            pagerAdapter.dismissScrollHintIfShown();
            playButtonLayout.setVisibility(View.VISIBLE);
            updateProgressVisibility(retrieveCurrentShow2());
            // Alpha and pager x are reset to their resting values on every show.
            rootView.setAlpha(1);
            programPager.setX(0);
            rootView.setVisibility(View.VISIBLE);

            // Raising the bar and placing it after its parent in accessibility traversal keeps it
            // on top of the other content and read after it. setAccessibilityTraversalAfter needs
            // API 22.
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if (parent != null)
            {
                rootView.bringToFront();
                parent.setFocusableInTouchMode(true);
                rootView.setFocusableInTouchMode(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    rootView.setAccessibilityTraversalAfter(parent.getId());
                }
            }
        }
    }

    /**
     * No-op when not attached. Pending play messages are cleared and any open list sheet is
     * dismissed before the listeners are released, and the pager loses its adapter until show2
     * sets it again.
     */
    public void hide2()
    {
        if (isAttached())
        {
            Logger3.info("Minibar", "minibar hide()");

            detach();
            handler.removeAllCallbacks();
            suspendList();

            CommandDispatcher.getInstance().registerListenerDefault(this);
            playController.removeListener(this);
            pagerAdapter.unregisterListener();
            unregisterListener();
            programPager.setAdapter(null);

            if (showList != null)
            {
                showList.removeDataChangeListener(this);
            }
        }
    }

    /**
     * 是否尝试关闭播放列表
     *
     * @return true 播放列表正在展示并已关闭，false 播放列表未展示
     */
    public boolean tryDismissList()
    {
        // The flag turns true only when a list is showing. The method therefore returns true after
        // dismissing an open list and false when nothing was open.
        boolean isFailedClose = false;
        if (isListShowing())
        {
            isFailedClose = true;
            dismissList();
        }
        return isFailedClose;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.audio_button:
                // getPlayState(null) asks about the current item. The four handled values lead to
                // pause, start, resume and stop, and any other value does nothing.
                int status = playController.getPlayState(null);
                switch (status)
                {
                    case 1:
                        playController.pause(true);
                        break;
                    case 2:
                        // Nothing starts while a live-room guide clip is playing or kid mode is
                        // on.
                        if (LiveRoomGuideAudioManager.getInstance().isGuidePlaying() || KidModeManager.INSTANCE.isInKidMode())
                        {
                            break;
                        }

                        // If the current list can supply broadcast info and BroadcastTiming finds
                        // a live show in it, that broadcast is started instead of currentProgram.
                        IntelliShowList list = PlayController.getInstance().getIntelliShowList();
                        if (list != null)
                        {
                            BroadcastInfoProvider provider = list.getAbility(BroadcastInfoProvider.class);
                            if (provider != null)
                            {
                                BroadcastInfo info = provider.getBroadcastInfo();
                                EVBEBEX.BroadcastShow showInfo = BroadcastTiming.findLiveBroadcastShow2(info);
                                if (showInfo != null)
                                {
                                    // 如果有直播节目，自动播放
                                    PlayController.getInstance().playBroadcast(info, 1, IPlayController.PlaySource.MINIBAR);
                                    break;
                                }
                            }
                        }

                        // With no current program, a recommended show is fetched asynchronously,
                        // and the callback builds a list to play it in.
                        if (currentProgram != null)
                        {
                            playController.playProgram(currentProgram, IPlayController.PlaySource.MINIBAR);
                        }
                        else
                        {
                            AudioPlayManager.getInstance().loadRecommendedShow(msg ->
                            {
                                if (RadioUtil.hasShow(msg))
                                {
                                    IntelliShowList intelliShowList;

                                    // 获取playlist
                                    if (msg.album != null && !TextUtils.isEmpty(msg.album.albumID))
                                    {
                                        intelliShowList = new ShowListAlbum();
                                        ((ShowListAlbum)intelliShowList).setSourceInfo(msg.album.sourceInfo);
                                        ((ShowListAlbum)intelliShowList).setAlbum(msg.album);
                                    }
                                    else
                                    {
                                        intelliShowList = new ShowListLocal();
                                        List<IProgram> list1 = new ArrayList<>();
                                        list1.add(new ProgramShow(msg));
                                        ((ShowListLocal)intelliShowList).setShowList(list1);
                                    }
                                    playController.playIntelliShow(new ProgramShow(msg), intelliShowList, IPlayController.PlaySource.MINIBAR);
                                }
                                else
                                {
                                    // When the result has no show, a tip is shown and nothing
                                    // plays.
                                    BannerTips.showInfoTip(activity, R.string.minibar_no_recommend_tip);
                                }
                            });
                        }
                        break;

                    case 3:
                        // While a live room is playing, refreshing its list takes the place of
                        // resume.
                        if (LiveRoomShowListManager.isPlayingLiveRoom())
                        {
                            LiveRoomShowListManager.getInstance().refresh();
                            break;
                        }
                        PlayController.getInstance().resume();
                        break;
                    case 4:
                        playController.stop(true);
                        break;
                }
                break;
            case R.id.button_list:
                openCurrentList();
                break;
            case R.id.button_next:
                playController.playNext(false);
                break;
            case R.id.content_layout:
                openPlayer();
                break;
        }
    }

    @Override
    public void onDispatchCommand(int commandId, Bundle parameter)
    {
        // Commands are matched by number. Only 1, 2, 6 and 7 are handled, and every other ID is
        // ignored.
        switch (commandId)
        {
            case 1:
                // Rebinds only when the carried program differs from currentProgram according to
                // RadioUtil.isSameProgram. This skips bindProgram's adapter refresh for the same
                // item.
                IProgram program = (IProgram) parameter.getSerializable("KEY_PROGRAM");
                if (program != null && !RadioUtil.isSameProgram(program, currentProgram))
                {
                    bindProgram(program);
                }
                break;
            case 2:
                // After 400 ms, fades the content in only if it is still not visible, for example
                // after openList made it INVISIBLE.
                contentLayout.postDelayed(() ->
                {
                    if (contentLayout.getVisibility() != View.VISIBLE)
                    {
                        contentLayout.startAnimation(fadeInAnimation);
                    }
                }, 400);
                break;
            case 6:
                updateProgress();
                break;
            case 7:
                if (pagerAdapter != null)
                {
                    pagerAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
    /*
     * PlayerListener
     */
    @Override
    public void onBuffering()
    {
    }

    @Override
    public void onCompletion()
    {
        // For 1000 ms after a track completes, drags on the pager are swallowed by
        // MiniBarTouchListener.
        touchEnabled = false;
        MainThreadUtils.postDelayedToMain(new Runnable()
        {
            @Override
            public void run()
            {
                touchEnabled = true;
            }
        }, 1000);
    }

    @Override
    public void onStart4()
    {
    }

    @Override
    public void onPlayingChanged(boolean playing)
    {
    }

    @Override
    public void onProgressChanged(int position, int duration)
    {
        // Progress is the played fraction scaled to the bar's max. For example, position 1800 of
        // duration 3600 with a max of 100 gives 0.5 * 100 = 50. Zero or negative durations are
        // skipped, which avoids division by zero, and positions of 900 or less leave the bar
        // unchanged.
        if (duration > 0)
        {
            float progress = position * 1.0f / duration;
            if (position > 900)
            {
                int pro = Math.round(progress * progressBar.getMax());
                progressBar.setProgress(pro);
            }
        }
    }

    @Override
    public void onSpeedChanged(float s)
    {
    }

    @Override
    public void onProgramChanged(IProgram program)
    {
        // Pending swipe plays are dropped because the controller has already changed program. The
        // bar then rebinds to the controller's current or next program, realigns the pager and
        // updates the progress bar's visibility.
        handler.removeAllCallbacks();
        IProgram currProgram = retrieveCurrentShow2();
        bindProgram(currProgram);
        synchronizeViewPager2();
        updateProgressVisibility(currProgram);
    }

    private void updateProgressVisibility(IProgram program)
    {
        // Programs that ProgramBroadcast.from recognizes hide the bar with INVISIBLE, which keeps
        // its space in the layout. All other programs show it.
        boolean live = ProgramBroadcast.from(program) != null;
        if (!live)
        {
            progressBar.setVisibility(View.VISIBLE);
        }
        else
        {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(MediaPlayerErrorCode errorCode)
    {
    }

    @Override
    public void onStateChanged(int state)
    {

    }

    /*
     * IntelliShowList.DataChangeListener
     */
    @Override
    public void onDataChanged(IntelliShowList intelliShowList)
    {
        Logger3.debug("Minibar", "onDataChanged()");

        // The list button is enabled from the showList field, while the pager is refreshed from
        // the list passed in.
        listButton.setEnabled(showList.getAvailableDataList().size() > 0);

        refreshAdapter2(intelliShowList);

        // 当前无节目时，显示列表中上次播放的节目
        if (currentProgram == null && intelliShowList != null)
        {
            if (intelliShowList.getLastPlayed() != null)
            {
                showProgram(intelliShowList.getLastPlayed());
            }
        }

        // The pager is realigned only when idle, so it does not move under an ongoing gesture.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE)
        {
            synchronizeViewPager2();
        }
    }

    @Override
    public void onShowListLoaded(@NonNull IntelliShowList intelliShowList)
    {
        // Once a list finishes loading, the bar rebinds to the controller's current program. This
        // also reads the controller's list into the adapter again.
        bindProgram(retrieveCurrentShow2());
    }

    /*
     * 滑动监听
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        Logger3.verbose("Minibar", "onPageSelected()");

        // Any earlier pending play is cancelled. A run of page changes therefore plays only the
        // last page, 1000 ms after it is selected and only once the pager is idle.
        handler.removeMessages(MSG_PLAY_PROGRAM);

        if (scrolled)
        {
            Logger3.verbose("Minibar", "MSG_PLAY_PROGRAM");

            // currentProgram follows the selected page at once, before playback starts. A null
            // page program leaves nothing scheduled.
            currentProgram = pagerAdapter.getProgram(position);
            if (currentProgram != null)
            {
                Message msg = Message.obtain();
                msg.what = MSG_PLAY_PROGRAM;
                msg.obj = currentProgram;
                handler.sendMessageDelayed(msg, 1000);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        scrollState = state;
        // The scroll hint is hidden on drag only when a program is bound.
        if (state == ViewPager.SCROLL_STATE_DRAGGING && currentProgram != null)
        {
            pagerAdapter.hideScrollHint();
        }

        scrolled = true;
    }

    /*
     * 点击动画监听
     */
    @Override
    public void onLoadingStart(AsyncAudioButton view)
    {
    }

    @Override
    public void onLoadingStop(AsyncAudioButton view)
    {
    }

    /*
     * UI初始化
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews(@NonNull Context context)
    {
        playController = PlayController.getInstance();

        // Inflated without a parent, so the root has no layout params until addToWindow supplies
        // them.
        TouchInterceptableRelativeLayout root = (TouchInterceptableRelativeLayout) LayoutInflater.from(context).
                inflate(R.layout.radio_minibar, null);

        contentLayout = (ViewGroup) root.findViewById(R.id.content_layout);
        listButton = (ImageView) root.findViewById(R.id.button_list);
        progressBar = (ProgressBar) root.findViewById(R.id.program_progress);
        playButtonLayout = root.findViewById(R.id.play_button_layout);
        programPager = (NoStateViewPager) root.findViewById(R.id.program_info_pager);
        programPager.addOnPageChangeListener(this);
        audioButton = (AsyncAudioButton) root.findViewById(R.id.audio_button);
        LiveRoomGuideAudioManager.getInstance().setGuideView(audioButton);
        listButton.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        audioButton.setLoadingAnimationListener(this);

        // 短按pager打开播放页，播放完成后短时间内拦截拖动
        programPager.setOnTouchListener(new MiniBarTouchListener());

        pagerAdapter = new ProgramPagerAdapter();
        // The adapter is set here and again in show2, since hide2 clears it.
        programPager.setAdapter(pagerAdapter);

        rootView = root;
    }

    private void initFadeAnimation()
    {
        // Built once: fades from 0.3 to full opacity over 300 ms with a decelerating curve.
        if (fadeInAnimation == null)
        {
            fadeInAnimation = new AlphaAnimation(0.3f, 1.0f);
            fadeInAnimation.setInterpolator(new DecelerateInterpolator());
            fadeInAnimation.setDuration(300);
            fadeInAnimation.setFillAfter(true);
            fadeInAnimation.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                    // Visibility is set as the animation starts, so the fade shows even on a
                    // layout that openList made INVISIBLE.
                    contentLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // Clearing the animation after it ends drops the fill-after transform, so the
                    // view's own alpha applies again.
                    contentLayout.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {
                }
            });
        }
    }

    /**
     * Steps run in this order: detach from the old list, read the controller's list, refresh the
     * pager, then listen to the new list. After that the open sheet, right scrolling, progress and
     * list button are brought up to date.
     */
    private void bindProgram(IProgram program)
    {
        currentProgram = program;
        if (showList != null)
        {
            showList.removeDataChangeListener(this);
        }
        showList = playController.getIntelliShowList();

        // 设置pager
        refreshAdapter2(showList);

        // 设置播放按钮
        if (currentProgram != null && currentProgram.checkValid())
        {
            // Only valid programs set the button fingerprint. Otherwise the previous fingerprint
            // stays.
            audioButton.setFingerprint(currentProgram.getID());
        }

        // 设置列表
        if (showList != null)
        {
            showList.addDataChangeListener(this, false);
        }
        if (listDialog != null)
        {
            listDialog.bindShowList(showList, ((currentProgram != null && currentProgram.getID() != null) ? currentProgram.getID() : ""));
        }

        programPager.setEnableRightScroll(true);

        updateProgress();

        // The list button is enabled only when a list exists with at least one available item.
        listButton.setEnabled(showList != null && showList.getAvailableDataList().size() > 0);
    }

    /**
     * A lighter bind that updates currentProgram, the button fingerprint and progress, and leaves
     * the list, adapter and pager alone.
     */
    private void showProgram(IProgram program)
    {
        currentProgram = program;
        if (currentProgram != null && currentProgram.checkValid())
        {
            audioButton.setFingerprint(currentProgram.getID());
        }
        updateProgress();
    }

    /**
     * Moves the pager to currentProgram's page when that differs from the page shown. If
     * currentProgram is not in the adapter but pages exist, it falls back to page 0. For example,
     * index -1 with three pages becomes 0, and page 0 is selected if its program is valid. Index
     * -1 with no pages logs a warning and returns -1.
     */
    private int synchronizeViewPager2()
    {
        int index = pagerAdapter.getPosition(currentProgram);
        int currIndex = programPager.getCurrentItem();
        if ((index >= 0 && currIndex != index) || (index < 0 && pagerAdapter.getCount() > 0))
        {
            Logger3.debug("Minibar", "synchronizeViewPager() index = " + index);
            // adapter发生改变，刷新pager
            programPager.removeOnPageChangeListener(this);
            if (index < 0)
            {
                // 避免当前无节目，无法更新UI
                index = 0;
            }
            IProgram program = pagerAdapter.getProgram(index);
            // An invalid program leaves the pager where it is, though the returned index is still
            // the target.
            if (RadioUtil.isProgramValid(program))
            {
                programPager.setCurrentItem(index, false);
            }
            programPager.addOnPageChangeListener(this);
        }
        else
        {
            Logger3.warn("Minibar", "synchronizeViewPager() failed, adapter count = "
                    + pagerAdapter.getCount() + " ; index = " + index + " ; currIndex = " + currIndex);
        }
        return index;
    }

    /**
     * Prefers getIndexOfName's value divided by the program's duration. For example, 30 with
     * duration 120 and a max of 1000 gives 250. When either value is zero or less, states 2 and 4
     * reset the bar to 0, and any other state uses the controller's getProgress fraction.
     */
    private void updateProgress()
    {
        if (currentProgram != null)
        {
            int currPosition = playController.getIndexOfName(currentProgram.getID());

            float duration = currentProgram.getDuration();
            if (currPosition <= 0 || duration <= 0)
            {
                int state = playController.getPlayState(currentProgram.getID());
                if (state == 2 || state == 4)
                {
                    progressBar.setProgress(0);
                }
                else
                {
                    int pro = Math.round(playController.getProgress() * progressBar.getMax());
                    progressBar.setProgress(pro);
                }
            }
            else
            {
                int pro = Math.round(currPosition * 1.0f / duration * progressBar.getMax());
                progressBar.setProgress(pro);
            }
        }
        else
        {
            progressBar.setProgress(0);
        }
    }

    private IProgram retrieveCurrentShow2()
    {
        boolean isLast = false;
        // Falls back to the controller's next program when nothing is current. isLast only feeds
        // the log line.
        IProgram program = playController.getCurrentProgram();
        if (program == null)
        {
            program = playController.getNextProgram();
            isLast = true;
        }
        if (program != null)
        {
            Logger3.debug("Minibar", "retrieveCurrentShow() name is "
                    + program.getPlayName() + " is last  = " + isLast);
        }
        return program;
    }

    private void refreshAdapter2(IntelliShowList intelliShowList)
    {
        // A null list leaves the adapter untouched rather than clearing it.
        if (intelliShowList != null)
        {
            Shadow<IProgram> list = getShadowFor(intelliShowList);
            Logger3.debug("Minibar", "refreshAdapter() with list size " + ((list != null) ? list.size() : 0));
            pagerAdapter.updatePrograms(list, true);
        }
    }

    private Shadow<IProgram> getShadowFor(@NonNull IntelliShowList intelliShowList)
    {
        // Play mode 19 reads the list through its RandomShadow, and any other mode reads it
        // through the current shadow, so the pager order matches the queue's mode.
        return PlayController.getInstance().getPlayQueue().getPlayMode() == 19 ?
                intelliShowList.getAvailableDataList().getShadow(RandomShadow.class) :
                intelliShowList.getAvailableDataList().getCurrentShadow();
    }

    private void openCurrentList()
    {
        // Nothing opens unless a program with an ID is bound, and that program's type picks the
        // sheet.
        if (currentProgram != null && currentProgram.getID() != null)
        {
            openList(currentProgram.type());
        }
    }

    private void openList(IProgram.Type type)
    {
        if (!prepareList(type))
        {
            return;
        }

        // The content layout is hidden while the sheet is up. Command 2 later fades it in if it is
        // still hidden.
        contentLayout.setVisibility(View.INVISIBLE);
        listDialog.bindShowList(showList, ((currentProgram != null && currentProgram.getID() != null) ? currentProgram.getID() : ""));
        listDialog.showInActivity(activity);
    }

    /**
     * Creates a broadcast sheet for Broadcast programs and a ProgramListDialogB for Show programs.
     * A sheet of the other kind is replaced and one of the right kind is reused. The method
     * returns false only when activity is null.
     */
    private boolean prepareList(IProgram.Type type)
    {
        if (activity == null)
        {
            return false;
        }

        if ((listDialog == null && type == IProgram.Type.Broadcast)
                || (listDialog != null && type == IProgram.Type.Broadcast && listDialog instanceof ProgramListDialogB))
        {
            listDialog = new BroadcastPlayListActionSheet(activity);
        }
        else if ((listDialog == null && type == IProgram.Type.Show)
                || (listDialog != null && type == IProgram.Type.Show && listDialog instanceof BroadcastPlayListActionSheet))
        {
            listDialog = new ProgramListDialogB(activity);
        }
        return true;
    }

    public void dismissList()
    {
        if (isListShowing())
        {
            listDialog.dismiss();
        }
    }

    private boolean isListShowing()
    {
        return listDialog != null && listDialog.isShowing();
    }

    /**
     * 隐藏MiniBar时挂起正在展示的播放列表
     */
    private void suspendList()
    {
        if (isListShowing())
        {
            listDialog.dismiss();
        }
    }

    private void openPlayer()
    {
        // Kid mode blocks opening the player, and the activity must have a window. If the
        // controller has a play program the player opens on it directly; otherwise
        // launchCurrentProgram(false) is called.
        if (KidModeManager.INSTANCE.isInKidMode())
        {
            return;
        }

        if (activity != null && activity.getWindow() != null)
        {
            IProgram program = PlayController.getInstance().getPlayProgram();
            if (program != null)
            {
                NewPlayerActivity.open(program);
            }
            else
            {
                AudioPlayManager.getInstance().launchCurrentProgram(false);
            }
        }
    }

    private boolean isAttached()
    {
        return attached;
    }

    /*
    * BizResultListener
    */
    @Override
    public final void onBizResult(BizResult result)
    {
        // Null results are ignored. Results from other threads are reposted to the main thread,
        // because handling them touches views.
        if (result != null)
        {
            if (MainThreadUtils.isMainThread())
            {
                handleBizResult(result);
            }
            else
            {
                MainThreadUtils.runOnMain(() -> handleBizResult(result));
            }
        }
    }

    private void handleBizResult(BizResult result)
    {
        switch (result.getId())
        {
            // Only result 3005 is handled.
            case 3005:
                // 收藏
                if (result.getSucceed())
                {
                    if (collected)
                    {
                        BannerTips.showTip(activity, 0, activity.getString(R.string.already_collect),
                                1000, activity.getString(R.string.take_a_look), () ->
                        {
                            Intent intent = RadioIntents.getMineCollectShowIntent(activity);
                            activity.startActivity(intent);
                        });
                    }
                    else
                    {
                        BannerTips.showTip(activity, 0, R.string.already_undo_collect, 1000);
                    }
                }
                else
                {
                    // On failure, the list button's selected state is set to the opposite of
                    // collected, and the result message is shown as a warning.
                    listButton.setSelected(!collected);
                    BannerTips.showWarningTip(activity, result.getResultMsg());
                }
                break;
            default:
                break;
        }
    }

    private ViewGroup getContentRoot()
    {
        return (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }


    private void addToWindow()
    {
        ViewGroup content = getContentRoot();

        // The bar is added as the last child of the content root, so it draws above the other
        // content. It is pinned to the bottom with wrap-content size.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;

        content.addView(rootView, content.getChildCount(), lp);
        // This records the content root's height, not the bar's. On notch devices the layout
        // listener later replaces it with the bar's height.
        minibarHeight = content.getMeasuredHeight();
        if (FeatureConfig.isNotchDevice())
        {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    private void removeFromWindow()
    {
        ViewGroup content = getContentRoot();
        // The layout listener is removed before the view leaves the window.
        unregisterLayoutListener();
        content.removeView(rootView);
    }

    private void unregisterLayoutListener()
    {
        if (FeatureConfig.isNotchDevice())
        {
            // removeOnGlobalLayoutListener exists from API 16, and older versions use the
            // deprecated name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
            else
            {
                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
        }
    }

    public void refreshLayout()
    {
        // Views not attached to a window are skipped. Before KitKat, bringToFront does not lay out
        // the parent again on its own, so requestLayout and invalidate are added there.
        if (rootView == null || rootView.getWindowToken() == null)
        {
            return;
        }

        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null)
        {
            rootView.bringToFront();
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
            {
                viewGroup.requestLayout();
                viewGroup.invalidate();
            }
        }
    }

    private void attach()
    {
        if (!attached)
        {
            // The flag is set only after addToWindow returns, so a throw while adding leaves
            // attached false.
            addToWindow();
            attached = true;
        }
    }

    private void detach()
    {
        if (attached)
        {
            removeFromWindow();
            attached = false;
        }
    }

    /**
     * Tells taps from swipes on the pager. downTime and downX carry the DOWN position and time
     * over to UP.
     */
    class MiniBarTouchListener implements View.OnTouchListener
    {

        long downTime = 0;

        float downX;

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // devour is always true. Returning it consumes the event, and every path that does not
            // return it returns false, so the pager handles the event.
            boolean devour = true;
            switch (event.getActionMasked())
            {
                case MotionEvent.ACTION_DOWN:
                    downTime = SystemClock.elapsedRealtime();
                    downX = event.getRawX();
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap is under 500 ms with under DisplayUtils.DP_5 of horizontal travel. It
                    // opens the player and consumes the event. Every other gesture returns false,
                    // so the ViewPager still gets DOWN and can swipe.
                    if (SystemClock.elapsedRealtime() - downTime < 500 && Math.abs(event.getRawX() - downX) < DisplayUtils.DP_5)
                    {
                        openPlayer();
                        return devour;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // While touchEnabled is false, move events are consumed, so the pager cannot
                    // be dragged.
                    if (!touchEnabled)
                    {
                        return devour;
                    }
                    break;
                default:
                    break;
            }

            return false;
        }
    }
}
