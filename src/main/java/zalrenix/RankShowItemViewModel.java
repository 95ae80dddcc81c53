/*
 * Presents one show entry of a rank list: title, album name, cover, rank number, an optional
 * change indicator, highlight and purchase state, plus a "more" button that opens a share dialog.
 * bindItem either resets the fields for an invalid item, or binds rank, text, listeners and pay
 * status from the item's ShowInfo. The pay-status callback installed by setupPayStatus stores the
 * latest status, which playShow later hands, along with the show, to the shared ShowClickPayLogic.
 * The more listener reads the clicked show from the view's tag rather than from this object, and
 * it creates the share dialog once and reuses it.
 */
package zalrenix;

import EVBEBEX.RankExpInfo;
import EVBEBEX.RankInfo;
import EVBEBEX.RankListItem;
import EVBEBEX.ShowInfo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.playback.model.intelli.ShowListLocal;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.ranklist.ui.RankDetailTabFragment;
import com.tencent.radio.share.BizOutShare;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RankShowItemViewModel
        extends FragmentViewModel {
    public final ObservableField<String> title = new ObservableField();
    public final ObservableField<String> albumName = new ObservableField();
    public final ObservableField<String> cover = new ObservableField();
    public final ObservableField<View.OnClickListener> moreClick = new ObservableField();
    public final ObservableField<PayStatusListener> purchaseState = new ObservableField();
    public final ObservableField<IProgram> program = new ObservableField();
    public final ObservableBoolean isPlayable = new ObservableBoolean(true);
    public final ObservableField<Drawable> purchasedIcon = new ObservableField();
    public final ObservableField<Object> showInfoObservable = new ObservableField();
    public final ObservableField<String> expText = new ObservableField();
    public final ObservableField<Drawable> expIcon = new ObservableField();
    public final ObservableInt rankNumber = new ObservableInt();
    public final ObservableField<Drawable> highlightDrawable = new ObservableField();
    /**
     * Starts with the same skinT2 color that updateHighlight uses for rows that are not
     * highlighted.
     */
    public final ObservableInt titleColor = new ObservableInt(ThemeUtils.getThemeColor(getContext2(), R.attr.skinT2));
    public final ObservableBoolean isTopThree = new ObservableBoolean(false);
    public final ObservableBoolean isExpUp = new ObservableBoolean(false);
    public final ObservableBoolean isSelected = new ObservableBoolean();
    public final ObservableInt expColor = new ObservableInt();
    private final RankDetailTabFragment.EnumRankType rankType;
    /**
     * Style 2 turns on the change indicator in bindRank; any other value clears it.
     */
    private final int rankStyle;
    /**
     * Created on the first more click and reused by later clicks.
     */
    private ShareDialog shareDialog;
    /**
     * Replaced on each valid bind and set to null by reset, so getShowInfo and playShow can see
     * null after an invalid item.
     */
    private ShowInfo showInfo = new ShowInfo();

    /**
     * Null until the purchase-state callback first runs.
     */
    private PayStatus payStatus;
    private View.OnClickListener moreListener;
    private final ShowClickPayLogic playActionHelper;


    public RankShowItemViewModel(@NonNull RadioBaseFragment fragment, RankDetailTabFragment.EnumRankType rankType, int rankStyle, ShowClickPayLogic playActionHelper) {
        super(fragment);

        this.rankType = rankType;
        this.rankStyle = rankStyle;
        this.playActionHelper = playActionHelper;
    }

    @SuppressFBWarnings
    public void bindItem(int position, RankListItem item, List<RankListItem> items, boolean selected, String highlightShowId) {
        // reset clears text, rank and highlight fields but leaves cover, program, pay fields and
        // selection as they were.
        if ((!RankItemChecker.hasShowInfo(item)) || (item.rankShowInfo.rankInfo == null)) {
            reset();
            return;
        }
        RankReportHelper.reportEvent97Default();

        // Uses only the position and rankInfo, so it can run before showInfo is replaced.
        bindRank(position, item.rankShowInfo.rankInfo);


        this.showInfo = item.rankShowInfo.showInfo;

        // Null or empty names become "" so the layout never gets null here.
        this.title.set(TextUtils.isEmpty(this.showInfo.show.name) ? "" : this.showInfo.show.name);
        this.albumName.set(TextUtils.isEmpty(this.showInfo.album.name) ? "" : this.showInfo.album.name);
        this.cover.set(RadioUtil.getPictureUrlByType(this.showInfo.album.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));

        // The listener takes the show from the clicked view's tag, so the layout must tag the more
        // button with a ShowInfo.
        setupMoreClick(this.showInfo, items);

        this.showInfoObservable.set(this.showInfo);
        this.isSelected.set(selected);
        setupPayStatus(item);
        // TextUtils.equals is null-safe; when both ids are null the row counts as highlighted.
        updateHighlight(highlightShowId, this.showInfo.show.showID);
    }

    private void setupMoreClick(ShowInfo showInfo, final List<RankListItem> items) {
        this.moreListener = new View.OnClickListener() {
            public void onClick(View view) {
                // Clicks from any view other than the more icon are ignored.
                if (view.getId() == R.id.iv_show_item_more) {
                    Object tag = view.getTag();
                    if ((tag instanceof ShowInfo)) {
                        ShowInfo clickedShow = (ShowInfo) tag;
                        if (clickedShow.show != null) {
                            BizOutShare outShare = new BizOutShare(clickedShow.show.share, 1, clickedShow.show.showID, clickedShow.show.sourceInfo);

                            Bundle bundle = new Bundle();
                            bundle.putByteArray("key_extra_show_info", WupCodec.encode(clickedShow));
                            bundle.putParcelable("key_out_share", outShare);
                            bundle.putString("key_extra_show_id", clickedShow.show.showID);

                            // Order of operations: 12 (only if control bit 2 is clear), 1, 2, 4
                            // (only if control bit 1 is clear), 11, then 28 from addShareExtras,
                            // then 21 and 3. Example: with both bits clear the array is 12, 1, 2,
                            // 4, 11, 28, 21, 3, eight entries, since 7 is only the initial
                            // capacity.
                            List<Integer> operations = new ArrayList<>(7);
                            if (!RadioUtil.hasControlBit2(clickedShow)) {
                                operations.add(Integer.valueOf(12));
                            }
                            operations.add(Integer.valueOf(1));
                            operations.add(Integer.valueOf(2));
                            if (!RadioUtil.hasControlBit1(clickedShow)) {
                                operations.add(Integer.valueOf(4));
                            }
                            operations.add(Integer.valueOf(11));

                            RankShowItemViewModel.this.addShareExtras(bundle, operations, clickedShow, items);

                            operations.add(Integer.valueOf(21));
                            operations.add(Integer.valueOf(3));

                            bundle.putIntArray("key_operation_type", ArrayUtils.toIntArray(operations));
                            // Created with the fragment's activity and bound to the fragment's
                            // lifecycle once; later clicks reuse it.
                            if (RankShowItemViewModel.this.shareDialog == null) {
                                RankShowItemViewModel.this.shareDialog = new ShareDialog(RankShowItemViewModel.this.fragment.getActivity());

                                RankShowItemViewModel.this.shareDialog.bindLifecycle(RankShowItemViewModel.this.fragment, RankShowItemViewModel.this.shareDialog);
                            }

                            RankShowItemViewModel.this.shareDialog.show(bundle);
                        }
                    }
                }
            }
        };
        this.moreClick.set(this.moreListener);
    }

    /**
     * Acts only when control bit 2 is clear. It collects the ShowInfo of each item that passes
     * hasShowInfo and hands them to playShowList when the list is non-empty. It then puts the show
     * info again and adds operation 28. The pending list starts from this object's bound show,
     * while the bundle carries the clicked show.
     */
    private void addShareExtras(Bundle bundle, List<Integer> operations, ShowInfo showInfo, List<RankListItem> items) {
        if (!RadioUtil.hasControlBit2(showInfo)) {
            if ((items != null) && (!items.isEmpty())) {
                // Items failing the check are skipped, so this list can be empty even when items
                // is not.
                ArrayList<ShowInfo> shows = new ArrayList<>();
                Iterator<RankListItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    RankListItem item = iterator.next();
                    if (RankItemChecker.hasShowInfo(item)) {
                        shows.add(item.rankShowInfo.showInfo);
                    }
                }
                playShowList(this.showInfo, shows);
            }
            bundle.putByteArray("key_extra_show_info", WupCodec.encode(showInfo));
            operations.add(Integer.valueOf(28));
        }
    }

    /**
     * Offline mode is turned off, and the list is only set as pending with the given show as its
     * program; nothing starts playing here.
     */
    private void playShowList(ShowInfo showInfo, ArrayList<ShowInfo> shows) {
        ShowListLocal showListLocal = new ShowListLocal();
        showListLocal.enableOffLineMode(false);
        showListLocal.setShowList(RadioUtil.toProgramList(shows));

        AudioPlayManager.getInstance().setPendingList(new ProgramShow(showInfo), showListLocal);
    }

    private void updateHighlight(String highlightShowId, String showId) {
        if (TextUtils.equals(highlightShowId, showId)) {
            this.titleColor.set(ThemeUtils.getThemeColor(getContext2(), R.attr.skinT1));
            this.highlightDrawable.set(RadioUtil.getDrawable2(R.drawable.line_high_light));
            return;
        }
        this.titleColor.set(ThemeUtils.getThemeColor(getContext2(), R.attr.skinT2));
        this.highlightDrawable.set(null);
    }

    private void reset() {
        this.title.set("");
        this.albumName.set("");
        this.moreClick.set(null);
        this.showInfo = null;
        this.isTopThree.set(false);
        this.expIcon.set(null);
        this.expText.set("");
        this.isExpUp.set(false);
        this.highlightDrawable.set(null);
    }

    private void setupPayStatus(RankListItem item) {
        this.program.set(new ProgramShow(item.rankShowInfo.showInfo));
        // The callback runs whenever the bound program's pay status is reported, and it overwrites
        // payStatus each time.
        this.purchaseState.set(status -> {
            this.payStatus = status;
            // The show is playable exactly when no payment is needed.
            if (PayUtils.needsPayment(status)) {
                this.isPlayable.set(false);
            } else {
                this.isPlayable.set(true);
            }
            if (status == PayStatus.STATE_HAS_PAY) {
                Drawable drawable = ThemeUtils.getThemeDrawable(this.fragment.getContext(), R.attr.skin_btn_purchased_whitesmall);
                // Gives the drawable its minimum size as bounds before it is published.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                this.purchasedIcon.set(drawable);
                return;
            }
            this.purchasedIcon.set(null);
        });
    }

    public ShowInfo getShowInfo() {
        return this.showInfo;
    }

    public PayStatus getPayStatus() {
        return this.payStatus;
    }

    public void playShow() {
        // Passes the last stored status, which is still null if the callback has not run yet.
        this.playActionHelper.purchaseShow(this.showInfo, RadioUtil.getShowSourceInfo(this.showInfo), this.payStatus);
    }

    /**
     * position is zero-based: rankNumber is position + 1, and positions 0 to 2 count as top three.
     * Example: position 2 shows rank 3 as top three; position 3 shows rank 4 and does not.
     */
    public void bindRank(int position, RankInfo rankInfo) {
        if (position < 3) {
            this.isTopThree.set(true);
        } else {
            this.isTopThree.set(false);
        }
        this.rankNumber.set(position + 1);
        if (this.rankStyle == 2) {
            updateExp(rankInfo.rankExpInfo);
            return;
        }
        this.expIcon.set(null);
        this.expText.set("");
        this.isExpUp.set(false);
    }

    /**
     * A change of 0 shows the neutral icon with no text. A change of 200 or more shows the red
     * icon, sets isExpUp and shows the percent. Every other value, negatives included, shows the
     * tinted icon with the percent. Example: 150 gives "150%" with isExpUp false; 250 gives "250%"
     * with isExpUp true.
     */
    private void updateExp(RankExpInfo expInfo) {
        String percentText = expInfo.expVariation + "%";
        if (expInfo.expVariation == 0) {
            this.expIcon.set(ThemeUtils.getDrawable(this.fragment.getContext(), R.drawable.ic_nothing_white1));
            this.isExpUp.set(false);
            this.expText.set("");
            return;
        }
        if (expInfo.expVariation >= 200) {
            this.expIcon.set(RadioUtil.getDrawable2(R.drawable.ic_up_red3));
            this.isExpUp.set(true);
            this.expText.set(percentText);
            return;
        }
        this.expIcon.set(ThemeUtils.getTintedDrawable(this.fragment.getContext(), R.drawable.ic_up_red4, R.attr.skinT3));
        this.isExpUp.set(false);
        this.expText.set(percentText);
    }
}
