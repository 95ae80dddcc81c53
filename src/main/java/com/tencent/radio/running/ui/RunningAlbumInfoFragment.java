/*
 * Shows the details of one running album. onCreate decodes the album with WupCodec from the
 * byte-array argument "KEY_ALBUM_INFO". onCreateView inflates the data-bound layout, creates the
 * view model and hands it that album. If the arguments are missing, the decode gives null, or the
 * album has no show entries, the host activity is finished and an invalid-parameter tip is posted,
 * so only an album with shows reaches the view model.
 */
package com.tencent.radio.running.ui;

import EVBEBEX.RunningAlbumInfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.BannerTips;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.RunningAlbumInfoBinding;
import zalrenix.RunningAlbumInfoViewModel;
import zalrenix.StatusBarUtils;
import zalrenix.WupCodec;

public class RunningAlbumInfoFragment extends RadioBaseFragment {
    private static final String TAG = "RunningAlbumInfoFragment";

    private RunningAlbumInfo albumInfo;
    private RunningAlbumInfoBinding binding;
    private RunningAlbumInfoViewModel viewModel;

    static {
        // Runs once when the class is loaded and registers this fragment with
        // RunningAlbumInfoActivity through the base class.
        register(RunningAlbumInfoFragment.class, RunningAlbumInfoActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isContentRoot()) {
            // Hide-on-back is turned on only when the argument check passed and albumInfo is set.
            setHideOnBack(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.running_album_info_layout, container, false);
        viewModel = new RunningAlbumInfoViewModel(this);
        binding.setViewModel(viewModel);

        View rootView = binding.getRoot();
        initView(rootView);
        return rootView;
    }

    /**
     * Returns true only when the album decoded and has a non-empty show list; as a side effect it
     * fills albumInfo, which later view binding depends on.
     */
    private boolean isContentRoot() {
        Activity activity = getActivity();
        Bundle args = getArguments();
        if (args == null) {
            Logger3.error(TAG, "onCreate() args is null");
            activity.finish();
            //do this delayed
            MainThreadUtils.postDelayedToMain(() -> BannerTips.showInfoTip(
                    RadioContext.getInstance().getAppContext(), R.string.boot_param_invalid), 700L);
            // The tip is posted 700 ms later on the main thread with the application context,
            // because the activity has just been asked to finish.
            return false;
        } else {
            albumInfo = WupCodec.decode(RunningAlbumInfo.class,
                    args.getByteArray("KEY_ALBUM_INFO"));
            // An album whose show list is null or empty is rejected just like a failed decode.
            if (albumInfo == null || RadioUtil.isCollectionEmpty(albumInfo.runningShowInfoList)) {
                Logger3.error(TAG, "onCreate() mRunningAlbumInfo is null");
                activity.finish();
                MainThreadUtils.postDelayedToMain(() -> BannerTips.showInfoTip(
                        RadioContext.getInstance().getAppContext(), R.string.boot_param_invalid), 700L);
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment never consumes the back press itself.
        return false;
    }

    private void initView(View rootView) {
        StatusBarUtils.applyDefaultStatusBar(getActivity());
        popOrFinish();
    }

    private void popOrFinish() {
        // Relies on onCreate having run first, since that is where albumInfo is assigned.
        viewModel.bindInfo(albumInfo);
    }
}
