/*
 * Drives one row for an uploaded show in one of two modes: a published ShowInfo with audit status
 * text, or a local FakeShow whose upload progress, pause, waiting and failure states update live.
 * bindShowInfo and bindFakeShow each call reset first and then fill the observable fields the
 * layout binds to. Upload progress events from the event bus update the bound fake show's picture
 * or audio percentage and recompute its status. The action button opens a shared operations
 * dialog; its operation codes and extras depend on the mode, the status and, for published shows,
 * the id type.
 */
package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.AnchorProfileFragment;
import com.tencent.radio.ugc.model.FakeShow;
import com.tencent.radio.ugc.model.LyricItems;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class UgcShowUploadInfoViewModel extends BaseViewModel {
    /**
     * After a bind, at most one of showInfo and fakeShow is set, because reset clears both first.
     */
    private ShowInfo showInfo;
    private FakeShow fakeShow;
    private ShareDialog shareDialog;

    public final ObservableField<String> percentText = new ObservableField<>();
    public final ObservableField<String> statusText = new ObservableField<>();

    public final ObservableInt progressMax = new ObservableInt();
    public final ObservableInt progress = new ObservableInt();
    public final ObservableInt actionVisibility = new ObservableInt();
    public final ObservableInt progressVisibility = new ObservableInt(View.GONE);
    public final ObservableBoolean failed = new ObservableBoolean();

    public final ObservableBoolean showInfoVisible = new ObservableBoolean(true);
    public final ObservableBoolean actionEnabled = new ObservableBoolean(true);

    public final ObservableField<SpannableStringBuilder> showName = new ObservableField<>();
    public final ObservableField<Drawable> privateIcon = new ObservableField<>();

    public final ObservableField<CharSequence> statusLabel = new ObservableField<>();
    public final ObservableField<CharSequence> durationText = new ObservableField<>();
    public final ObservableField<CharSequence> subtitle = new ObservableField<>();
    public final ObservableField<Drawable> subtitleIcon = new ObservableField<>();

    /**
     * Set once in the constructor. In fake mode the action opens fake-show operations, but only
     * while a fake show is bound.
     */
    private boolean isFakeMode;
    private boolean showAlbumIcon = false;

    public UgcShowUploadInfoViewModel(@NonNull RadioBaseFragment radioBaseFragment,
                                      boolean isFakeMode, boolean showAlbumIcon) {
        super(radioBaseFragment);
        this.showAlbumIcon = showAlbumIcon;
        this.isFakeMode = isFakeMode;
        // Progress is expressed in percent, so the maximum is fixed at 100. The registration lets
        // handleUploadFakeProgressChanged receive upload events.
        progressMax.set(100);
        EventBus.getInstance().registerWeak(this);
    }

    public void bindShowInfo(ShowInfo showInfo) {
        reset();
        // When hasShow rejects the info, the method stops after reset and stores nothing.
        if (!ResourceUtils.hasShow(showInfo)) {
            Logger3.debug("UgcShowUploadInfoViewModel", "showInfo is null");
            return;
        }

        this.showInfo = showInfo;
        bindShowStatus(showInfo, this.showInfo.show.status);
        showInfoVisible.set(true);
    }

    public void bindFakeShow(FakeShow fake) {
        reset();
        if (fake == null) {
            Logger3.debug("UgcShowUploadInfoViewModel", "fake show is null");
            return;
        }

        fakeShow = fake;
        // The label, duration and subtitle are filled only for a logged-in account; otherwise they
        // are blanked.
        if (AppRuntime.getInstance().getAccountContext().isLogin()) {
            statusLabel.set("1");
            durationText.set(TimeFormatUtils.formatDuration(fakeShow.duration));
            // showAlbumIcon chooses between an album icon with the album name and an upload-time
            // icon with the formatted creation time.
            if (showAlbumIcon) {
                subtitleIcon.set(ThemeUtils.getTintedDrawable(R.drawable.ic_album_smallwhite, ThemeUtils.getSkinColor(fragment.getContext(), R.attr.skinBt3), false));
                subtitle.set(fakeShow.albumName);
            } else {
                subtitleIcon.set(ThemeUtils.getSkinDrawable(fragment.getContext(), R.drawable.ic_uploadtime_smallwhite));
                subtitle.set(ResourceUtils.formatUploadTime(fakeShow.createTime));
            }
        } else {
            statusLabel.set("");
            durationText.set("");
            subtitle.set("");
        }

        // The show-info area is hidden for fake shows; bindShowInfo turns it back on.
        showInfoVisible.set(false);
        bindFakeStatus();
    }

    private void bindFakeStatus() {
        showName.set(SpannableStringBuilder.valueOf(fakeShow.name));
        updatePrivateIcon(fakeShow.authority == 1);

        updateFakeStatus();
    }

    /**
     * Maps fakeShow.status to what is shown. Status 2 is a failure whose message depends on
     * errorCode; 1 shows weighted progress; 4 and 0 hide progress and show their own messages; any
     * other status gets the success text.
     */
    private void updateFakeStatus() {
        if (fakeShow.status == 2) {
            failed.set(true);
            // -40001 selects the sensitive-words message, and codes from -105 to -100 inclusive
            // select the expired-authorization message. Any other code gets the generic failure
            // text.
            if (fakeShow.errorCode == -40001) {
                statusText.set(ResourceUtils.getString3(R.string.radio_profile_text_contains_sensitive_words));
            } else if ((fakeShow.errorCode <= -100 && fakeShow.errorCode >= -105)) {
                statusText.set(ResourceUtils.getString3(R.string.radio_profile_auth_expired));
            } else {
                statusText.set(ResourceUtils.getString3(R.string.radio_profile_upload_fail_msg));
            }
            // On failure the bar stays visible but is reset to 0 with no percent label.
            progressVisibility.set(View.VISIBLE);
            progress.set(0);
            percentText.set(null);
        } else if (fakeShow.status == 1) {
            // picture upload weighs 30%, audio upload 70%
            int percent = (fakeShow.uploadPercentPic * 30 + fakeShow.uploadPercentAudio * 70) / 100;
            // For example, picture 100 and audio 50 give (3000 + 3500) / 100 = 65. Inputs above
            // 100 can push the sum past 100; the update is then skipped and the previous display
            // stays.
            if (percent > 100) return;
            failed.set(false);
            // A full 100 is shown as 99, so the bar never reads complete while the status is still
            // uploading.
            showUploadProgress(percent == 100 ? 99 : percent);
            statusText.set(ResourceUtils.getString3(R.string.radio_profile_uploading_msg));
        } else if (fakeShow.status == 4) {
            failed.set(false);
            hideUploadProgress();
            statusText.set(ResourceUtils.getString3(R.string.radio_profile_wait_for_upload_msg));
        } else if (fakeShow.status == 0) {
            failed.set(false);
            hideUploadProgress();
            statusText.set(ResourceUtils.getString3(R.string.radio_ugc_upload_pause_msg));
        } else {
            failed.set(false);
            hideUploadProgress();
            statusText.set(ResourceUtils.getString3(R.string.radio_profile_seccuss));
        }
    }

    private void showUploadProgress(int percent) {
        progressVisibility.set(View.VISIBLE);
        progress.set(percent);
        percentText.set(ResourceUtils.getFormattedString(R.string.radio_profile_uploading_percent, percent));
    }

    private void hideUploadProgress() {
        progressVisibility.set(View.GONE);
        percentText.set(null);
    }

    /**
     * Outside fake mode, or in fake mode with no fake show bound, the published-show menu is used;
     * it does nothing without a valid showInfo.
     */
    public void onActionClick(View view){
        if (isFakeMode && fakeShow != null) {
            openFakeOperations();
        } else {
            openShowOperations();
        }
    }

    private void openShowOperations() {
        Show show = null;
        if (ResourceUtils.hasShow(showInfo)) {
            show = showInfo.show;
        } else {
            return;
        }

        AnchorProfileFragment.ReportHelper.reportExposureEvent();
        Bundle ext = new Bundle();
        ext.putString("key_extra_show_id", show.showID);
        ext.putBoolean("key_extra_is_hide_share_gallery", true);
        ext.putBoolean("KEY_IS_HIDE_AUTHORITY_TEXT", true);
        int status = show.status;

        boolean needReport = false;
        ArrayList<Integer> operationList = new ArrayList<>();

        // idType 2 adds operation 16 after any status-specific operation; for example, status 102
        // with idType 2 gives [15, 16].
        if (show.idType == 2) {
            needReport = true;
        }

        // Status 101 adds show details and operation 15 only when idType is 0. Status 102 always
        // adds both. 205 and 206 add details with no operation, 204 adds 17, and other statuses
        // add nothing.
        switch (status) {
            case 101:
                if (show.idType == 0) {
                    ext = UgcProfileUtils.putShowInfoToBundle(ext, showInfo);
                    operationList.add(15);
                }
                break;
            case 102:
                ext = UgcProfileUtils.putShowInfoToBundle(ext, showInfo);
                operationList.add(15);
                break;
            case 205:
            case 206:
                ext = UgcProfileUtils.putShowInfoToBundle(ext, showInfo);
                break;
            case 204:
                operationList.add(17);
        }

        if (needReport) {
            operationList.add(16);
        }

        // The list is put only when it is non-empty, so in some cases the dialog gets no
        // key_operation_type at all, for example status 205 with idType 0.
        if (!operationList.isEmpty()) {
            ext.putIntArray("key_operation_type", ArrayUtils.toIntArray(operationList));
        }
        // The dialog is built and bound to the fragment lifecycle once, then shown again with new
        // extras on each click.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(fragment.getActivity());
            shareDialog.bindLifecycle(fragment, shareDialog);
        }
        shareDialog.show(ext);
    }

    private void openFakeOperations() {
        Bundle fakeExt = new Bundle();
        fakeExt.putBoolean("key_extra_is_hide_share_gallery", true);
        fakeExt.putString("key_extra_fake_show_id", fakeShow.fakeID);
        fakeExt.putSerializable("key_extra_fake_show_info", fakeShow);
        fakeExt.putString("key_extra_show_id", fakeShow.fakeID);

        // Failed, paused and other statuses also get the edit fields from fillFakeShowBundle;
        // statuses 1 and 4 get only the base extras. For a failure, code -40001 leaves operation
        // 14 out of the list.
        switch (fakeShow.status) {
            case 2:
                fakeExt = fillFakeShowBundle(fakeExt);
                if (fakeShow.errorCode == -40001) {
                    fakeExt.putIntArray("key_operation_type", new int[]{15, 13});
                } else {
                    fakeExt.putIntArray("key_operation_type", new int[]{14, 15, 13});
                }
                break;

            case 0:
                fakeExt = fillFakeShowBundle(fakeExt);
                fakeExt.putIntArray("key_operation_type", new int[]{13, 18});
                break;
            case 1://上传中/等待上传
            case 4:
                fakeExt.putIntArray("key_operation_type", new int[]{13});
                break;

            default:
                fakeExt = fillFakeShowBundle(fakeExt);
                fakeExt.putIntArray("key_operation_type", new int[]{15, 16});
                break;
        }

        if (shareDialog == null) {
            shareDialog = new ShareDialog(fragment.getActivity());
            shareDialog.bindLifecycle(fragment, shareDialog);
        }
        shareDialog.show(fakeExt);
    }

    /**
     * Adds the fake show's editable fields to the given bundle and returns that same bundle. The
     * lyric items are serialized to bytes through LyricItems.
     */
    private Bundle fillFakeShowBundle(Bundle ext) {
        ext.putString("KEY_SHOW_NAME", fakeShow.name);
        ext.putString("KEY_COVER_ID", fakeShow.coverID);
        ext.putString("KEY_SHOW_ID", fakeShow.fakeID);
        ext.putString("KEY_ALBUM_ID", fakeShow.albumID);
        ext.putString("KEY_ALBUM_NAME", fakeShow.albumName);
        ext.putInt("KEY_AUTHORITY", fakeShow.authority);
        ext.putString("KEY_AUDIO_PATH", fakeShow.audioUrl);
        ext.putByteArray("KEY_LYRIC_ITEMS", new LyricItems(fakeShow.lyricItems).toByteArray());
        ext.putBoolean("KEY_IS_EDIT_MODE", true);
        ext.putBoolean("KEY_IS_FAKE_SHOW", true);

        // Only status 3 marks the show as needing no further upload.
        if (fakeShow.status == 3) {
            ext.putBoolean("KEY_IS_NO_NEED_UPLOAD", true);
        } else {
            ext.putBoolean("KEY_IS_NO_NEED_UPLOAD", false);
        }

        ext.putString("KEY_COVER_PATH", fakeShow.coverUrl);

        return ext;
    }

    /**
     * Does nothing when the show or its name is missing or empty, so the status text stays as
     * reset left it.
     */
    private void bindShowStatus(@NonNull ShowInfo showInfo, final int status) {
        Show show = showInfo.show;
        String showNameStr = null;
        if (show != null) {
            showNameStr = show.name;
        }
        if (!TextUtils.isEmpty(showNameStr)) {
            showName.set(SpannableStringBuilder.valueOf(showNameStr));
            applyAuditStatus(status);
            updatePrivateIcon(show.authorityType == 1);
        }
    }

    /**
     * Clears the failed flag and sets the audit text for statuses 101, 102, 204, 205 and 206. Any
     * other status keeps the empty text that reset set.
     */
    private void applyAuditStatus(int status) {
        failed.set(false);
        switch (status) {
            case 101:
                statusText.set(ResourceUtils.getString3(R.string.radio_profile_auditing_msg));
                break;
            case 102:
                statusText.set(ResourceUtils.getString3(R.string.radio_profile_audit_fail_msg));
                break;
            case 206:
                statusText.set(ResourceUtils.getString3(R.string.radio_profile_show_security_beat));
                break;
            case 204:
                statusText.set(ResourceUtils.getString3(R.string.radio_profile_show_is_reported_msg));
                break;
            case 205:
                statusText.set(ResourceUtils.getString3(R.string.radio_profile_show_off_the_shelf_msg));
                break;
        }
    }

    /**
     * Clears both bound sources and the progress, status and failure fields. The name, icons,
     * labels and showInfoVisible are not touched here.
     */
    public void reset() {
        if (fakeShow != null) {
            fakeShow = null;
        }
        if (showInfo != null) {
            showInfo = null;
        }

        percentText.set(null);
        statusText.set("");
        progressVisibility.set(View.GONE);
        failed.set(false);
    }


    /**
     * Events with an empty id or an id other than the bound fake show's are ignored. Position 0
     * carries the picture percentage and any other position the audio percentage. The whole fake
     * status is then recomputed, which hides the bar again unless the status is 1 or 2.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleUploadFakeProgressChanged(RadioEventModels.RecordEvents.IdCountPosition position) {
        if (isCurrentFakeShow(position.id)) {
            progressVisibility.set(View.VISIBLE);
            if (position.position == 0) {
                fakeShow.uploadPercentPic = position.count;
            } else {
                fakeShow.uploadPercentAudio = position.count;
            }

            updateFakeStatus();
        }
    }

    private boolean isCurrentFakeShow(final String fakeID) {
        return !TextUtils.isEmpty(fakeID) && fakeShow != null && TextUtils.equals(fakeID, fakeShow.fakeID);
    }

    private void updatePrivateIcon(boolean isPrivate) {
        // If the private drawable cannot be resolved, the previous icon is kept.
        if (isPrivate) {
            Drawable privateDrawable = ThemeUtils.getSkinAttrDrawable(getContext2(), R.attr.skin_btn_private_whitesmall);
            if (privateDrawable != null) {
                privateIcon.set(privateDrawable);
            }
        } else {
            privateIcon.set(null);
        }
    }
}
