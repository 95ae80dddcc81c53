/*
 * Runs the album create/edit screen inside CreateAlbumActivity. onCreate reads the edit flag from
 * the arguments. onCreateView inflates the data-bound layout and attaches a new
 * RadioAlbumEditViewModel. The other lifecycle and result callbacks pass state saving, restoring,
 * host results, activity results, dialog cleanup and back-press handling on to that view model.
 * Each resume sets the title to the create or the edit string, based on the flag.
 */
package com.tencent.radio.ugc.publish.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AbstractAlbumEditBinding;
import zalrenix.RadioAlbumEditViewModel;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.TextDrawable;
import zalrenix.ThemeUtils;

public class CreateAlbumFragment extends RadioBaseFragment
{
    /**
     * Created in onCreateView. onActivityCreated and onBackPressed use it without a null check, so
     * they rely on the view having been created first.
     */
    private RadioAlbumEditViewModel viewModel;
    /**
     * Stays false when there are no arguments or the key is absent. onResume reads it to pick the
     * title.
     */
    private boolean isEditMode;

    /**
     * Runs once when the class loads and registers CreateAlbumActivity as the host for this
     * fragment.
     */
    static
    {
        register(CreateAlbumFragment.class, CreateAlbumActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHideOnBack(true);
        // Read in onCreate so the flag is already set when onResume picks the title.
        readArguments();
    }

    // Shows a "cancel" text in place of the up arrow.
    private void setupActionBar()
    {
        setNavigateUp(true);
        ActionBar bar = deliverResult().getActionBar();
        // If the host has no action bar, the default up indicator is left as it is.
        if (bar != null)
        {
            // The same cancel string is used as the drawable's text and as the up button's
            // accessibility description.
            String text = RadioUtil.getString3(R.string.cancel);
            TextDrawable imageTextView = new TextDrawable(getActivity());
            imageTextView.setText(text);
            imageTextView.setTextColor(ThemeUtils.getSkinColor(getContext(), R.attr.skinT2));
            // The size is given in raw pixels, so the dimension resource value is used without
            // being scaled again.
            imageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, RadioContext.getInstance().getResources().getDimension(R.dimen.radio_menu_text_size));
            bar.setHomeAsUpIndicator(imageTextView);
            bar.setHomeActionContentDescription(text);
        }
    }

    private void readArguments()
    {
        Bundle argument = getArguments();
        if (argument != null)
        {
            // getBoolean returns false when the key is missing, so a bundle without it means
            // create mode.
            this.isEditMode = argument.getBoolean("KEY_MODE_IS_EDIT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        StatusBarUtils.applyDefaultStatusBar(getActivity());
        // attachToRoot is false because the container attaches the returned view itself.
        AbstractAlbumEditBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_ugc_create_album, container, false);
        this.viewModel = new RadioAlbumEditViewModel(this);
        binding.setViewModel(this.viewModel);
        // Forces the bindings to apply now instead of on the next frame, so the returned root
        // already shows the view model's values.
        binding.executePendingBindings();
        return prepareRootView(binding.getRoot());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // savedInstanceState is null on first creation and is passed on unchanged.
        this.viewModel.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // State can be saved before any view exists, so the view model may still be null here.
        if (this.viewModel != null) {
            this.viewModel.saveState(outState);
        }
    }

    private View prepareRootView(View view)
    {
        StatusBarUtils.applyTitleBarPadding(view);
        // Action bar setup runs during onCreateView, after the root view gets its title-bar
        // padding.
        setupActionBar();
        return view;
    }

    @Override
    public void onHostActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (this.viewModel != null) {
            this.viewModel.onCategoryResult(requestCode, resultCode, data);
        }
        // A host result resets the title to the create string, even in edit mode, until the next
        // onResume sets it again.
        setTitleRes(R.string.radio_create_new_album);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.viewModel != null) {
            this.viewModel.onImagePicked(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (this.isEditMode) {
            setTitleRes(R.string.radio_edit_album);
        } else {
            setTitleRes(R.string.radio_create_new_album);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (this.viewModel != null) {
            this.viewModel.dismissDialogs();
        }
    }

    @Override
    public boolean onBackPressed()
    {
        // If confirmCancel returns true, the press is consumed here. Otherwise the base class
        // handles it.
        return this.viewModel.confirmCancel() ? true : super.onBackPressed();
    }
}
