/*
 * Helpers for show pages. They build the intent that opens the global dialog activity, build the
 * argument bundle for a show's operation menu, and copy edited record info back into a show.
 * buildOperationBundle decides which operation codes to offer from ownership, anchor type,
 * authority type and two control bits. It adds edit fields through putShowInfoToBundle when the
 * current user owns the show.
 */
package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.setting.GlobalActivityDialog;
import com.tencent.radio.share.BizOutShare;
import com.tencent.radio.ugc.model.FakeShow;

import java.util.ArrayList;

public final class UgcProfileUtils
{
    /**
     * Uses the fixed dialog type 23 and passes all other fields through.
     */
    public static Intent createGlobalDialogIntent(FakeShow fakeShow, boolean isLocalRecord, String showId, String albumId)
    {
        return createGlobalDialogIntentFull(23, fakeShow, isLocalRecord, showId, albumId);
    }

    public static Intent createGlobalDialogIntentWithType(int dialogType, FakeShow fakeShow, boolean isLocalRecord, String showId)
    {
        return createGlobalDialogIntentFull(dialogType, fakeShow, isLocalRecord, showId, null);
    }

    public static Intent createGlobalDialogIntentFull(int dialogType, FakeShow fakeShow,
                                                      boolean isLocalRecord, String showId, String albumId)
    {
        // The application context is used, so FLAG_ACTIVITY_NEW_TASK is required to start the
        // activity from outside an Activity.
        Context c = RadioContext.getInstance().getContext().getApplicationContext();
        Intent dialogIntent = new Intent(c, GlobalActivityDialog.class);
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialogIntent.putExtra("dialog_type", dialogType);
        // The fake show, show ID and album ID are added only when non-null or non-empty; the
        // local-record flag is always set.
        if (fakeShow != null) {
            dialogIntent.putExtra("extra_fake_show", fakeShow);
        }
        if (!TextUtils.isEmpty(showId)) {
            dialogIntent.putExtra("extra_show_id", showId);
        }
        if (!TextUtils.isEmpty(albumId)) {
            dialogIntent.putExtra("extra_album_id", albumId);
        }
        dialogIntent.putExtra("extra_is_local_record", isLocalRecord);
        return dialogIntent;
    }


    @Nullable
    public static Bundle buildOperationBundle(ShowInfo showInfo, int scene)
    {
        if (showInfo == null || showInfo.show == null) {
            Logger3.warn("UgcProfileUtils", "showInfo or show is null");
            return null;
        }

        ArrayList<Integer> operationList = new ArrayList<>();
        Show show = showInfo.show;
        User anchor = show.owner;
        boolean isOwner = RadioContext.getInstance().getAccountContext().isCurrentUser(anchor);
        // Only an owner whose enumType is 1 counts as an anchor; a null owner does not.
        boolean isAnchor = (anchor != null && 1 == anchor.enumType);

        int authorityType = show.authorityType;
        // An authorityType of 1 marks the show as disabled, which removes operations 11 and 28.
        boolean isShowDisabled = (authorityType == 1);

        Bundle bundle = new Bundle();
        BizOutShare bizOutShare = new BizOutShare(show.share, 1,
                scene, show.showID, show.sourceInfo);
        bundle.putParcelable("key_out_share", bizOutShare);
        bundle.putByteArray("key_extra_show_info", WupCodec.encode(showInfo));
        bundle.putString("key_extra_show_id", RadioUtil.getShowId(showInfo));
        bundle.putString("key_extra_album_id", RadioUtil.getAlbumOrShowId(showInfo));

        // Owners get the edit fields in the bundle plus operation 15; owners who are not anchors
        // also get 16.
        if (isOwner) {
            putShowInfoToBundle(bundle, showInfo);
            operationList.add(15);
        }

        if (isOwner && !isAnchor) {
            operationList.add(16);
        }

        if (!isShowDisabled) {
            operationList.add(11);
        }

        if (!isShowDisabled && !RadioUtil.hasControlBit2(showInfo)) {
            bundle.putByteArray("key_extra_show_info", WupCodec.encode(showInfo));
            operationList.add(28);
        }

        // For an owner who is not an anchor, with authorityType 0 and neither control bit set, the
        // list is 15, 16, 11, 28, 21, 12, 4, 5. A non-owner of a disabled show with both bits set
        // gets only 21 and 5.
        operationList.add(21);

        if (!RadioUtil.hasControlBit2(showInfo)) {
            operationList.add(12);
        }

        if (!RadioUtil.hasControlBit1(showInfo)) {
            operationList.add(4);
        }

        operationList.add(5);


        // Only the owner of a disabled show gets the flag that hides the share gallery.
        if (isOwner && isShowDisabled) {
            bundle.putBoolean("key_extra_is_hide_share_gallery", true);
        }

        if (!operationList.isEmpty()) {
            bundle.putIntArray("key_operation_type", ArrayUtils.toIntArray(operationList));
        }

        return bundle;
    }

    /**
     * Writes into the given bundle and returns it. Show fields are skipped when show is null, but
     * edit mode is always set to true.
     */
    public static Bundle putShowInfoToBundle(@NonNull Bundle bundle, @NonNull ShowInfo bizShowInfo)
    {
        Show show = bizShowInfo.show;
        if (show != null) {
            bundle.putString("KEY_SHOW_ID", show.showID);
            bundle.putString("KEY_SHOW_NAME", show.name);
            bundle.putString("KEY_ALBUM_ID", show.albumID);
            bundle.putInt("KEY_AUTHORITY", show.authorityType);
            bundle.putString("KEY_COVER_PATH",
                    RadioUtil.getPictureUrlByType(show.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
        }

        bundle.putBoolean("KEY_IS_EDIT_MODE", true);

        if (bizShowInfo.album != null) {
            bundle.putString("KEY_ALBUM_NAME", bizShowInfo.album.name);
        }

        return bundle;
    }

    /**
     * Mutates the given show in place: title becomes the name, extra becomes the description and
     * count becomes the authority type. Shows that fail hasShow are left untouched.
     */
    public static void updateShowInfo(@NonNull RadioEventModels.RecordEvents.InfoEvent infoEvent,
                                      @NonNull ShowInfo bizShowInfo)
    {
        if (!RadioUtil.hasShow(bizShowInfo)) {
            Logger3.warn("UgcProfileUtils", "show info is null");
            return;
        }

        bizShowInfo.show.name = infoEvent.title;
        bizShowInfo.show.desc = infoEvent.extra;
        bizShowInfo.show.authorityType = infoEvent.count;
    }
}
