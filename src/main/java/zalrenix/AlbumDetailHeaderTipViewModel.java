/*
 * Drives the play tip in an album detail header through data-binding observables. bindAlbum hides
 * the tip, binds the download button and then picks what the primary button does. If the player is
 * already on a show of this album in play state 1 or 4, or no latest show comes back, a click
 * plays the first item of the album's show list; otherwise the tip names the last-played show and
 * a click plays it. The choice is stored in primaryClickListener, which onPrimaryClick runs before
 * adding its report. The album field is shared with the asynchronous lookup, so a late result for
 * a different album is dropped.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.albumdetail.ui.AlbumDownloadFragment;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.local.albumdetail.LocalAlbumDetailFragment;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.lang.ref.WeakReference;

public class AlbumDetailHeaderTipViewModel extends BaseViewModel
{
    /**
     * setLoadingState sets this and loadingVisibility to opposite values; both bind paths call it
     * with true.
     */
    public final ObservableInt playTipVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt textColor = new ObservableInt(ThemeUtils.getAttrColor(getContext(), R.attr.skinT2));
    public final ObservableField<String> tipText = new ObservableField();
    public final ObservableInt loadingVisibility = new ObservableInt(View.GONE);
    public final ObservableBoolean downloadVisible = new ObservableBoolean(true);
    public final ObservableBoolean stateVisible = new ObservableBoolean(true);
    public final ObservableInt closeVisibility = new ObservableInt(View.GONE);
    public final ObservableInt tipVisibility = new ObservableInt(View.VISIBLE);
    /** 节目列表的排序：true 为正序；由页面在切换排序后通过 setSortOrder 写入 */
    public final ObservableBoolean ascendFlag = new ObservableBoolean(true);
    /**
     * Album of the latest bind. The latest-show callback compares against it to drop stale
     * results, and reports pass its albumID, or null while it is unset.
     */
    private Album album;
    private HeaderTipListener actionListener;
    /**
     * Replaced by playAlbumFromList and showLastPlayTip. It is null until one of them runs, and
     * until then a primary click only adds the report.
     */
    private View.OnClickListener primaryClickListener;
    private View.OnClickListener secondaryClickListener;
    private View.OnClickListener tertiaryClickListener;

    public AlbumDetailHeaderTipViewModel(@NonNull RadioBaseFragment paramRadioBaseFragment)
    {
        super(paramRadioBaseFragment);
    }

    /**
     * True only when the program's container ID equals the album ID and its play state is 1 or 4;
     * any null argument gives false.
     */
    public static boolean isPlayingProgramOfAlbum(Album paramAlbum, IProgram paramIProgram)
    {
        if ((paramIProgram == null) || (paramAlbum == null) || (!TextUtils.equals(paramIProgram.getContainerID(), paramAlbum.albumID)))
            return false;
        int i = PlayControllerImpl.getInstance().getPlayState(paramIProgram.getID());
        return (i == 1) || (i == 4);
    }

    /**
     * Same test as isPlayingProgramOfAlbum, but it matches on the show info's album ID and checks
     * the state of show.showID; a null show info, album or show gives false.
     */
    public static boolean isPlayingShowOfAlbum(Album paramAlbum, ShowInfo paramShowInfo)
    {
        if ((paramShowInfo == null) || (paramShowInfo.album == null) || (paramShowInfo.show == null) || (paramAlbum == null))
            return false;
        if (!TextUtils.equals(paramShowInfo.album.albumID, paramAlbum.albumID))
            return false;
        return (PlayControllerImpl.getInstance().getPlayState(paramShowInfo.show.showID) == 1) || (PlayControllerImpl.getInstance().getPlayState(paramShowInfo.show.showID) == 4);
    }

    /**
     * When the player is already on a show of this album, this goes straight to list play.
     * Otherwise it records the album and asks the loader for the latest show: a non-null result
     * becomes the last-played tip, and a null one falls back to list play.
     */
    private void loadLastPlayedInfo(@NonNull Album paramAlbum, @NonNull AlbumShowList paramAlbumShowList)
    {
        ProgramShow localProgramShow = ProgramShow.from(PlayControllerImpl.getInstance().getPlayProgram());
        if ((localProgramShow != null) && (isPlayingShowOfAlbum(paramAlbum, localProgramShow.getShowInfo())))
        {
            playAlbumFromList(paramAlbumShowList);
            return;
        }
        // Assigned before the query starts so that the callback's album comparison sees this
        // album.
        this.album = paramAlbum;
        // the pending query must not keep this view model alive
        WeakReference<AlbumDetailHeaderTipViewModel> localReference = new WeakReference<>(this);
        AlbumDetailLoader.getLatestShowInfo(paramAlbum.albumID, paramShowInfo -> {
            AlbumDetailHeaderTipViewModel localViewModel = localReference.get();
            // ignore results that arrive after another album was bound
            if ((localViewModel != null) && (RadioUtil.isEqual(localViewModel.album, paramAlbum)))
            {
                if (paramShowInfo != null)
                    localViewModel.showLastPlayTip(paramAlbumShowList, paramShowInfo);
                else
                    localViewModel.playAlbumFromList(paramAlbumShowList);
            }
        });
    }

    private void playAlbumFromList(@NonNull AlbumShowList paramAlbumShowList)
    {
        setLoadingState(true);
        setPrimaryClickListener(paramView -> {
            ShadowList<IProgram> localList = paramAlbumShowList.getShowList();
            if ((!RadioUtil.isEmpty(localList)) && (!RadioUtil.isEmpty(localList.getCurrentShadow())))
            {
                ProgramShow localProgramShow = ProgramShow.from(localList.getCurrentShadow().get(0));
                if (localProgramShow != null)
                {
                    if (!localProgramShow.isPlaybackForbidden())
                        playShow(localProgramShow.getShowInfo());
                    else
                        ToastUtils.show(getContext(), R.string.warning_no_copyright_for_play);
                }
                BizReportManager.getInstance().addRecord(StatReporter.buildAlbumRecord("11", this.album != null ? this.album.albumID : null, null));
            }
        });
    }

    /**
     * Launches the show, notifies the action listener, and adds the count report only when the
     * info carries a show.
     */
    private void playShow(ShowInfo paramShowInfo)
    {
        AudioPlayManager.getInstance().launchProgram(new ProgramShow(paramShowInfo), true);
        if (this.actionListener != null)
            this.actionListener.onPlayStarted();
        if (RadioUtil.hasShow(paramShowInfo))
            ReportUtils2.reportWithCount("307", "12", 100);
    }

    /**
     * The record builder depends on the fragment type; any other fragment type adds no record.
     */
    private void reportPlayClick()
    {
        if ((this.fragment instanceof AlbumDetailFragment))
            BizReportManager.getInstance().addRecord(StatReporter.buildAlbumRecord("1", this.album != null ? this.album.albumID : null, null));
        else if ((this.fragment instanceof LocalAlbumDetailFragment))
            BizReportManager.getInstance().addRecord(StatReporter.buildLocalAlbumRecord("1", this.album != null ? this.album.albumID : null, null));
    }

    /**
     * The tip shows the last-played show's name, or its text is cleared when the info has no show.
     * A click plays that show and then swaps the primary listener for list play, so a second click
     * starts the list's first item instead of the same show.
     */
    private void showLastPlayTip(@NonNull AlbumShowList paramAlbumShowList, @NonNull ShowInfo paramShowInfo)
    {
        setLoadingState(true);
        Show localShow = paramShowInfo.show;
        if (localShow != null)
            this.tipText.set(RadioUtil.getFormattedString(R.string.album_detail_last_play_tip, new Object[] { localShow.name }));
        else
            this.tipText.set(null);
        setPrimaryClickListener(paramView -> {
            playShow(paramShowInfo);
            playAlbumFromList(paramAlbumShowList);
        });
    }

    /**
     * Both arguments are required. If either is null the method logs and changes nothing,
     * including tipVisibility.
     */
    public void bindAlbum(@Nullable Album paramAlbum, @Nullable AlbumShowList paramAlbumShowList)
    {
        if ((paramAlbum == null) || (paramAlbumShowList == null))
        {
            Logger3.error("albumDetail.AlbumDetailHeaderTipViewModel", "the album or showListAlbum is  null");
            return;
        }
        this.album = paramAlbum;
        this.tipVisibility.set(View.GONE);
        loadLastPlayedInfo(paramAlbum, paramAlbumShowList);
        bindDownloadAction(paramAlbum);
    }

    /**
     * The listener captures paramAlbum, so the download page opens for the album bound at that
     * time. The fragment must still be alive at click time, and request code 16 is passed for the
     * result.
     */
    private void bindDownloadAction(@NonNull Album paramAlbum)
    {
        setSecondaryClickListener(paramView -> {
            if (!RadioUtil.isAlive(this.fragment))
            {
                Logger3.error("albumDetail.AlbumDetailHeaderTipViewModel", "fragment isn't alive or null");
                return;
            }
            Bundle localBundle = new Bundle();
            localBundle.putSerializable("KEY_ALBUM", paramAlbum);
            this.fragment.startFragmentForResult(AlbumDownloadFragment.class, localBundle, 16);
            BizReportManager.getInstance().addRecord(StatReporter.buildAlbumRecord("2", paramAlbum.albumID, null));
        });
    }

    public void onCloseClick(View paramView)
    {
        // The listener is notified when one is set.
        if (this.actionListener != null)
            this.actionListener.onDismiss();
    }

    /**
     * The play report is added on every click, even before any primary listener is bound.
     */
    public void onPrimaryClick(View paramView)
    {
        if (this.primaryClickListener != null)
            this.primaryClickListener.onClick(paramView);
        reportPlayClick();
    }

    public void onSecondaryClick(View paramView)
    {
        if (this.secondaryClickListener != null)
            this.secondaryClickListener.onClick(paramView);
    }

    public void onTertiaryClick(View paramView)
    {
        if (this.tertiaryClickListener != null)
            this.tertiaryClickListener.onClick(paramView);
    }

    public void setActionListener(HeaderTipListener paramHeaderTipListener)
    {
        this.actionListener = paramHeaderTipListener;
    }

    public void setSortOrder(boolean ascending)
    {
        this.ascendFlag.set(ascending);
    }

    public void setDownloadEnabled(boolean paramBoolean)
    {
        this.downloadVisible.set(paramBoolean);
    }

    public void setLoadingState(boolean paramBoolean)
    {
        // The two views are always set opposite. true shows playTipVisibility and hides
        // loadingVisibility; false does the reverse.
        this.playTipVisibility.set(paramBoolean ? View.VISIBLE : View.GONE);
        this.loadingVisibility.set(!paramBoolean ? View.VISIBLE : View.GONE);
    }

    public void setPrimaryClickListener(View.OnClickListener paramOnClickListener)
    {
        this.primaryClickListener = paramOnClickListener;
    }

    public void setSecondaryClickListener(View.OnClickListener paramOnClickListener)
    {
        this.secondaryClickListener = paramOnClickListener;
    }

    public void setTertiaryClickListener(View.OnClickListener paramOnClickListener)
    {
        this.tertiaryClickListener = paramOnClickListener;
    }

    /**
     * onDismiss comes from onCloseClick and onPlayStarted from playShow.
     */
    public static abstract interface HeaderTipListener
    {
        public abstract void onDismiss();

        public abstract void onPlayStarted();
    }
}
