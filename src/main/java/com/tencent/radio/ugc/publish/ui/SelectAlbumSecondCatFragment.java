/*
 * Shows a second-level category list inside CreateAlbumActivity, using a SecondCategoryViewModel
 * filled from the "EXTRA_KEY_CATEGORY_LIST" argument. An "ok" menu item with id 11 finishes the
 * host. Back sets the host result to RESULT_CANCELED first. The view model is held only in a local
 * variable, so nothing else in the fragment can reach it after onCreateView.
 */
package com.tencent.radio.ugc.publish.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.CategoryBinding;
import zalrenix.RadioUtil;
import zalrenix.SecondCategoryViewModel;
import zalrenix.StatusBarUtils;

import java.util.List;

public class SelectAlbumSecondCatFragment extends RadioBaseFragment
{
    static
    {
        register(SelectAlbumSecondCatFragment.class, CreateAlbumActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        StatusBarUtils.applyDefaultStatusBar(getActivity());
        // Reuses the first-category layout and its binding type.
        CategoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_ugc_album_first_category, container, false);
        SecondCategoryViewModel presenter = new SecondCategoryViewModel(this);
        // The categories are set before the binding receives the view model.
        setCategoryList(presenter);
        binding.setViewModel(presenter);
        setNavigateUp(true);
        // Without this, onCreateOptionsMenu is not called and the "ok" item never appears.
        setHasOptionsMenu(true);
        return prepareRootView(binding.getRoot());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setTitleRes(R.string.radio_album_type);
    }

    @Override
    public boolean onBackPressed()
    {
        // The canceled code is set before the base back handling runs.
        setHostResultCode(Activity.RESULT_CANCELED);
        return super.onBackPressed();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Id 11 is the value onOptionsItemSelected checks. The "ok" title given here is replaced
        // with the localized string on the next line.
        MenuItem item = menu.add(0, 11, 0, "ok");
        item.setTitle(RadioUtil.getString3(R.string.ok));
        // SHOW_AS_ACTION_ALWAYS keeps "ok" visible in the bar instead of the
        // overflow menu.
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == 11) {
            // Finishing sets no result code here, and the base handler still runs afterwards.
            finishHost();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setCategoryList(SecondCategoryViewModel presenter)
    {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key passes null to setCategories. The list's element type is not checked
            // here.
            presenter.setCategories((List)bundle.getSerializable("EXTRA_KEY_CATEGORY_LIST"));
        }
    }

    private View prepareRootView(View view)
    {
        StatusBarUtils.applyTitleBarPadding(view);
        return view;
    }
}
