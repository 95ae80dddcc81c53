package com.tencent.radio.videolive.replay;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.radio.R;

import zalrenix.ReplayMediaPlayer;

/**
 * Video media page: the background picture with the shared player's video surface on top. The
 * surface keeps the video's aspect ratio as soon as the player reports the size.
 */
public class AVReplayVideoFragment extends AVReplayMediaBaseFragment
{
    private AVReplayVideoView videoView;

    private ReplayMediaPlayer.PlaybackListener playbackListener = new ReplayMediaPlayer.PlaybackListener()
    {
        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height)
        {
            if (videoView != null)
            {
                videoView.setVideoSize(width, height);
            }
        }

        @Override
        public void onStart(MediaPlayer mediaPlayer)
        {
        }

        @Override
        public void onPause(MediaPlayer mediaPlayer)
        {
        }

        @Override
        public void onStop(MediaPlayer mediaPlayer)
        {
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer)
        {
        }

        @Override
        public void onError(MediaPlayer mediaPlayer, int what, int extra)
        {
        }
    };

    @NonNull
    @Override
    protected ViewGroup createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return (ViewGroup) inflater.inflate(R.layout.radio_av_live_replay_video_view, container, false);
    }

    @Override
    protected void setupViews(ViewGroup rootView, Bundle savedInstanceState)
    {
        super.setupViews(rootView, savedInstanceState);
        initBackground();
        videoView = rootView.findViewById(R.id.video_view);
        // The listener sits on a singleton player, so onDestroy must remove it.
        ReplayMediaPlayer.getInstance().addListener(playbackListener);
    }

    @Override
    public void onDestroy()
    {
        ReplayMediaPlayer.getInstance().removeListener(playbackListener);
        super.onDestroy();
    }
}
