/*
 * A test screen that finds renderer devices on the network and plays a fixed three-track queue on
 * the chosen one. onCreate builds the queue, starts a one-second progress timer, wires the view
 * callbacks, registers discovery listeners and starts discovery; onDestroy tears all of these
 * down. Discovery results fill the shared devices list, which the view reads through an adapter.
 * Picking a device hands it to the player and plays from currentIndex, while next and previous
 * move that index and replay. Player callbacks and the timer post view updates through UiTask, and
 * both network changes and discovery errors refresh the device search.
 */
package com.tencent.qplay.dmc.test.control;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.tencent.qplay.common.entity.TrackMetaDataEntity;
import com.tencent.qplay.dmc.test.view.player.PlayMusicView;

import zalrenix.UiTask;
import zalrenix.DelayTimer;
import zalrenix.TimeFormatter;
import zalrenix.MediaEventSource;
import zalrenix.PlaybackController;
import zalrenix.QPlayPlayer2;
import zalrenix.DeviceDiscovery;
import zalrenix.QPlayDeviceSearcher;
import zalrenix.PlayerControlView;
import zalrenix.DmrDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DMCTestActivity extends Activity {
    /**
     * Written by the discovery callback and read by the view adapter and the select handler; a
     * copy-on-write list lets readers iterate while a new result replaces the contents.
     */
    private List<DmrDevice> devices = new CopyOnWriteArrayList<>();
    private PlayQueue playQueue = null;
    private DelayTimer<Void> progressTimer = null;
    private PlayerControlView playView;
    private ConnectivityReceiver connectivityReceiver;
    /**
     * Set first in onDestroy and checked by the timer callback, so a tick after teardown neither
     * touches the player nor re-arms the timer; volatile makes the write visible to whichever
     * thread runs that callback.
     */
    private volatile boolean destroyed = false;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue must exist before any handler below can run, since every one of them reads
        // playQueue.
        initPlaylist();
        progressTimer = new DelayTimer<Void>() {
        };

        // Ticks every 1000 ms; the callback re-arms the timer itself, so this first schedule
        // starts the loop.
        progressTimer.setInterval(1000L);
        progressTimer.setCallback(timerCallback);
        progressTimer.schedule((Void) null);
        playView = new PlayMusicView(this);
        setContentView((View) playView);

        playView.setOnDeviceSelectListener(deviceSelectListener);
        playView.setAddVolumeClickListener(addVolumeClickListener);
        playView.setSubVolumeClickListener(subVolumeClickListener);
        playView.setOnPlayMusicListener(playClickListener);
        playView.setOnNextMusicListener(nextClickListener);
        playView.setOnPreviousMusicListener(previousClickListener);
        playView.setOnPauseMusicListener(pauseClickListener);
        playView.setOnRefreshDeviceListener(refreshClickListener);
        playView.setOnSeekListener(seekListener);
        QPlayDeviceSearcher.getInstance().addDeviceListener(deviceListener);
        QPlayDeviceSearcher.getInstance().addErrorListener(errorListener);
        QPlayDeviceSearcher.getInstance().startDiscovery();

        // The prepared event maps to state 2, which hides the control view, and completion maps to
        // state 0, which shows it; both reuse the handler used for other state changes.
        QPlayPlayer2.getInstance().setPreparedListener(player -> playStateListener.onPlayStateChanged(2));
        QPlayPlayer2.getInstance().setCompletionListener(player -> playStateListener.onPlayStateChanged(0));

        // Any connectivity broadcast triggers a device refresh, so renderers on a newly joined
        // network can appear.
        startConnectivityWatch();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // The searcher and player are shared singletons, so the listeners registered in onCreate
        // must be removed here or they stay attached after the activity is gone.
        QPlayDeviceSearcher.getInstance().removeDeviceListener(deviceListener);
        QPlayDeviceSearcher.getInstance().removeErrorListener(errorListener);
        QPlayDeviceSearcher.getInstance().stopDiscovery();
        QPlayDeviceSearcher.getInstance().releaseDiscovery();

        stopConnectivityWatch();
        QPlayPlayer2.getInstance().release();
        super.onDestroy();
    }

    private void startConnectivityWatch() {
        // The null check prevents a second registration; stopConnectivityWatch clears the field so
        // the watch can be started again.
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private void stopConnectivityWatch() {
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gate for every player command: when the player has no device, it shows a short toast asking
     * the user to choose one and returns false.
     */
    private boolean isDeviceSelected() {
        if (QPlayPlayer2.getInstance().getDevice() == null) {
            Toast.makeText(this, "请选择设备", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void playCurrentTrack() {
        playTrack(playQueue.currentIndex);
    }

    /**
     * Sends the whole queue plus the start index each time, rather than a single track, then
     * starts playback; nothing is sent when no device is selected.
     */
    private void playTrack(int index) {
        if (isDeviceSelected()) {
            QPlayPlayer2.getInstance().setPlaylist(playQueue.tracks, index);
            QPlayPlayer2.getInstance().play();
        }
    }

    // Inner Class Begin

    final class ConnectivityReceiver extends BroadcastReceiver {
        private ConnectivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            QPlayDeviceSearcher.getInstance().refresh();
        }
    }

    /**
     * Shared track list and cursor; next, previous, device selection and the progress updater all
     * read currentIndex.
     */
    public static class PlayQueue {
        public CopyOnWriteArrayList<TrackMetaDataEntity> tracks;
        public int currentIndex;
    }
    // Inner Class End

    String[] trackUrls = new String[]{
            "http://sc1.111ttt.com/2015/1/08/04/101042130486.mp3",
            "http://sc1.111ttt.com/2015/1/08/07/101071110383.mp3",
            "http://sc1.111ttt.com/2015/1/08/07/101071331297.mp3",
    };
    /**
     * Parallel to trackUrls by index, so both arrays must keep the same length for initPlaylist.
     */
    String[] trackDurations = new String[]{
            "03:39",
            "02:22",
            "01:59",
    };

    private void initPlaylist() {
        playQueue = new PlayQueue();
        playQueue.tracks = new CopyOnWriteArrayList<>();
        playQueue.currentIndex = 0;
        // Example for i = 1: songId "1", title "hello1", album "album1", creator "world1",
        // duration "02:22", and a one-element trackURIs holding the second URL.
        for (int i = 0; i < trackUrls.length; i++) {
            String[] trackURIs = new String[]{
                    trackUrls[i]
            };
            TrackMetaDataEntity track = new TrackMetaDataEntity();
            track.songId = String.valueOf(i);
            track.duration = trackDurations[i];
            track.title = "hello" + i;
            track.protocolInfo = "http-get:*:audio/mpeg:DLNA.ORG_PN=MP3;DLNA.ORG_OP=01;";
            track.album = "album" + i;
            track.albumArtURI = "http://images.example/music/photo/album_300/30/300_albumpic_9530_0.jpg";
            track.trackURIs = trackURIs;
            track.hq = true;
            track.creator = "world" + i;
            playQueue.tracks.add(track);
        }
    }

    private void updatePlayInfo() {
        // Runs through UiTask because it writes to the view; the player's duration and position
        // are formatted for display and turned into a percentage.
        UiTask.post(new UiTask() {
            @Override
            public void execute() {
                long totalSecond = QPlayPlayer2.getInstance().getDuration();
                long currentSecond = QPlayPlayer2.getInstance().getPosition();
                PlayerControlView.PlayMusicEntity playinfo = new PlayerControlView.PlayMusicEntity();

                playinfo.totalTime = TimeFormatter.format(totalSecond, 1);
                playinfo.currentTime = TimeFormatter.format(currentSecond, 1);
                // Float division gives the percentage: 30 of 120 seconds yields 25. With a zero
                // duration the quotient is Infinity or NaN, which casts to Integer.MAX_VALUE
                // (clamped to 100 on the next line) or to 0.
                playinfo.progress = (int) ((float) currentSecond / totalSecond * 100);
                playinfo.progress = playinfo.progress <= 100 ? playinfo.progress : 100;
                // Title, album and the view update are all skipped when currentIndex is outside
                // the list.
                if (playQueue.currentIndex < playQueue.tracks.size()) {
                    TrackMetaDataEntity dmcMusic = playQueue.tracks.get(playQueue.currentIndex);
                    if (dmcMusic != null) {
                        playinfo.title = dmcMusic.title;
                        playinfo.album = dmcMusic.album;
                    }
                    playView.setPlayMusicEntity(playinfo);
                }
            }
        });
    }

    // View.OnClickListener Begin
    private View.OnClickListener previousClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (playQueue.tracks != null) {
                int size = playQueue.tracks.size();
                // Wraps from the first track to the last: with 3 tracks, index 0 becomes 2. The
                // index moves even when no device is selected, because playTrack only checks
                // afterwards.
                playQueue.currentIndex = playQueue.currentIndex <= 0 ? size - 1 : playQueue.currentIndex - 1;
                playTrack(playQueue.currentIndex);
            }
        }
    };
    private PlayerControlView.OnSeekListener seekListener = new PlayerControlView.OnSeekListener() {
        @Override
        public void onSeek(int progress) {
            if (isDeviceSelected()) {
                long totalSecond = QPlayPlayer2.getInstance().getDuration();
                // Maps a 0–100 slider value to seconds: 50 on a 200-second track seeks to 100.
                int targetSecond = (int) (totalSecond * (progress / 100.0F));
                QPlayPlayer2.getInstance().seekTo(targetSecond);
            }
        }
    };

    private View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (playQueue.tracks != null) {
                int size = playQueue.tracks.size();
                // Wraps past the last track to the first: with 3 tracks, index 2 becomes 0.
                playQueue.currentIndex = playQueue.currentIndex < size - 1 ? playQueue.currentIndex + 1 : 0;
                playTrack(playQueue.currentIndex);
            }
        }
    };

    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            QPlayDeviceSearcher.getInstance().refresh();
        }
    };

    private View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Calls play without setting a playlist, unlike playTrack.
            if (isDeviceSelected()) {
                QPlayPlayer2.getInstance().play();
            }
        }
    };

    private View.OnClickListener pauseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (isDeviceSelected()) {
                QPlayPlayer2.getInstance().pause();
            }
        }
    };

    private View.OnClickListener addVolumeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (isDeviceSelected()) {
            }
        }
    };

    private View.OnClickListener subVolumeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (isDeviceSelected()) {
            }
        }
    };

    // View.OnClickListener End

    // PlayerControlView.OnDeviceSelectListener Begin
    private PlayerControlView.OnDeviceSelectListener deviceSelectListener = new PlayerControlView.OnDeviceSelectListener() {
        @Override
        public void onSelect(final int position) {
            // Rejects a position outside the current devices list, which discovery can replace at
            // any time, by throwing instead of reading the wrong device.
            if (devices == null) {
                throw new IllegalStateException(String.format("onSelect(position = %s), but mDevices == null", position));
            }
            int size = devices.size();
            if (position < 0 || position >= size) {
                throw new IllegalStateException(String.format("onSelect(position = %s) out of range, mDevices.size() = %s", position, size));
            }
            DmrDevice dev = devices.get(position);
            QPlayPlayer2.getInstance().setDevice(dev);
            // Choosing a device immediately starts the track at currentIndex on it.
            playCurrentTrack();
        }
    };

    // PlayerControlView.OnDeviceSelectListener End

    // PlaybackController.PlayStateListener Begin
    private PlaybackController.PlayStateListener playStateListener = new PlaybackController.PlayStateListener() {
        @Override
        public void onPlayStateChanged(final int state) {
            // The view change is posted through UiTask rather than done inside the callback.
            UiTask.post(new UiTask() {
                @Override
                public void execute() {
                    // States 0 and 1 show the control view, 2 hides it and 3 resets it; any other
                    // value leaves it untouched.
                    if (state == 0
                            || state == 1) {
                        playView.show();
                    }
                    if (state == 2) {
                        playView.hide();
                    }
                    if (state == 3) {
                        playView.reset();
                    }
                }
            });
        }
    };
    // PlaybackController.PlayStateListener End


    // DeviceDiscovery.DeviceListListener Begin
    private DeviceDiscovery.DeviceListListener deviceListener = new DeviceDiscovery.DeviceListListener() {
        // Reads the activity's live devices list on every call rather than a snapshot, so the
        // count and names follow the latest discovery result.
        private PlayerControlView.DeviceList deviceAdapter = new PlayerControlView.DeviceList() {
            @Override
            public String getName(final int position) {
                return devices.get(position).getName();
            }

            @Override
            public boolean isSelectable(final int position) {
                return devices.get(position).isOnline();
            }

            @Override
            public int getCount() {
                return devices.size();
            }
        };

        @Override
        public void onDevicesFound(final List<DmrDevice> devices) {
            // Clear and then addAll replace the contents in two steps, so an adapter call between
            // them sees an empty list; afterwards the same adapter is handed to the view so it
            // redraws.
            DMCTestActivity.this.devices.clear();
            DMCTestActivity.this.devices.addAll(devices);
            playView.setDeviceList(deviceAdapter);
        }
    };
    private DeviceDiscovery.DiscoveryErrorListener errorListener = new DeviceDiscovery.DiscoveryErrorListener() {
        @Override
        public void onDiscoveryError(final DmrDevice device, final Throwable exception) {
            // Any discovery error, for whatever device, is handled by refreshing the search.
            QPlayDeviceSearcher.getInstance().refresh();
        }
    };
    // DeviceDiscovery.DeviceListListener End

    private MediaEventSource.Listener unusedListener = new MediaEventSource.Listener() {
    };

    // DelayTimer.Callback Begin
    private DelayTimer.Callback<Void> timerCallback = new DelayTimer.Callback<Void>() {
        @Override
        public void onTimer(final Void aVoid) {
            // Ends the loop after onDestroy: returning here skips the re-arm below.
            if (destroyed) {
                return;
            }
            // The view refreshes only while playing, but the timer is re-armed on every tick
            // until the activity is destroyed.
            if (QPlayPlayer2.getInstance().isPlaying()) {
                updatePlayInfo();
            }
            progressTimer.schedule((Void) null);

        }
    };
    // DelayTimer.Callback End

}
