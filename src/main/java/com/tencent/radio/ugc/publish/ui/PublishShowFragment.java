/*
 * Runs the publish screen inside PublishActivity. onCreate prepares the upload service with an
 * OtherUploadConfig. onCreateView builds a PublishShowViewModel from the saved state and the
 * binding, then loadShowData feeds it from the arguments: edit data for an existing show, or a
 * record script with optional lyric items for a new recording. Saved state, activity results and
 * destruction are passed to the view model. A back press hides the keyboard and sends a report
 * before the base handling.
 */
package com.tencent.radio.ugc.publish.ui;

import EVBEBEX.RecordScript;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.ugc.model.LyricItems;
import com.tencent.radio.ugc.record.ui.RecordBaseFragment;
import com.tencent.upload.uinterface.IUploadService;

import zalrenix.Logger3;
import zalrenix.PublishBinding;
import zalrenix.PublishShowViewModel;
import zalrenix.ReportUtils4;
import zalrenix.StatusBarUtils;
import zalrenix.OtherUploadConfig;
import zalrenix.WupCodec;

public class PublishShowFragment extends RecordBaseFragment
{
    /**
     * Null until onCreateView creates it with the saved state and the binding, which is why the
     * other callbacks check it.
     */
    private PublishShowViewModel presenter;
    /**
     * Set only on the edit path of loadShowData.
     */
    private boolean isFakeShow;
    /**
     * Set only on the new-recording path. In edit mode it stays 0, so onBackPressed reports "107".
     */
    private int recordType;

    static
    {
        register(PublishShowFragment.class, PublishActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHideOnBack(true);
        setHasOptionsMenu(true);
        // Prepared in onCreate, before the view model exists.
        IUploadService.UploadServiceCreator.getInstance().prepare(new OtherUploadConfig());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        PublishBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_ugc_publish, container, false);
        this.presenter = new PublishShowViewModel(this, savedInstanceState, binding);
        binding.setViewModel(this.presenter);
        // Must follow the view model's creation, because loadShowData reads no arguments while
        // presenter is null.
        loadShowData();
        StatusBarUtils.applyDefaultStatusBar(getActivity());
        // The action bar is hidden for this screen. getActionBar is used here without a null
        // check.
        deliverResult().getActionBar().hide();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (this.presenter != null) {
            this.presenter.saveInstanceState(outState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Restores only when there is saved state and a view model to restore it into.
        if ((savedInstanceState != null) && (this.presenter != null)) {
            this.presenter.restoreState(savedInstanceState);
        }
    }

    private void loadShowData()
    {
        Bundle data = getArguments();
        if (data == null)
        {
            Logger3.e("PublishShowFragment", "No valid argument! finish self!");
            // With no arguments, the host is finished and the view model gets no show or script
            // data.
            finishHost();
        }
        else if (this.presenter != null)
        {
            // Defaults to false, so a bundle without this key takes the new-recording path.
            boolean isEditMode = data.getBoolean("KEY_IS_EDIT_MODE", false);
            if (isEditMode)
            {
                String showTitle = data.getString("KEY_SHOW_NAME");
                String showId = data.getString("KEY_SHOW_ID");
                String albumId = data.getString("KEY_ALBUM_ID");
                String albumName = data.getString("KEY_ALBUM_NAME");
                String coverPath = data.getString("KEY_COVER_PATH");
                String coverId = data.getString("KEY_COVER_ID");
                String audioPath = data.getString("KEY_AUDIO_PATH");
                String activityId = data.getString("RECORD_ACTIVITY_ID");
                int authority = data.getInt("KEY_AUTHORITY");
                // Missing boolean keys read as false, missing string keys as null, and the missing
                // authority int as 0.
                Boolean noNeedUpload = Boolean.valueOf(data.getBoolean("KEY_IS_NO_NEED_UPLOAD"));
                Boolean hideAuthorityText = Boolean.valueOf(data.getBoolean("KEY_IS_HIDE_AUTHORITY_TEXT", false));
                this.isFakeShow = data.getBoolean("KEY_IS_FAKE_SHOW");
                this.presenter.setEditData(showId, showTitle, albumId, albumName, coverPath, authority, this.isFakeShow, coverId, audioPath, noNeedUpload.booleanValue(), hideAuthorityText.booleanValue(), activityId);
            }
            else
            {
                this.recordType = data.getInt("KEY_RECORD_TYPE");
                String activityId = data.getString("RECORD_ACTIVITY_ID");
                // Lyrics arrive as encoded bytes and are decoded with WupCodec only when present.
                // If they are absent or decode to null, a null list is passed on.
                byte[] lyricItemsData = data.getByteArray("KEY_LYRIC_ITEMS");
                LyricItems items = null;
                if (lyricItemsData != null) {
                    items = WupCodec.decode(LyricItems.class, lyricItemsData);
                }
                // The script is cast from the serializable extra, so a missing key passes null.
                this.presenter.setRecordScript(this.recordType, (RecordScript)data.getSerializable("KEY_SCRIPT"), items != null ? items.lyricItems : null, activityId);
            }
        }
    }

    @Override
    public void finishHost()
    {
        super.finishHost();
    }

    @Override
    public boolean onBackPressed()
    {
        View view = getView();
        if (view != null)
        {
            // "input_method" is the service name for InputMethodManager. The keyboard is hidden
            // before the screen is left.
            InputMethodManager manager = (InputMethodManager)getContext().getSystemService("input_method");
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Record type 0 reports "107" and any other type reports "109", each with "1" and an empty
        // string.
        ReportUtils4.reportWithSource(this.recordType == 0 ? "107" : "109", "1", "");
        return super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.presenter != null) {
            this.presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }

    @Override
    public void onCountdownFinished()
    {
        super.onCountdownFinished();
    }

    @Override
    public void onFakeShowsEmpty()
    {
        super.onFakeShowsEmpty();
    }
}
