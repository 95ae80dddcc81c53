/*
 * Builds a screen for typing a gift quantity: it inflates a data-bound layout, gives the view
 * model the fragment and its edit text, and hides the action bar. The back key finishes the
 * fragment at once instead of going through the default handling.
 */
package com.tencent.radio.gift;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.GiftQuantityEditViewModel;
import zalrenix.InputBarHostBinding;

/**
 * 自由输入礼物数量
 */
public class RadioQuantityEditFragment extends RadioBaseFragment
{

    static {
        register(RadioQuantityEditFragment.class, RadioGiftEditActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        final InputBarHostBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_gift_quantity_edit_layout, container, false);
        GiftQuantityEditViewModel viewModel = new GiftQuantityEditViewModel(this);
        binding.setViewModel(viewModel);

        ExtendEditText editText = (ExtendEditText) binding.getRoot().findViewById(R.id.input_edit_text);
        // The view model is handed the edit text found in the inflated layout, so this must follow
        // inflation.
        viewModel.bindEditText(editText);

        onCountdownFinished();

        return binding.getRoot();
    }

    private void onCountdownFinished()
    {
        ActionBar actionBar = deliverResult().getActionBar();
        if (actionBar != null)
        {
            actionBar.hide();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            // Returning true consumes the back key so the base class never sees it; other keys
            // fall through.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
