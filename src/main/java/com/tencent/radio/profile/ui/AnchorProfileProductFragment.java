/*
 * Hosts the anchor product page. The User comes from encoded arguments, and an
 * AnchorProfileProductViewModel is bound to the inflated layout. Callers push a GetMineRsp through
 * setMineRsp or ask hasEmptyView. The view model is told when the page becomes invisible and is
 * released when the view is destroyed.
 */
package com.tencent.radio.profile.ui;

import EVBEBEX.GetMineRsp;
import EVBEBEX.User;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AnchorProfileProductBinding;
import zalrenix.AnchorProfileProductViewModel;
import zalrenix.WupCodec;

public class AnchorProfileProductFragment extends RadioBaseFragment {
    private static final String TAG = AnchorProfileProductFragment.class.getSimpleName();

    private User user;
    private AnchorProfileProductViewModel viewModel;
    private AnchorProfileProductBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.radio_anchor_profile_product_layout, container, false);
        viewModel = new AnchorProfileProductViewModel(this, user);
        binding.setModel(viewModel);
        viewModel.bindView(binding);

        return binding.getRoot();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            user = WupCodec.decode(User.class, bundle.getByteArray("extra_user"));
        }
        // Falls back to an empty User so the view model is never built with null.
        if (null == user) {
            user = new User();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the hide transition is forwarded; the null check covers hints set before
        // onCreateView.
        if (!isVisibleToUser && viewModel != null) {
            viewModel.onHidden();
        }
    }

    public void setMineRsp(GetMineRsp rsp) {
        if (binding != null) {
            binding.getModel().updateFromMine(rsp);
            // Pushes the pending binding changes onto the views at once rather than at the next
            // frame; nothing happens before the view exists.
            binding.executePendingBindings();
        }
    }

    public boolean hasEmptyView() {
        return binding != null && binding.getModel().hasEmptyView();
    }

    @Override
    public void onDestroyView() {
        // Released before super, so the view model lets go while its bound views still exist.
        viewModel.release();
        super.onDestroyView();
    }
}
