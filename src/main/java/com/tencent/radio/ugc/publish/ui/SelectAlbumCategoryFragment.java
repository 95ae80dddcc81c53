/*
 * Shows the album category list inside CreateAlbumActivity, bound to a CategoryTabViewModel
 * created in onCreateView. Results delivered to the host are passed to that view model. Each
 * resume sets the title and hides the soft keyboard.
 */
package com.tencent.radio.ugc.publish.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.CategoryTabViewModel;
import zalrenix.CategoryBinding;
import zalrenix.StatusBarUtils;

public class SelectAlbumCategoryFragment extends RadioBaseFragment
{
    /**
     * Null until onCreateView, which is why onHostActivityResult checks it before use.
     */
    private CategoryTabViewModel presenter;

    static
    {
        register(SelectAlbumCategoryFragment.class, CreateAlbumActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHideOnBack(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        StatusBarUtils.applyDefaultStatusBar(getActivity());
        // attachToRoot is false because the container attaches the returned view.
        CategoryBinding pullRefreshListBindingBase = DataBindingUtil.inflate(inflater, R.layout.radio_ugc_album_first_category, container, false);
        this.presenter = new CategoryTabViewModel(this);
        pullRefreshListBindingBase.setViewModel(this.presenter);
        setNavigateUp(true);
        return prepareRootView(pullRefreshListBindingBase.getRoot());
    }

    @Override
    public void onHostActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (this.presenter != null) {
            this.presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setTitleRes(R.string.radio_album_type);
        // getActivity returns null once the fragment is detached, so the keyboard is hidden only
        // when an activity exists.
        Activity activity = getActivity();
        if (activity != null)
        {
            InputMethodManager manager = (InputMethodManager)activity.getSystemService("input_method");
            // Uses the decor view's token, so the request targets the whole window rather than one
            // focused view.
            manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private View prepareRootView(View view)
    {
        StatusBarUtils.applyTitleBarPadding(view);
        return view;
    }
}
