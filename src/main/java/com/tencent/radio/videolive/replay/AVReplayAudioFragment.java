/*
 * Audio-only replay view: a full-screen background picture for the room with an animated wave
 * drawn over it. The wave is driven by a listener on the shared ReplayMediaPlayer. The wave starts
 * when playback starts and stops on pause, stop, completion or error. The listener is added when
 * the views are set up and removed when the fragment is destroyed.
 */
package com.tencent.radio.videolive.replay;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.widget.WaveView;

import zalrenix.DisplayUtils;
import zalrenix.RadioUtil;
import zalrenix.ReplayMediaPlayer;

public class AVReplayAudioFragment extends AVReplayMediaBaseFragment
{
    private WaveView waveView;

    /**
     * Video size changes are ignored because this view shows no video.
     */
    private ReplayMediaPlayer.PlaybackListener playbackListener = new ReplayMediaPlayer.PlaybackListener()
    {

        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height)
        {

        }

        @Override
        public void onStart(MediaPlayer mediaPlayer)
        {
            waveView.start();
        }

        @Override
        public void onPause(MediaPlayer mediaPlayer)
        {
            waveView.stop();
        }

        @Override
        public void onStop(MediaPlayer mediaPlayer)
        {
            waveView.stop();
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer)
        {
            waveView.stop();
        }

        @Override
        public void onError(MediaPlayer mediaPlayer, int what, int extra)
        {
            waveView.stop();
        }
    };

    @NonNull
    @Override
    protected ViewGroup createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return (ViewGroup) inflater.inflate(R.layout.radio_av_live_replay_audio_view, container, false);
    }

    @Override
    protected void setupViews(ViewGroup rootView, Bundle savedInstanceState)
    {
        // The base class binds loading and player callbacks first. initBackground must run before
        // loadBackgroundPic, because it assigns backgroundView.
        super.setupViews(rootView, savedInstanceState);
        initBackground();
        loadBackgroundPic();
        createWaveView();
        ReplayMediaPlayer.getInstance().addListener(playbackListener);
    }

    private void loadBackgroundPic()
    {
        // Without a room picture the black placeholder set by initBackground stays in place.
        if (backgroundView != null && roomInfo != null && roomInfo.backgroundPic != null)
        {
            String urlShield = RadioUtil.getPictureUrlByType(roomInfo.backgroundPic,
                ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN);
            backgroundView.loadImage(urlShield);
        }
    }

    private void createWaveView()
    {
        // The wave is added as the last child of rootView, so it is drawn above the background.
        // MATCH_PARENT lets it span the whole view.
        waveView = new WaveView(getContext());
        waveView.setWaveHeight(DisplayUtils.dpToPx(40.0f));
        waveView.setWaveHorizonPercent(0.4f);
        waveView.setPeriodLength(DisplayUtils.dpToPx(400.0f));
        waveView.setWaveDistance(DisplayUtils.dpToPx(80.0f));
        // One speed per wave, in pixels converted from dp.
        waveView.setWaveMoveSpeed(new float[]{
            DisplayUtils.dpToPx(200.0f),// 第一波的速度
            DisplayUtils.dpToPx(260.0f),// 第二波的速度
        });
        waveView.setWaveColor(RadioUtil.getColor(R.color.radio_color_white_a10p));
        waveView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.addView(waveView);
    }

    @Override
    public void onDestroy()
    {
        // Removed before super.onDestroy so the shared player stops calling into this fragment's
        // wave view.
        ReplayMediaPlayer.getInstance().removeListener(playbackListener);
        super.onDestroy();
    }
}
