/*
 * Shows a share card for one finished run. onCreate copies the score, time, speed and distance
 * strings and the album info from the fragment arguments into fields. onCreateView inflates the
 * share layout, creates its view model with that binding, applies title-bar padding, and then
 * pushes the saved values into the model.
 */
package com.tencent.radio.running.ui;

import zalrenix.StatusBarUtils;
import EVBEBEX.RunningAlbumInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.RunningShareBinding;
import zalrenix.RunningShareViewModel;

public class RunningShareFragment extends RadioBaseFragment
{
    private RunningShareViewModel shareModel;
    private String score;
    private String time;
    private String speed;
    private String distance;
    private RunningAlbumInfo albumInfo;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        onCountdownFinished();
    }


    private void onCountdownFinished()
    {
        // Arguments must be set before onCreate; a key that is absent leaves its field null. The
        // album key here is "PARAM_ALBUMINFO", not the "PARAM_ALBUM" key the result screen reads.
        Bundle arguments = getArguments();
        score = arguments.getString("PARAM_SCORE");
        time = arguments.getString("PARAM_TIME");
        speed = arguments.getString("PARAM_SPEED");
        distance = arguments.getString("PARAM_DISTANCE");
        albumInfo = (RunningAlbumInfo) arguments.getSerializable("PARAM_ALBUMINFO");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        RunningShareBinding shareBinding =
                DataBindingUtil.inflate(inflater, R.layout.radio_running_share, container, false);
        shareModel = new RunningShareViewModel(this, shareBinding);
        shareBinding.setShareData(shareModel);

        View root = shareBinding.getRoot();

        StatusBarUtils.applyTitleBarPadding(root);
        // Must follow the model's creation. The fields it passes were filled in onCreate, which
        // the fragment lifecycle runs before onCreateView.
        onFakeShowsEmpty();

        return root;
    }

    private void onFakeShowsEmpty()
    {
        shareModel.setShareInfo(score, time, speed, distance);
        shareModel.setAlbumInfo(albumInfo);
    }

}
