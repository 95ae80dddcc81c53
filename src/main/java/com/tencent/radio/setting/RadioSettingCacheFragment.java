/*
 * Hosts the cache settings screen. onCreateView inflates a data-bound layout and gives it a
 * CacheSettingViewModel built with this fragment, which holds the screen's logic and any dialog it
 * opens. The fragment itself only sets the title, reports RESULT_OK to its caller on finish, and
 * asks the model to dismiss its dialog when destroyed.
 */
package com.tencent.radio.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.CacheSettingViewModel;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.LinearBinding;

public class RadioSettingCacheFragment extends RadioBaseFragment
{
    private View rootView;
    private CacheSettingViewModel cacheViewModel;

    static
    {
        registerHostActivity(RadioSettingCacheFragment.class, RadioSettingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        setTitle(RadioUtil.getString(R.string.setting_cache));
        LinearBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_setting_cache, container,
                false);
        cacheViewModel = new CacheSettingViewModel(this);
        binding.setModel(cacheViewModel);
        rootView = binding.getRoot();
        StatusBarUtils.applyTitleBarPadding(rootView);
        return rootView;
    }

    @Override
    public void finish()
    {
        // Every exit through finish reports RESULT_OK, whatever was changed on the screen.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The model is null if onCreateView never ran.
        if (cacheViewModel != null)
        {
            cacheViewModel.dismissDialog();
        }
    }
}
