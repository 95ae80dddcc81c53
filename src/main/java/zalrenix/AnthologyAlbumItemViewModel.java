/*
 * Backs one album row in an anthology's detail list: bindAlbum stores the album, maps it to a
 * picture-left, text-right style and sets the row's visibility flags. Clicks then branch on the
 * album's iStatus. With a nonzero status, a primary click opens a confirmation dialog whose
 * positive button sends an album edit through AnthologyHelper; otherwise the base class handles
 * it. The more button opens a share dialog. Call bindAlbum before any click, since both handlers
 * read the stored album.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.Anthology;
import EVBEBEX.PictureLeftTextRightStyle;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.share.BizOutShare;

/**
 * 选集详情各条专辑的ViewModel
 */
public class AnthologyAlbumItemViewModel extends AlbumItemViewModel
{
    /**
     * Set by bindAlbum and null before that; a null album counts as valid and makes onMoreClick
     * show the unsupported-share tip.
     */
    private Album album;
    private Anthology anthology;
    /**
     * Created on the first share that has a payload, then reused.
     */
    private ShareDialog shareDialog;

    public AnthologyAlbumItemViewModel(@NonNull RadioBaseFragment fragment, Anthology anthology)
    {
        super(fragment);
        this.anthology = anthology;
    }

    public void bindAlbum(Album album)
    {
        this.album = album;
        PictureLeftTextRightStyle style = buildPictureStyle(album);
        super.bindStyle(style);
        // The secondary area shows only when the mapper produced a style.
        isSecondaryVisible.set(style != null);
        // The charge indicator marks albums whose iStatus is nonzero.
        isChargeVisible.set(isAlbumInvalid(album));
    }

    @Override
    public void onPrimaryClick(View v)
    {
        if (isAlbumInvalid(album))
        {
            resetAll();
        }
        else
        {
            super.onPrimaryClick(v);
        }
    }

    /**
     * 提示专辑已失效，并可从选集中删除该条数据
     */
    private void resetAll()
    {
        RadioAlertDialog dialog = new RadioAlertDialog(fragment.getActivity());
        dialog.setTitle(R.string.hint);
        dialog.setCustomMessage(R.string.anthology_album_invalid);

        dialog.setNegativeButton(R.string.cancel, null);
        // Cancel has no listener, so only this button sends the edit, using the constructor's
        // anthology and the album last bound.
        dialog.setPositiveButton(R.string.anthology_delete_album, (dialog1) -> {
            AnthologyHelper.addAlbumToAnthology(anthology, album);
        });
        dialog.show();
    }

    /**
     * 分享该专辑
     */
    @Override
    public void onMoreClick(View v)
    {
        if (album != null && album.share != null)
        {
            BizOutShare outShare = new BizOutShare(album.share, 0, album.albumID, album.sourceInfo);
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_extra_album", album);
            bundle.putSerializable("key_extra_anthology", anthology);
            bundle.putIntArray("key_operation_type", new int[] { 25 });
            bundle.putParcelable("key_out_share", outShare);
            bundle.putBoolean("key_show_volume_bar", false);

            // One dialog serves every share from this row and is tied to the fragment's lifecycle
            // when created.
            if (shareDialog == null)
            {
                shareDialog = new ShareDialog(fragment.getActivity());
                shareDialog.bindLifecycle(fragment, shareDialog);
            }
            shareDialog.show(bundle);

        }
        else
        {
            BannerTips.showInfoTip(fragment.getActivity(), R.string.share_detail_unsupport);
            Logger3.warn("RecommendTabPicLeftTextRightVM", "MENU_ID_SHARE share==null");
        }
    }

    private static PictureLeftTextRightStyle buildPictureStyle(Album album)
    {
        AlbumInfo albumInfo = new AlbumInfo();
        albumInfo.album = album;
        return AlbumStyleMapper.convertAlbumInfoWithShowToLeftTextRightStyle(albumInfo);
    }

    private static boolean isAlbumInvalid(Album album)
    {
        // Null or status 0 keeps the default click path; for example, iStatus 2 makes the album
        // invalid.
        return album != null && album.iStatus != 0;
    }
}
