/*
 * Common base for the audio and video replay fragments. It decodes the room info from the fragment
 * arguments and keeps one root view for the whole life of the fragment. It also drives a loading
 * spinner from the shared ReplayMediaPlayer's prepared and buffering callbacks. Subclasses supply
 * the content view through createContentView and extend setupViews, which runs on every view
 * creation. When the view is torn down, the root is detached from its parent and both player
 * listeners are cleared.
 */
package com.tencent.radio.videolive.replay;

import EVBEBEX.LiveShowRoomInfo;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;

import zalrenix.DisplayOptions;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.DisplayUtils;
import zalrenix.ReplayMediaPlayer;
import zalrenix.PlayReporter2;
import zalrenix.ReplayUtils;
import zalrenix.WupCodec;

public abstract class AVReplayMediaBaseFragment extends RadioBaseFragment
{
    protected LiveShowRoomInfo roomInfo;
    protected ViewGroup rootView;
    protected FrameLoading loadingView;
    protected AsyncImageView backgroundView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null)
        {
            roomInfo = WupCodec.decode(LiveShowRoomInfo.class,
                args.getByteArray("key_live_show_info"));
        }
        // finishHost does not stop onCreate. roomInfo stays null, so subclasses check it before
        // use.
        if (roomInfo == null)
        {
            Logger3.debug("AVReplay.BaseFragment", "onCreate args error");
            finishHost();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The root view is built only once and reused when the view is recreated. onDestroyView
        // detaches it so it can be added to the new container.
        if (rootView == null)
        {
            rootView = createContentView(inflater, container, savedInstanceState);
        }
        setupViews(rootView, savedInstanceState);
        return rootView;
    }

    protected void setupViews(ViewGroup rootView, Bundle savedInstanceState)
    {
        bindPlayerCallbacks();
        // The spinner starts only on first creation, not when the state is being restored.
        if (savedInstanceState == null && loadingView != null)
        {
            loadingView.startLoading();
        }
    }

    protected void bindPlayerCallbacks()
    {
        // The player singleton holds a single prepared listener and a single info listener, so
        // setting them here replaces any listener another fragment set. Nothing is registered if
        // the layout has no loading view.
        loadingView = rootView.findViewById(R.id.loading_view);
        if (loadingView != null)
        {
            ReplayMediaPlayer.getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(MediaPlayer mp)
                {
                    // Preparation counts as the first frame for reporting and ends the initial
                    // spinner.
                    PlayReporter2.getInstance().reportFirstFrame();
                    if (loadingView != null)
                    {
                        loadingView.stopLoading();
                    }
                }
            });
            ReplayMediaPlayer.getInstance().setOnInfoListener(new MediaPlayer.OnInfoListener()
            {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra)
                {
                    if (loadingView != null)
                    {
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START)
                        {
                            loadingView.startLoading();
                        }
                        else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END)
                        {
                            loadingView.stopLoading();
                        }
                    }
                    // Returning false means this listener does not claim the info event as
                    // handled.
                    return false;
                }
            });
        }
    }

    @NonNull
    protected abstract ViewGroup createContentView(LayoutInflater inflater, ViewGroup container,
                                                   Bundle savedInstanceState);

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ReplayUtils.removeViewFromParent(rootView);
        // Clears both player listeners, so the player keeps no reference to this fragment's views.
        ReplayMediaPlayer.getInstance().setOnPreparedListener((MediaPlayer.OnPreparedListener) null);
        ReplayMediaPlayer.getInstance().setOnInfoListener((MediaPlayer.OnInfoListener) null);
    }

    protected void initBackground()
    {
        backgroundView = rootView.findViewById(R.id.av_live_background);
        if (backgroundView != null)
        {
            // A screen-sized black drawable is the placeholder until a subclass loads the real
            // background.
            DisplayOptions.Builder builder = new DisplayOptions.Builder<>();
            builder.size(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight());
            Drawable drawable = RadioContext.getInstance().getImageLoader().loadDrawable(R.drawable.bg_wordless_black,
                builder.build()).getDrawable();
            backgroundView.setImageDrawable(drawable);
        }
    }
}
