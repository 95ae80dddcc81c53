/*
 * Shows the error page of a live room and uses the same host activity as the end page. onCreate
 * reads the room id and the encoded room info from the arguments; if the id is empty it shows an
 * invalid-parameter tip, logs, and finishes. onCreateView binds an AVLiveErrorPageViewModel and
 * passes it the room info when there is one. The close menu item finishes the fragment, onDestroy
 * dismisses the view model's dialog, and start packs both values into the arguments.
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

import zalrenix.Logger3;
import zalrenix.BannerTips;
import zalrenix.LiveEndButtonsBaseBinding;
import zalrenix.AVLiveErrorPageViewModel;
import zalrenix.WupCodec;

public class AVLiveErrorPageFragment extends RadioBaseFragment {
    static {
        // Registers AVLiveEndPageActivity as the host, the same activity that
        // AVLiveEndPageFragment registers.
        registerHostActivity(AVLiveErrorPageFragment.class, AVLiveEndPageActivity.class);
    }

    private String roomId;
    private LiveShowRoomInfo roomInfo;
    private AVLiveErrorPageViewModel errorPageViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomId = arguments.getString("KEY_ROOM_ID");
            roomInfo = WupCodec.decode(LiveShowRoomInfo.class, arguments.getByteArray("KEY_ROOM_INFO"));
        }
        // A missing or empty room id ends the fragment right after the tip and the debug log.
        if(TextUtils.isEmpty(roomId)) {
            BannerTips.showInfoTip(getActivity(), R.string.boot_param_invalid);
            Logger3.debug("AvLiveEndPageFragment", "onCreate: room info is null");
            finish();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        LiveEndButtonsBaseBinding errorPageBinding = DataBindingUtil.inflate(inflater,
                R.layout.radio_video_live_error_page_layout, container, false);
        errorPageViewModel = new AVLiveErrorPageViewModel(this);
        errorPageBinding.setViewModel(errorPageViewModel);
        // The view model is given room info only when decoding produced some.
        if(roomInfo != null) {
            errorPageViewModel.setRoomInfo(roomInfo);
        }
        return errorPageBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.radio_av_live_end_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the close item is handled here; others fall through to the superclass.
        switch (item.getItemId()) {
            case R.id.av_live_menu_close:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // The view model exists only once onCreateView has run, so it is null-checked before its
        // dialog is dismissed.
        if (errorPageViewModel != null) {
            errorPageViewModel.dismissDialog();
        }
        super.onDestroy();
    }


    /**
     * Both values are required here, so the encoded room info is always put into the arguments.
     */
    public static void start(@NonNull RadioBaseFragment startFragment, @NonNull String roomId, @NonNull LiveShowRoomInfo
            liveShowRoomInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ROOM_ID", roomId);
        bundle.putByteArray("KEY_ROOM_INFO", WupCodec.encode(liveShowRoomInfo));
        startFragment.startFragment(AVLiveErrorPageFragment.class, bundle);
    }

}
