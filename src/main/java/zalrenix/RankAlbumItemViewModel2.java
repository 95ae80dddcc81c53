/*
 * Binds one album entry of a rank list to observable fields that a layout reads, and makes the
 * entry's action button either open the album detail page or start playback. bindItem validates
 * the item, resets padding, picture and style on the nested AlbumItemViewModel, records the album
 * and installs the click listener. On a click that needs payment, the album is encoded into a
 * bundle for the detail page. Otherwise the first show of the album's list is kept as a fallback
 * while the latest show is requested, and the callback plays whichever show it ends up with. The
 * album field is shared between bindItem and that asynchronous callback, which uses it to tell
 * whether the row was rebound to another album.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.RankInfo;
import EVBEBEX.RankListItem;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.ranklist.ui.RankDetailTabFragment;

import java.lang.ref.WeakReference;

public class RankAlbumItemViewModel2 extends FragmentViewModel
{
    public final ObservableField<RankInfo> rankInfo = new ObservableField();
    public final ObservableInt position = new ObservableInt();
    public final ObservableBoolean isOperation = new ObservableBoolean();
    public final ObservableInt columnType = new ObservableInt();
    public final ObservableBoolean checked = new ObservableBoolean();
    /**
     * Starts hidden, so nothing shows until a caller sets it.
     */
    public final ObservableInt visibility = new ObservableInt(View.GONE);
    /**
     * Set by bindItem and read by both the click handler and the latest-show callback; null until
     * the first bind that passes the album-owner check.
     */
    private Album album;
    /**
     * Reused across clicks: each click overwrites its album and show, and the callback may replace
     * the whole object with the latest show.
     */
    private ShowInfo showInfo = new ShowInfo();
    private AlbumItemViewModel albumItemViewModel;

    public RankAlbumItemViewModel2(@NonNull RadioBaseFragment fragment, RankDetailTabFragment.EnumRankType rankType, int columnType)
    {
        super(fragment);
        // Derived once here; bindItem never changes it.
        this.isOperation.set(rankType == RankDetailTabFragment.EnumRankType.Operation);
        this.columnType.set(columnType);
        this.albumItemViewModel = new AlbumItemViewModel(fragment);
    }

    public void bindItem(RankListItem item, int position, boolean checked)
    {
        // Items that fail the check return before any field is touched, so values from an earlier
        // bind stay in place.
        if (!RankItemChecker.hasAlbumOwner(item))
        {
            return;
        }
        RankReportHelper.reportEvent98Default();
        this.albumItemViewModel.onStart4();
        this.albumItemViewModel.paddingLeft.set(0);
        this.rankInfo.set(item.rankAlbumInfo.rankInfo);
        this.position.set(position);
        this.albumItemViewModel.isPictureVisible.set(false);
        // The nested style is chosen from the album's info by the mapper, not from the rank type.
        this.albumItemViewModel.bindStyle(AlbumStyleMapper.convertRankAlbumStyleByCategory(item.rankAlbumInfo.albumInfo));
        AlbumInfo albumInfo = item.rankAlbumInfo.albumInfo;
        this.checked.set(checked);
        // Must be set before the listener is installed, because the click path and its callback
        // both read this field.
        this.album = albumInfo.album;
        setClickListener(item, albumInfo);
    }

    /**
     * Only sets the nested picture width; no visibility field is changed here.
     */
    public void setItemVisibility(int width)
    {
        this.albumItemViewModel.pictureWidth.set(width);
    }

    private void setClickListener(final RankListItem item, final AlbumInfo albumInfo)
    {
        this.albumItemViewModel.setButtonClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Relies on the pay status already held by the nested model at click time.
                if (PayUtils.needsPayment(RankAlbumItemViewModel2.this.albumItemViewModel.getPayStatus()))
                {
                    Bundle bundle = new Bundle();
                    // The source is the simple class name of the hosting fragment.
                    bundle.putString("KEY_SOURCE", RankAlbumItemViewModel2.this.fragment.getClass().getSimpleName());
                    bundle.putByteArray("KEY_ALBUM", WupCodec.encode(RankAlbumItemViewModel2.this.album));
                    RankAlbumItemViewModel2.this.fragment.startHostActivity(AlbumDetailFragment.class, bundle);
                    return;
                }
                RankAlbumItemViewModel2.this.showInfo.album = albumInfo.album;
                // The first show in allShowList is the one used when no latest show comes back;
                // an empty or missing list leaves no show.
                RankAlbumItemViewModel2.this.showInfo.show = ((item.rankAlbumInfo.albumInfo.allShowList == null) || item.rankAlbumInfo.albumInfo.allShowList.isEmpty()) ? null : item.rankAlbumInfo.albumInfo.allShowList.get(0);
                if ((RankAlbumItemViewModel2.this.showInfo != null) && (RankAlbumItemViewModel2.this.showInfo.album != null))
                {
                    // A weak reference keeps the pending request from holding the view model; if
                    // it has been collected, the callback does nothing.
                    final WeakReference reference = new WeakReference<>(RankAlbumItemViewModel2.this);
                    // Snapshot of the album at click time, compared in the callback to detect that
                    // the row now shows another album.
                    final Album currentAlbum = RankAlbumItemViewModel2.this.album;
                    // Switch to the album's latest show if the item still shows the same album when it arrives
                    AlbumDetailLoader.getLatestShowInfo(RankAlbumItemViewModel2.this.showInfo.album.albumID, (AlbumDetailLoader.ShowInfoCallback) latestShow -> {
                        RankAlbumItemViewModel2 viewModel = (RankAlbumItemViewModel2) reference.get();
                        if ((viewModel == null) || (!RadioUtil.isSameAlbum(viewModel.album, currentAlbum))) {
                            return;
                        }
                        // If the latest show has no show, the fallback taken from allShowList
                        // stays in place.
                        if (RadioUtil.hasShow(latestShow)) {
                            viewModel.showInfo = latestShow;
                        }
                        RankAlbumItemViewModel2.playShow(viewModel.showInfo);
                    });
                }
                else
                {
                    // Without an album no request is made, so playback starts here right away.
                    RankAlbumItemViewModel2.playShow(RankAlbumItemViewModel2.this.showInfo);
                }
            }
        });
    }

    /**
     * Starts playback only when hasShow passes; otherwise it just logs, so a click with no show
     * has no visible effect.
     */
    private static void playShow(ShowInfo showInfo)
    {
        if (RadioUtil.hasShow(showInfo))
        {
            Logger3.debug("RankDetailAlbumItemVM", "start PlayerFragment showID=" + showInfo.show.showID);
            AudioPlayManager.getInstance().launchProgram(new ProgramShow(showInfo), true);
        }
        else
        {
            Logger3.error("RankDetailAlbumItemVM", "there is no show to play");
        }
    }

    public Album getAlbum()
    {
        return this.album;
    }

    public AlbumItemViewModel getAlbumItemViewModel()
    {
        return this.albumItemViewModel;
    }
}
