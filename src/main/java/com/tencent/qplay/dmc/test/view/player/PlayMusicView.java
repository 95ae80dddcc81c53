/*
 * Player control panel that inflates its layout into itself, binds the child widgets, and
 * implements PlayerControlView so a caller can push track state in and register click, seek,
 * volume, refresh and device-select callbacks. Track state arrives as a PlayMusicEntity and is
 * split into text and progress setters, each of which skips the update when the shown value
 * already matches. Devices are listed through a nested BaseAdapter that is created on the first
 * setDeviceList call. The select listener may be set before or after that call, because it is kept
 * in a field and copied into the adapter once one exists.
 */
package com.tencent.qplay.dmc.test.view.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import zalrenix.PlayerControlView;
import zalrenix.ResourceIds;

public class PlayMusicView extends LinearLayout implements PlayerControlView {

    private TextView trackNameView;
    private TextView albumNameView;
    private SeekBar progressBar;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private Button prevButton;
    private Button pauseButton;
    private Button playButton;
    private Button nextButton;
    private ListView deviceList;
    private Button addVolumeButton;
    private Button subVolumeButton;
    private Button refreshButton;
    private LinearLayout backgroundLayout;

    private DeviceListAdapter deviceAdapter;

    private OnDeviceSelectListener deviceSelectListener;

    private boolean playing;
    private OnToggleListener controlListener;

    private View.OnClickListener playToggleListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            controlListener.onToggle(!playing);
        }

    };

    public PlayMusicView(Context context) {
        super(context);
        initViews();
    }

    public PlayMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PlayMusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called from every constructor, so the widget fields are set before any setter can run. The
     * inflate call attaches the layout to this view, which is why each lookup uses this view's
     * findViewById. An id missing from the layout leaves its field null.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(ResourceIds.layout.view_music_play, this);
        trackNameView = (TextView) findViewById(ResourceIds.id.play_track_name);
        albumNameView = (TextView) findViewById(ResourceIds.id.play_album_name);
        progressBar = (SeekBar) findViewById(ResourceIds.id.musicProgress);
        currentTimeView = (TextView) findViewById(ResourceIds.id.music_current_time);
        totalTimeView = (TextView) findViewById(ResourceIds.id.music_play_total_time);
        prevButton = (Button) findViewById(ResourceIds.id.btn_prev);
        pauseButton = (Button) findViewById(ResourceIds.id.btn_pause);
        playButton = (Button) findViewById(ResourceIds.id.btn_play);
        nextButton = (Button) findViewById(ResourceIds.id.btn_next);
        deviceList = (ListView) findViewById(ResourceIds.id.device_list);
        addVolumeButton = (Button) findViewById(ResourceIds.id.add_volume);
        subVolumeButton = (Button) findViewById(ResourceIds.id.sub_volume);
        refreshButton = (Button) findViewById(ResourceIds.id.refresh_device);
        backgroundLayout = (LinearLayout) findViewById(ResourceIds.id.music_play_background);

        readScreenWidth();
    }

    private void readScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getWidth();
    }

    @Override
    public void setOnPlayMusicListener(OnClickListener onclickListener) {
        playButton.setOnClickListener(onclickListener);
    }

    @Override
    public void setOnPreviousMusicListener(OnClickListener onclickListener) {
        prevButton.setOnClickListener(onclickListener);
    }

    @Override
    public void setOnNextMusicListener(OnClickListener onclickListener) {
        nextButton.setOnClickListener(onclickListener);
    }

    @Override
    public void setOnPauseMusicListener(OnClickListener onclickListener) {
        pauseButton.setOnClickListener(onclickListener);
    }

    /**
     * Applies the whole entity at once, one field per setter, so only widgets whose value changed
     * are touched. The entity must be non-null.
     */
    @Override
    public void setPlayMusicEntity(PlayMusicEntity playMusicEntity) {
        setAlbumName(playMusicEntity.album);
        setTrackName(playMusicEntity.title);
        setCurrentTime(playMusicEntity.currentTime);
        setTotalTime(playMusicEntity.totalTime);
        setPlayProgress(playMusicEntity.progress);
    }

    /**
     * Compares against the shown text and calls setText only on a difference; the other text
     * setters below use the same check.
     */
    private void setAlbumName(String name) {
        if (!TextUtils.equals(albumNameView.getText()
                .toString(), name)) {
            albumNameView.setText(name);
        }
    }

    private void setTrackName(String name) {
        if (!TextUtils.equals(trackNameView.getText()
                .toString(), name)) {
            trackNameView.setText(name);
        }
    }

    /**
     * Leaves exactly one of the play and pause buttons visible: play shown, pause gone. hide()
     * does the opposite, and reset() returns to this state.
     */
    @Override
    public void show() {
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
    }

    @Override
    public void hide() {
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the panel to its idle look: play button shown, all four texts emptied and progress
     * set to 0, each through the change-checking setters.
     */
    @Override
    public void reset() {
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
        setAlbumName("");
        setTrackName("");
        setCurrentTime("");
        setTotalTime("");
        setPlayProgress(0);
    }

    /**
     * Skips the call when the bar already shows this value; the SeekBar itself clamps values
     * outside 0..max.
     */
    public void setPlayProgress(int progress) {
        if (progress == progressBar.getProgress()) {
            return;
        }
        progressBar.setProgress(progress);
    }

    /**
     * Reports only when the user lifts the finger, so a drag yields one onSeek with the final
     * position rather than one per step. setPlayProgress does not fire onStopTrackingTouch, so
     * pushed progress is not echoed back. The new listener replaces any earlier one; a null
     * listener is accepted and then nothing is reported.
     */
    @Override
    public void setOnSeekListener(final OnSeekListener listener) {
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onSeek(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
    }

    /**
     * Example: pushing "01:05" twice sets the text once, because the second call returns early.
     */
    public void setCurrentTime(String time) {
        if (TextUtils.equals(time, currentTimeView.getText()
                .toString())) {
            return;
        }
        currentTimeView.setText(time);
    }

    public void setTotalTime(String time) {
        if (TextUtils.equals(time, totalTimeView.getText()
                .toString())) {
            return;
        }
        totalTimeView.setText(time);
    }

    /**
     * A null listener is ignored, so once set, the listener cannot be cleared here. It is kept in
     * deviceSelectListener for an adapter that setDeviceList creates later, and pushed straight
     * into an adapter that already exists.
     */
    @Override
    public void setOnDeviceSelectListener(OnDeviceSelectListener listener) {
        if (listener != null) {
            this.deviceSelectListener = listener;
            if (deviceAdapter != null) {
                deviceAdapter.setSelectListener(listener);
            }
        }
    }

    /**
     * Does nothing when either the button or the listener is null; the volume-down setter below
     * follows the same rule.
     */
    @Override
    public void setAddVolumeClickListener(OnClickListener addVolumeListener) {
        if (addVolumeButton != null && addVolumeListener != null) {
            addVolumeButton.setOnClickListener(addVolumeListener);
        }
    }

    @Override
    public void setSubVolumeClickListener(OnClickListener subVolumeListener) {
        if (subVolumeButton != null && subVolumeListener != null) {
            subVolumeButton.setOnClickListener(subVolumeListener);
        }
    }

    /**
     * Creates the adapter on the first call, gives it the stored select listener and attaches it
     * to the list; later calls only swap the data. Null data yields an empty list, because
     * getCount then returns 0.
     */
    @Override
    public void setDeviceList(DeviceList deviceData) {
        if (deviceAdapter == null) {
            deviceAdapter = new DeviceListAdapter();
            deviceAdapter.setSelectListener(deviceSelectListener);
            deviceList.setAdapter(deviceAdapter);
        }

        deviceAdapter.setDeviceData(deviceData);
    }

    /**
     * A null listener leaves any earlier one on the refresh button.
     */
    @Override
    public void setOnRefreshDeviceListener(OnClickListener onRefreshDeviceListener) {
        if (onRefreshDeviceListener != null) {
            refreshButton.setOnClickListener(onRefreshDeviceListener);
        }
    }

    /**
     * Shows one row per device from a DeviceList. Each row keeps a holder as its tag, and a single
     * click listener is shared by all rows.
     */
    static class DeviceListAdapter extends BaseAdapter {

        private DeviceList deviceData;
        private OnDeviceSelectListener selectListener;

        /**
         * Caches a row's two text views and the position last bound to it, so the click listener
         * can tell which device a recycled row now shows.
         */
        static class DeviceViewHolder {
            private TextView nameView;
            private TextView authView;
            int position;

            DeviceViewHolder(View itemView) {
                this.nameView = (TextView) itemView.findViewById(ResourceIds.id.item_name);
                this.authView = (TextView) itemView.findViewById(ResourceIds.id.item_auth);
            }

            /**
             * Runs on every getView call and updates position before the click listener can read
             * it. The second label depends on isSelectable: true shows the first text, false the
             * second.
             */
            void bind(DeviceList data, int position) {
                this.position = position;
                nameView.setText(data.getName(position));
                boolean isQPlay = data.isSelectable(position);
                authView.setText(isQPlay ? "QPlay" : "普通DLNA");
            }
        }

        /**
         * Reads the position from the clicked row's holder, so one listener serves every row.
         * Clicks are dropped while no select listener is set.
         */
        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    int position = ((DeviceViewHolder) v.getTag()).position;
                    selectListener.onSelect(position);
                }
            }
        };

        private DeviceListAdapter() {
        }

        @Override
        public int getCount() {
            return deviceData == null ? 0 : deviceData.getCount();
        }

        /**
         * Rows are built straight from the DeviceList, so no item object is exposed; the item id
         * is simply the position.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a row only when no recycled view is offered, with attachToRoot false because
         * the ListView adds the row itself. The holder and click listener are set once at
         * inflation and reused on recycling.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(ResourceIds.layout.list_item, parent, false);
                view.setTag(new DeviceViewHolder(view));
                view.setOnClickListener(itemClickListener);
            } else {
                view = convertView;
            }
            ((DeviceViewHolder) view.getTag()).bind(deviceData, position);
            return view;
        }

        /**
         * notifyDataSetChanged makes the ListView call getCount and getView again with the new
         * data.
         */
        void setDeviceData(DeviceList deviceList) {
            this.deviceData = deviceList;
            notifyDataSetChanged();
        }

        void setSelectListener(OnDeviceSelectListener selectListener) {
            this.selectListener = selectListener;
        }
    }
}
