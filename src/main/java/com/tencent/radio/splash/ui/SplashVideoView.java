/*
 * Plays a cached splash video at a 9:16 size that fills the screen width, then fades in up to
 * three action buttons when the video ends or fails. bindSplash resolves the cached file path,
 * starts playback, builds the buttons from the splash data and marks the banner as displayed. Each
 * button carries its Action in its tag. A replay scheme restarts the video, a share scheme opens a
 * share dialog, and any other action goes to the owning fragment. pauseVideo and resumeVideo let
 * the host save and restore the position. The skip control stops playback and reports completion
 * through the status callback.
 */
package com.tencent.radio.splash.ui;

import EVBEBEX.Action;
import EVBEBEX.OutShare;
import EVBEBEX.SplashButton;
import EVBEBEX.SplashScreen;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;

import com.tencent.radio.R;
import com.tencent.radio.share.BizOutShare;
import com.tencent.radio.tab.SplashFragment;

import zalrenix.BizContainerFragment;
import zalrenix.DisplayUtils;
import zalrenix.IntentUriParser;
import zalrenix.LegacyLogger;
import zalrenix.RadioUtil;
import zalrenix.ShareDialog;
import zalrenix.SplashCacheManager;
import zalrenix.SplashReporter;
import zalrenix.SplashScreenManager;

public class SplashVideoView extends FrameLayout
{
    private FixSizeVideoView videoView;
    private LayoutInflater inflater;
    private ViewGroup buttonContainer;

    private SplashScreenManager.Callback statusCallback;
    private ShareDialog shareDialog;
    private BizContainerFragment fragment;

    private String videoUrl;
    /**
     * Position saved by pauseVideo and restored by resumeVideo; it starts at 0, so a resume before
     * any pause plays from the beginning.
     */
    private int seekPosition = 0;

    /**
     * Set when the current playback reaches its end and cleared whenever playback restarts;
     * pauseVideo uses it to choose between pausing and stopping outright.
     */
    private boolean playbackCompleted = false;

    public SplashVideoView(Context context)
    {
        super(context);
        initView(context);
    }

    public SplashVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public SplashVideoView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context)
    {
        inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.radio_splash_video_layout, this);
        videoView = (FixSizeVideoView) contentView.findViewById(R.id.video_view);
        int width = DisplayUtils.getScreenWidth();
        // Height is width * 16 / 9, truncated to int: a 1080 px wide screen gives 1920 px.
        int height = (int) (width * 16.0f / 9.0f);
        videoView.setFixedSize(width, height);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnErrorListener(errorListener);

        buttonContainer = (ViewGroup) contentView.findViewById(R.id.splash_video_btn_container);
        // Buttons stay hidden until showButtonsWithAnimation runs on completion or error.
        buttonContainer.setVisibility(View.GONE);

        contentView.findViewById(R.id.skip_immediately).setOnClickListener(v -> {
            skipVideo();
            SplashReporter.reportSource("23");
        });
    }

    private void skipVideo()
    {
        videoView.stopPlayback();
        // With no callback set, skipping only stops playback.
        if (statusCallback != null)
        {
            statusCallback.onCompleted();
        }
    }

    public void setOnSplashStatusCallback(SplashScreenManager.Callback callback)
    {
        statusCallback = callback;
    }

    public void bindSplash(SplashScreen splashScreen, BizContainerFragment mFragment)
    {
        // A null splash leaves the view untouched: no fragment is stored, no buttons are added and
        // nothing is marked displayed.
        if (splashScreen != null)
        {
            fragment = mFragment;
            videoUrl = SplashCacheManager.getInstance().getCachedFilePath(splashScreen);
            // Without a cached file nothing is played, but the buttons are still built and the
            // splash is still marked displayed.
            if (!TextUtils.isEmpty(videoUrl))
            {
                videoView.setVideoURI(Uri.parse(videoUrl));
                videoView.start();
                playbackCompleted = false;
            }

            addSplashButtons(splashScreen);
            SplashScreenManager.getInstance().markDisplayed(splashScreen.bannerId);
            SplashReporter.reportEntry("20");
        }
    }

    private void addSplashButtons(SplashScreen splashScreen)
    {
        if (splashScreen == null || RadioUtil.isCollectionEmpty(splashScreen.splashButtons))
        {
            return;
        }

        //目前最多支持三个点击按钮
        int count = splashScreen.splashButtons.size();
        // For example, five buttons still use the three-button layout and bind only entries 0 to
        // 2; the rest are ignored.
        if (count > 3)
        {
            count = 3;
        }

        if (count == 1)
        {
            View child = inflater.inflate(R.layout.radio_splash_video_btn_one_layout, null);
            bindButton((Button) child.findViewById(R.id.btn_first), splashScreen.splashButtons.get(0));
            buttonContainer.addView(child);
        }
        else if (count == 2)
        {
            View child = inflater.inflate(R.layout.radio_splash_video_btn_two_layout, null);
            bindButton((Button) child.findViewById(R.id.btn_first), splashScreen.splashButtons.get(0));
            bindButton((Button) child.findViewById(R.id.btn_second), splashScreen.splashButtons.get(1));
            buttonContainer.addView(child);
        }
        else
        {
            View child = inflater.inflate(R.layout.radio_splash_video_btn_three_layout, null);
            bindButton((Button) child.findViewById(R.id.btn_first), splashScreen.splashButtons.get(0));
            bindButton((Button) child.findViewById(R.id.btn_second), splashScreen.splashButtons.get(1));
            bindButton((Button) child.findViewById(R.id.btn_third), splashScreen.splashButtons.get(2));
            buttonContainer.addView(child);
        }
        // Hidden again here so that buttons appear only through the fade-in.
        buttonContainer.setVisibility(View.GONE);
    }

    /**
     * Returns whether binding happened; a missing view or a null entry leaves that button with no
     * tag, text or click handler.
     */
    private boolean bindButton(Button button, SplashButton splashButton)
    {
        if (button != null && splashButton != null)
        {
            button.setOnClickListener(buttonClickListener);
            // buttonClickListener reads this Action back from the tag to decide what the click
            // does.
            button.setTag(splashButton.action);
            button.setText(splashButton.title);
            return true;
        }
        return false;
    }

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener()
    {
        @Override
        public void onCompletion(MediaPlayer mp)
        {
            playbackCompleted = true;
            showButtonsWithAnimation();
        }
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener()
    {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra)
        {
            showButtonsWithAnimation();
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not fire the completion listener; playbackCompleted therefore stays false after
            // an error.
            return true;
        }
    };

    private void showButtonsWithAnimation()
    {
        // Fades from transparent to opaque over 1.5 s, slowing toward the end; fill-after holds
        // the final opacity until onAnimationEnd clears the animation, after which the container's
        // own visibility applies.
        AlphaAnimation animation = new AlphaAnimation(0, 1) ;
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(1500);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                // The container becomes VISIBLE only when the fade actually begins.
                buttonContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                buttonContainer.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        buttonContainer.startAnimation(animation);
        // Set after startAnimation; the start callback is what switches the container to VISIBLE.
        buttonContainer.setVisibility(View.INVISIBLE);
        SplashReporter.reportEntry("21");
    }

    private OnClickListener buttonClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v.getTag() instanceof Action)
            {
                Action action = (Action) v.getTag();
                LegacyLogger.debug("SplashVideoView", "OnAction() called with: action = [" + action + "]");
                if (action == null)
                {
                    skipVideo();
                }
                else
                {
                    // Replay must match the whole URI, ignoring case, while share is matched
                    // case-sensitively by prefix, so a share URI can carry the query values that
                    // shareFromUri reads.
                    String SCHEME_URI_REPLAY_SPLASH = "nextradio://a/repateSplashVideo";
                    // A missing scheme gives null, which fails both checks and falls through to
                    // the fragment.
                    String schemeUri = action.scheme != null ? action.scheme.schemeURL : null;
                    LegacyLogger.debug("SplashVideoView", "OnAction() called with: schemeURL = "
                            + schemeUri);
                    if (SCHEME_URI_REPLAY_SPLASH.equalsIgnoreCase(schemeUri))
                    {
                        if (!TextUtils.isEmpty(videoUrl))
                        {
                            // Buttons are hidden again so they can fade in once the replay
                            // finishes or fails.
                            buttonContainer.setVisibility(View.GONE);
                            videoView.setVideoURI(Uri.parse(videoUrl));
                            videoView.start();
                            playbackCompleted = false;
                        }
                        SplashReporter.reportSource("20");
                    }
                    else if (!TextUtils.isEmpty(schemeUri) && schemeUri.startsWith("nextradio://a/shareSplashVideo"))
                    {
                        shareFromUri(schemeUri);
                        SplashReporter.reportSource("21");
                    }
                    else
                    {
                        // Precondition: the fragment passed to bindSplash must be a
                        // SplashFragment, or this cast throws ClassCastException.
                        SplashFragment splashFragment = (SplashFragment) fragment;
                        splashFragment.dispatchSplashAction(action);
                        SplashReporter.reportSource("22");
                    }
                }
            }
        }
    };

    /**
     * 恢复视频播放
     */
    public void resumeVideo()
    {
        // The URI is loaded again before seeking so resuming also works after stopPlayback; with
        // no cached URL nothing happens.
        if (seekPosition >= 0 && !TextUtils.isEmpty(videoUrl))
        {
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.seekTo(seekPosition);
            videoView.start();
        }
    }

    /**
     * 暂停视频播放
     */
    public void pauseVideo()
    {
        // Before completion the position is saved for resumeVideo; after completion playback is
        // stopped and the splash manager is set back to not initialized.
        if (!playbackCompleted)
        {
            seekPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        else
        {
            videoView.stopPlayback();
            SplashScreenManager.getInstance().setInitialized(false);
        }
    }

    private void shareFromUri(String schemeUri)
    {
        // If the parser returns no intent, nothing is shared.
        Intent intent = IntentUriParser.parseIntentFromUri(Uri.parse(schemeUri));
        if (intent != null)
        {
            OutShare outShare = new OutShare();
            outShare.title = intent.getStringExtra("title");
            outShare.cover = intent.getStringExtra("cover");
            outShare.summary = intent.getStringExtra("summary");
            outShare.weiboSummary = intent.getStringExtra("weiboSummary");
            // wxURL and qqURL both receive the same shareUrl extra.
            outShare.wxURL = outShare.qqURL = intent.getStringExtra("shareUrl");
            outShare.type = 2;

            BizOutShare bizOutShare = new BizOutShare(outShare, 3, null, null);
            Bundle args = new Bundle();
            args.putParcelable("key_out_share", bizOutShare);

            // The dialog is built once against the fragment's activity and reused for later
            // shares; fragment must already have been set by bindSplash.
            if (shareDialog == null)
            {
                shareDialog = new ShareDialog(fragment.getActivity());
                shareDialog.attach(fragment, shareDialog);
            }
            shareDialog.show(args);
        }
    }
}
