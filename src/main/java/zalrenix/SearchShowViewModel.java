/*
 * Backs one show row in search results. bindShowInfo turns a ShowInfo plus the search keywords
 * into observable title, album, creator, upload-time, highlight and pay fields, then builds a
 * spoken content description from those fields. A ShowClickPayLogic created on each bind handles
 * the play and buy buttons and calls buyListener back to play the show. shareShow reads the same
 * bound ShowInfo to fill a reused ShareDialog.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.User;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;
import com.tencent.radio.share.BizOutShare;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class SearchShowViewModel extends FragmentViewModel
{
    private ShowInfo showInfo;

    public final ObservableField<CharSequence> showTitle = new ObservableField<>();
    /**
     * Starts at the skinT2 attribute color and is reset on every bind by whichever title branch is
     * chosen there.
     */
    public final ObservableInt titleColor = new ObservableInt(ThemeUtils.getAttrColor(getContext(), R.attr.skinT2));
    public final ObservableField<CharSequence> albumName = new ObservableField<>();
    public final ObservableField<CharSequence> creatorName = new ObservableField<>();

    public final ObservableInt purchaseVisibility = new ObservableInt();
    public final ObservableBoolean purchaseEnabled = new ObservableBoolean();
    public final ObservableBoolean playDisabled = new ObservableBoolean();

    public final ObservableField<Drawable> highlightDrawable = new ObservableField<>();

    public final ObservableField<Drawable> purchasedIcon = new ObservableField<>();

    public final ObservableBoolean uploaded = new ObservableBoolean();
    public final ObservableField<CharSequence> uploadTimeText = new ObservableField<>();

    public final ObservableInt statusVisibility = new ObservableInt(View.VISIBLE);

    public final ObservableField<PayStatusListener> payStatusListener = new ObservableField<>();
    public final ObservableField<IProgram> program = new ObservableField<>();
    public final ObservableField<PayStatus> payStatus = new ObservableField<>();

    private ShowClickPayLogic buyController;

    /**
     * Checks the bound showInfo but plays the show carried in the callback argument, reporting the
     * play before starting it with the search-result source.
     */
    private ShowClickPayLogic.PlayCallback buyListener = info ->
    {
        if (!RadioUtil.hasShow(showInfo))
        {
            BannerTips.showWarningTip(getContext(), R.string.error_default_tip);
            return;
        }

        Show show = info.show;

        PlayReporter.reportCol("2");
        CommonReportHelper.reportReserve("87", "2", show.showID, show.sourceInfo);

        AudioPlayManager.getInstance().playShow(show, IPlayController.PlaySource.SEARCH_RESULT);
    };

    private ShareDialog shareDialog;

    public SearchShowViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    /**
     * Does nothing for a null info or show, leaving the previous values in place. Fields are set
     * in a fixed order because updateContentDescription reads the title, album, creator and upload
     * time back from the observables.
     */
    public void bindShowInfo(ShowInfo info, @Nullable List<String> keyWords, IProgram highlightProgram, boolean hasProgram,
            @NonNull View contentView)
    {
        if (info == null || info.show == null)
        {
            return;
        }

        showInfo = info;

        Show show = info.show;
        String showName = show.name;
        String albumNameString = "";
        String creatorNameString = "";

        Album album = info.album;
        if (album != null)
        {
            albumNameString = album.name;
        }

        User creator = show.owner;
        if (album != null)
        {
            // Only an uploadFlag of 1 counts as uploaded; such creators get the formatted
            // search_show_creater string, and others get the bare nickname.
            boolean isUploaded = album.uploadFlag == 1;
            uploaded.set(isUploaded);

            if (creator != null)
            {
                creatorNameString = isUploaded ? RadioUtil.getFormattedString(R.string.search_show_creater, creator.nickname) : creator.nickname;
            }
        }

        // With control bit 2 set, album and creator are shown as plain text; otherwise keyword
        // matches are colored with skinT1.
        if (RadioUtil.hasControlBit2(info))
        {
            albumName.set(albumNameString);
            creatorName.set(creatorNameString);
        }
        else
        {
            albumName.set(SpanHelper.highlightKeywords(ThemeUtils.getAttrColor(RadioContext.getInstance().getAppContext(), R.attr.skinT1),
                    albumNameString, keyWords));
            creatorName.set(SpanHelper.highlightKeywords(ThemeUtils.getAttrColor(RadioContext.getInstance().getAppContext(), R.attr.skinT1),
                    creatorNameString, keyWords));
        }

        // A non-positive upload time clears the text, and the same test later picks the content
        // description format.
        int uploadTime = show.uploadTime;
        if (uploadTime > 0)
        {
            uploadTimeText.set(RadioUtil.formatUploadTime(uploadTime));
        }
        else
        {
            uploadTimeText.set(null);
        }

        bindPayStatus(info);

        // The row whose show ID matches highlightProgram is drawn plain in skinT1 with the
        // highlight line, which takes priority over keyword highlighting.
        if (highlightProgram != null && TextUtils.equals(show.showID, highlightProgram.getID()))
        {
            showTitle.set(showName);
            titleColor.set(ThemeUtils.getAttrColor(getContext(), R.attr.skinT1));
            highlightDrawable.set(RadioUtil.getDrawable(R.drawable.line_high_light));
        }
        else
        {
            if (RadioUtil.hasControlBit2(info))
            {
                showTitle.set(showName);
                titleColor.set(ThemeUtils.getAttrColor(getContext(), R.attr.skinT3));
            }
            else
            {
                // Substituting an empty string keeps a null name from reaching highlightKeywords.
                CharSequence charSequence = SpanHelper.highlightKeywords(-2377876, TextUtils.isEmpty(showName) ? "" : showName, keyWords);
                showTitle.set(charSequence);
                titleColor.set(ThemeUtils.getAttrColor(getContext(), R.attr.skinT2));
            }

            highlightDrawable.set(null);
        }

        playDisabled.set(!hasProgram);

        updateContentDescription(contentView, uploaded.get(), uploadTime > 0);

        // Rebuilt on every bind against the fragment's activity, which must be an AppBaseActivity
        // for this cast to succeed.
        buyController = new ShowClickPayLogic((AppBaseActivity)fragment.getActivity(), buyListener, "1000004");

        ShareReportUtil.reportShowShareTo(true, "10115", show);
    }

    /**
     * Picks one of four format strings from the two booleans; e.g. uploaded with no upload time
     * selects the uploaded-only format. All four field values are always passed, and the chosen
     * format decides which of them appear.
     */
    private void updateContentDescription(@NonNull View v, boolean uploaded, boolean hasUploadTime)
    {
        int formatId;
        if (uploaded && hasUploadTime)
        {
            formatId = R.string.search_result_show_item_with_uploaded_upload_time_desc;
        }
        else if (uploaded)
        {
            formatId = R.string.search_result_show_item_with_uploaded_desc;
        }
        else if (hasUploadTime)
        {
            formatId = R.string.search_result_show_item_with_upload_time_desc;
        }
        else
        {
            formatId = R.string.search_result_show_item_desc;
        }

        CharSequence contentDesc = RadioUtil.getFormattedString(formatId, showTitle.get(), albumName.get(),
                creatorName.get(), uploadTimeText.get());
        v.setContentDescription(contentDesc);
    }

    private void bindPayStatus(ShowInfo info)
    {
        if (info == null || info.show == null)
        {
            return;
        }

        // Replaced on each bind along with the listener set below.
        ProgramShow itemProgram = new ProgramShow(info);
        program.set(itemProgram);
        payStatusListener.set(status ->
        {
            // The purchased icon follows STATE_HAS_PAY alone, independent of the visibility choice
            // below.
            updatePurchaseIcon(status == PayStatus.STATE_HAS_PAY);

            // When needsPayment is true the purchase control is hidden and disabled; otherwise it
            // is shown and enabled.
            if (PayUtils.needsPayment(status))
            {
                purchaseVisibility.set(View.GONE);
                purchaseEnabled.set(false);
            }
            else
            {
                purchaseVisibility.set(View.VISIBLE);
                purchaseEnabled.set(true);
            }
        });
    }

    private void updatePurchaseIcon(boolean purchased)
    {
        if (purchased)
        {
            Drawable purchasedDrawable = ThemeUtils.getAttrDrawable(getContext(), R.attr.skin_btn_purchased_whitesmall);
            // A missing theme drawable leaves the previous icon in place rather than clearing it.
            if (purchasedDrawable != null)
            {
                purchasedIcon.set(purchasedDrawable);
            }
        }
        else
        {
            purchasedIcon.set(null);
        }
    }

    /**
     * Does nothing until bindShowInfo has created buyController, and passes whatever value
     * payStatus currently holds.
     */
    public void onBuyClick()
    {
        if (buyController != null)
        {
            buyController.onPlayClick(showInfo,
                    RadioUtil.getShowSourceInfo(showInfo),
                    payStatus.get());
        }
    }

    public void onSecondaryClick()
    {
        if (buyController != null)
        {
            buyController.purchaseShow(showInfo,
                    RadioUtil.getShowSourceInfo(showInfo),
                    payStatus.get());
        }
    }

    @SuppressFBWarnings
    public void shareShow(View v)
    {
        if (!RadioUtil.hasShow(showInfo))
        {
            Logger.d("SearchmShowInfoViewModel", "show info is null");
            return;
        }

        if (RadioUtil.hasControlBit4(showInfo))
        {
            BannerTips.showInfoTip(getContext(), R.string.warning_no_copyright_for_share);
            return;
        }

        ShowInfo info = showInfo;
        Show show = info.show;

        Bundle data = new Bundle();
        data.putString("key_extra_show_id", show.showID);
        data.putParcelable("key_out_share", new BizOutShare(show.share, 1, show.showID, show.sourceInfo));

        data.putByteArray("key_extra_show_info", WupCodec.encode(info));

        // Without control bit 2 the options are 12, 1, 2, 11, 28, 21, 3, filling the initial
        // capacity of seven; with it they are 1, 2, 11, 21, 3.
        List<Integer> optionsList = new ArrayList<>(7);
        if (!RadioUtil.hasControlBit2(info))
        {
            optionsList.add(12);
        }
        optionsList.add(1);
        optionsList.add(2);
        optionsList.add(11);

        if (!RadioUtil.hasControlBit2(info))
        {
            // Registers the show as pending in AudioPlayManager and re-encodes info under the same
            // key, replacing the bytes stored above.
            playShow(info);
            data.putByteArray("key_extra_show_info", WupCodec.encode(info));
            optionsList.add(28);
        }
        optionsList.add(21);
        optionsList.add(3);

        data.putIntArray("key_operation_type", ListUtils.toIntArray(optionsList));

        // Created once per view model, attached to the fragment, and reused for later shares.
        if (shareDialog == null)
        {
            shareDialog = new ShareDialog(fragment.getActivity());
            shareDialog.attach(fragment, shareDialog);
        }
        shareDialog.show(data);

        // Sends the same report as bindShowInfo, but with false instead of true as its first
        // argument.
        ShareReportUtil.reportShowShareTo(false, "10115", show);
    }

    private void playShow(ShowInfo item)
    {
        AudioPlayManager.getInstance().setPendingShow(new ProgramShow(item));
    }
}
