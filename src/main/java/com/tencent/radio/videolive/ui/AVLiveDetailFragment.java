/*
 * Shows the details of one live room, decoded from a "KEY_LIVE_ROOM_INFO" byte array. onCreate
 * decodes the bytes with WupCodec. If that gives null, it shows an invalid-parameter tip and
 * finishes; otherwise it reports an operation. onCreateView builds an AvLiveDetailViewModel and
 * gives it the room info, the "more" menu item opens that view model's delete-appointment dialog,
 * and onDestroy cancels its refresh.
 */
package com.tencent.radio.videolive.ui;

import EVBEBEX.LiveShowRoomInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.model.AVLiveParam;

import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.BannerTips;
import zalrenix.AnchorInfoBaseBinding;
import zalrenix.LiveReportHelper;
import zalrenix.AvLiveDetailViewModel;
import zalrenix.WupCodec;

public class AVLiveDetailFragment extends RadioBaseFragment {
    static {
        // Registers AVLiveDetailActivity as the host of this fragment when the class loads.
        registerHostActivity(AVLiveDetailFragment.class, AVLiveDetailActivity.class);
    }

    private AvLiveDetailViewModel detailViewModel;
    /**
     * Null when there are no arguments or when WupCodec.decode returns null.
     */
    LiveShowRoomInfo roomInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            roomInfo = WupCodec.decode(LiveShowRoomInfo.class,
                    getArguments().getByteArray("KEY_LIVE_ROOM_INFO"));
        }
        // Leaves at once when there is no room to show.
        if(roomInfo == null) {
            BannerTips.showInfoTip(getContext(), R.string.boot_param_invalid);
            finish();
        } else {
            LiveReportHelper.reportOperation("47", null, AVLiveParam
                    .fromLiveShowRoomInfo(roomInfo));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        StatusBarUtils.applyDefaultStatusBar(getActivity());
        // Returns no view when roomInfo is null, since onCreate has already called finish.
        if (roomInfo == null) return null;
        setNavigateUp(true);
        AnchorInfoBaseBinding detailBinding = DataBindingUtil.inflate(
                inflater, R.layout.av_live_detail_layout, container, false);
        detailViewModel = new AvLiveDetailViewModel(this);
        detailBinding.setViewModel(detailViewModel);
        // The view model receives a fresh decode of the same argument bytes, not the roomInfo
        // field.
        detailViewModel.setRoomInfo(WupCodec.decode(LiveShowRoomInfo.class,
                getArguments().getByteArray("KEY_LIVE_ROOM_INFO")));
        return detailBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailViewModel != null) {
            detailViewModel.cancelRefresh();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item is added without an id, so onOptionsItemSelected recognises it only by its
        // title.
        MenuItem item = menu.add(R.string.more);
        item.setIcon(R.drawable.navbar_icon_more);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The title is compared with the "more" string; a match is consumed even when
        // detailViewModel is null.
        if (TextUtils.equals(item.getTitle(), RadioUtil.getString3(R.string.more))) {
            if (detailViewModel != null) detailViewModel.showDeleteAppointmentDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
