/*
 * Shows the albums tab of an anthology detail page. onCreate checks the anthology in the
 * arguments; onCreateView takes the albums view model from the parent AnthologyDetailFragment
 * rather than creating one, so both share its state, and asks it to load albums.
 */
package com.tencent.radio.anthology.ui;

import EVBEBEX.Anthology;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AnthologyListViewModel;
import zalrenix.Logger3;
import zalrenix.RefreshListBinding2;
import zalrenix.ToastUtils;

public class AnthologyDetailAlbumFragment extends RadioBaseFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        onCountdownFinished();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        RefreshListBinding2 refreshListBinding = DataBindingUtil.inflate(inflater, R.layout
                .radio_anthology_detail_album_layout, container, false);
        rootView6 = refreshListBinding.getRoot();
        // The cast and the call depend on this page being hosted by an AnthologyDetailFragment
        // whose presenter was already created in its onCreateView.
        AnthologyDetailFragment detailFragment = (AnthologyDetailFragment) getParentFragment();
        presenter = detailFragment.onCountdownFinished();
        refreshListBinding.setViewModel(presenter);

        presenter.loadMoreAlbums();

        return refreshListBinding.getRoot();
    }

    /**
     * A missing bundle, a missing anthology or an empty anthology id all lead to the error tip and
     * finishing the activity.
     */
    private void onCountdownFinished()
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            anthology = (Anthology) bundle.getSerializable("KEY_ANTHOLOGY");
        }

        if (anthology == null || TextUtils.isEmpty(anthology.anthologyId))
        {
            ToastUtils.showInfoTip(getActivity(), R.string.boot_param_invalid);
            Logger3.error("AnthologyListFragment", "anthology is null");
            getActivity().finish();
        }
    }

    private View rootView6;
    private AnthologyListViewModel presenter;
    private Anthology anthology;
}
