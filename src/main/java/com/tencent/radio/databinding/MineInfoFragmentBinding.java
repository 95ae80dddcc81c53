package com.tencent.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.mine.model.MineModel;

/**
 * Holds the views of radio_mine_info_fragment_layout, the profile page of the mine tab.
 */
public abstract class MineInfoFragmentBinding extends ViewDataBinding {
    @Bindable
    protected MineModel mineModel;

    protected MineInfoFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setMineModel(@Nullable MineModel mineModel);

    @Nullable
    public MineModel getMineModel() {
        return mineModel;
    }

    @NonNull
    public static MineInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_mine_info_fragment_layout, root, attachToRoot);
    }

    @NonNull
    public static MineInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_mine_info_fragment_layout, null, false);
    }

    public static MineInfoFragmentBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
