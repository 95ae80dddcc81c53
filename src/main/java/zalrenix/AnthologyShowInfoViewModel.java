/*
 * Extends the album show row view model to show one show of an anthology list. setData binds a
 * ProgramShow through the parent's bindShow, then fills the short time, duration and album labels
 * and their longer description strings. loadAlbum puts every short label back to a loading state
 * and drops the stored program and show, so performPlayProgram does nothing and showHighlight
 * returns an empty Bundle until setData runs again. A click on the next-play icon is reported
 * before the parent handles it.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.intelli.ShowListAnthology;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.share.BizOutShare;

import java.util.Set;

public class AnthologyShowInfoViewModel extends AlbumShowViewModel
{
    /**
     * Program from the last setData; loadAlbum clears it, and performPlayProgram needs it to start
     * playback.
     */
    private IProgram currentProgram;
    /**
     * Full-sentence versions of createTimeDesc, durationDesc and albumName, each built from a
     * resource string; loadAlbum does not reset them, and a setData branch that does not set one
     * leaves its earlier value.
     */
    public final androidx.databinding.ObservableField<String> updateTimeDescription = new androidx.databinding.ObservableField<>(), durationDescription = new androidx.databinding.ObservableField<>(), albumDescription = new androidx.databinding.ObservableField<>();

    public AnthologyShowInfoViewModel(@NonNull RadioBaseFragment fragment, String pageName)
    {
        super(fragment, pageName, false);
        setMarked(true);
    }

    public void loadAlbum()
    {
        // Only the title shows loading text; every other label is cleared so a rebound row shows
        // nothing from its previous show.
        title.set(RadioUtil.getString3(R.string.loading_etc));
        createTimeDesc.set(null);
        durationDesc.set(null);
        albumName.set(null);
        bindProgram(null);
        checked.set(false);
        showNormal();
        showInfo = null;
        currentProgram = null;
    }

    public void setData(@NonNull ProgramShow program, ShowListAnthology showListAnthology, CurrentProgramHolder currentProgramHolder, Set<String> keys)
    {
        // durationText and the showInfo field read below are not set in this class; they hold
        // whatever the parent has after this call.
        super.bindShow(program.getShowInfo(), showListAnthology, currentProgramHolder, false, keys);
        currentProgram = program;
        ShowInfo info = program.getShowInfo();
        if (info.show != null)
        {
            // uploadTime is used when positive and createTime otherwise; e.g. uploadTime 0 with a
            // set createTime formats createTime.
            String time = RadioUtil.formatUploadTime(showInfo.show.uploadTime > 0 ? showInfo.show.uploadTime : showInfo.show.createTime);
            // An empty formatted time leaves the short label null instead of a bare prefix.
            createTimeDesc.set(TextUtils.isEmpty(time) ? null : RadioUtil.getFormattedString(R.string.prefix_update, new Object[]{time}));
            updateTimeDescription.set(RadioUtil.getString3(R.string.desc_upload_time) + time);
        } else {
            createTimeDesc.set(null);
        }
        // With no duration text the short label is cleared, while durationDescription keeps its
        // earlier value.
        if (TextUtils.isEmpty(durationText))
        {
            durationDesc.set(null);

        } else {
            durationDesc.set(TextUtils.isEmpty(durationText) ? null : RadioUtil.getFormattedString(R.string.prefix_duration, new Object[]{durationText}));
            // The longer duration text is formatted again from the raw show duration rather than
            // taken from durationText.
            String duration = TimeFormatUtils.formatDurationText(program.getShowInfo().show.duration);
            durationDescription.set(RadioUtil.getString3(R.string.accessibility_time) + duration);
        }
        if (info.album != null)
        {
            albumName.set(info.album.name);
            String desc = (RadioUtil.getString3(R.string.album_desc_title));

            // album_desc_title is a format string that takes the album name as its single
            // argument.
            albumDescription.set(String.format(desc, info.album.name));
        } else {
            albumName.set(null);
            Logger3.error("AnthologyShowInfoViewModel", "setData: showInfo.album == null!");
        }
    }

    @Override
    protected void performPlayProgram(ShowInfo showInfo, IntelliShowList intelliShowList)
    {
        // Starts the anthology list at the stored program; the cast expects the list passed in to
        // be a ShowListAnthology.
        if (currentProgram != null)
            AudioPlayManager.getInstance().launchIntelliList((ShowListAnthology) intelliShowList, currentProgram, true);
    }

    @Override
    protected Bundle showHighlight()
    {
        Bundle bundle = new Bundle();
        // Show and album are both required; without them the Bundle is returned empty, never null.
        if (showInfo != null && showInfo.show != null && showInfo.album != null)
        {
            bundle.putParcelable("key_out_share", new BizOutShare(showInfo.show.share, 1, showInfo.show.showID, showInfo.show.sourceInfo));
            // The whole ShowInfo is serialized to bytes with WupCodec, next to its show and album
            // ids.
            bundle.putByteArray("key_extra_show_info", WupCodec.encode(showInfo));
            bundle.putString("key_extra_show_id", RadioUtil.getShowId(showInfo));
            bundle.putString("key_extra_album_id", RadioUtil.getAlbumOrShowId(showInfo));
            bundle.putIntArray("key_operation_type", new int[]{4});
        }
        return bundle;
    }

    @Override
    public void onNextPlayIconClick()
    {
        // The click is sent as a sampled report, with 10 passed as the sampling argument, before
        // the parent's handling runs.
        DoReportV2Record record = ReportRecordFactory2.buildRecord("2026", "2");
        BizReportManager.getInstance().reportV2Sampled(record, 10);
        super.onNextPlayIconClick();
    }
}
