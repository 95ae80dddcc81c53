/*
 * Backs one row of the auto-purchase album list by turning an AlbumInfo into a
 * picture-left/text-right style and tracking the row's switch state in the inherited isVisible
 * flag. bind stores the album, seeds isVisible from AutoPurchaseManager and installs an image
 * click handler. If isVisible is false at click time, a confirm dialog is shown first; otherwise
 * handlePrimaryButton runs at once. handlePrimaryButton sends the current value to PayService with
 * this object as listener, so the reply comes back through handleResult.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.PictureLeftTextRightStyle;
import EVBEBEX.SupplementaryData;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.Map;

public class AlbumAutoPurchaseItemViewModel extends AlbumItemViewModel
{
    /**
     * Kept so requestAutoPurchase and handleResult can look up the album id after bind; it is null
     * until bind runs.
     */
    private AlbumInfo albumInfo;

    public AlbumAutoPurchaseItemViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bind(AlbumInfo albumInfo)
    {
        this.albumInfo = albumInfo;
        // convertToStyle returns null for a missing album, and that null is passed to bindStyle
        // as-is.
        bindStyle(convertToStyle(albumInfo));
        pictureWidth.set(RadioUtil.getDimensionPixelSize2(com.tencent.radio.R.dimen.album_item_cover_length));
        isHighlighted.set(true);
        // The initial state comes from AutoPurchaseManager's value for this album id, not from the
        // AlbumInfo itself.
        isVisible.set(AutoPurchaseManager.getInstance().isAutoPurchase(RadioUtil.getAlbumInfoId(this.albumInfo)));
        imageClickListener.set((View.OnClickListener) view ->
        {
            if (!isVisible.get())
            {
                resetAll();
            }
            else
            {
                handlePrimaryButton();
            }
        });
    }

    private void resetAll()
    {
        // Cancel inverts isVisible and sends nothing, while OK sends the current value through
        // handlePrimaryButton. Touching outside does not dismiss the dialog, so one of the two
        // buttons has to be chosen.
        RadioAlertDialog dialog = new RadioAlertDialog(getContext());
        dialog.setCustomTitle(com.tencent.radio.R.string.auto_purchase_dialog_hint);
        dialog.setCustomMessage(RadioUtil.getString3(com.tencent.radio.R.string.auto_purchase_dialog_msg));
        dialog.setNegativeButton(com.tencent.radio.R.string.cancel, view -> isVisible.set(!isVisible.get()));
        dialog.setPositiveButton(com.tencent.radio.R.string.ok, view -> handlePrimaryButton());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void handlePrimaryButton()
    {
        // Read once so the request and the report record carry the same value: true records "1"
        // and false records "2".
        boolean isAutoPurchase = isVisible.get();
        requestAutoPurchase(isAutoPurchase);
        BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("368", isAutoPurchase ? "1" : "2"));
    }

    @Nullable
    private PictureLeftTextRightStyle convertToStyle(AlbumInfo albumInfo)
    {
        PictureLeftTextRightStyle style = null;
        if (albumInfo != null && albumInfo.album != null)
        {
            Album album = albumInfo.album;
            style = new PictureLeftTextRightStyle();
            style.stPicture = album.cover;
            style.stTitleData = new SupplementaryData(0, album.name, "");
            style.strDesc = RadioUtil.getAlbumOwnerNickname(album);
            style.strTitleRightIconUrl = "";
            if (album.mapIconUrl != null && album.mapIconUrl.get(1) != null && !TextUtils.isEmpty(album.mapIconUrl.get(1).url))
            {
                style.strTitleRightIconUrl = album.mapIconUrl.get(1).url;
                style.isTinted = album.isTinted;
            }
        }
        else
        {
            Logger3.error("AlbumAutoPurchaseItemViewModel", "convertToPictureLeftTextRightStyle() -> album is null");
        }

        return style;
    }

    private void requestAutoPurchase(boolean autoPurchase)
    {
        // Does nothing when PayService is not available. The reply reaches handleResult because
        // this view model is passed as the listener.
        String albumId = RadioUtil.getAlbumInfoId(albumInfo);
        PayService ps = (PayService) RadioContext.getInstance().getAccountService(PayService.class);
        if (ps != null)
        {
            ps.setAutoPurchase(albumId, autoPurchase, this);
        }
    }

    @Override
    protected void handleResult(BizResult result)
    {
        // Runs first, so the base class sees every result, including ones this switch ignores.
        super.handleResult(result);
        switch (result.getId())
        {
            case 27028:
                if (!result.getSucceed())
                {
                    // Request failed: restore the switch from the state reported back
                    Map<String, Integer> autoPurchaseMap = (Map) result.get("KEY_AUTO_PURCHASE_MAP");
                    if (autoPurchaseMap != null)
                    {
                        Integer autoPurchase = autoPurchaseMap.get(RadioUtil.getAlbumInfoId(albumInfo));
                        if (autoPurchase != null)
                        {
                            // A map value of 1 for this album sets isVisible to false, and any
                            // other value sets it to true. A missing entry leaves the flag alone,
                            // but the toast below still shows.
                            isVisible.set(!(autoPurchase.intValue() == 1));
                        }
                    }

                    ToastUtils.showInfoTip(getContext(), result.getResultMsg());
                }

                break;
            default:
                break;
        }
    }
}
