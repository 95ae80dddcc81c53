/*
 * Backs one album card in the running list. It exposes the cover, titles, duration, cadence and
 * grade as observables, owns a bottom control view model, and opens the running player when
 * tapped. The constructor sets rounded corners, binds the bottom control to an inflated layout and
 * chooses padding from the screen width. setData fills the fields when the album has an id;
 * otherwise it only resets the bottom control's collected state.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumCadence;
import EVBEBEX.RunningAlbumInfo;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.running.ui.RunningPlayerActivity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class RunningCardItemViewModel extends FragmentViewModel
{
    public ObservableField<String> coverUrl = new ObservableField<>();
    public ObservableField<String> albumTitle = new ObservableField<>();
    public ObservableField<String> albumName = new ObservableField<>();
    public ObservableField<String> albumDuration = new ObservableField<>();
    public ObservableField<String> cadenceText = new ObservableField<>();
    public ObservableField<String> gradeCadence = new ObservableField<>();
    public ObservableFloat grade = new ObservableFloat();
    public ObservableField<DrawableTransformation> cornerRadii = new ObservableField<>();
    public ObservableInt horizontalPadding = new ObservableInt();
    private RunningBottomControlViewModel bottomControl;

    private RunningAlbumInfo runningAlbum;

    public RunningCardItemViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        RoundedCornerTransformation transformation = new RoundedCornerTransformation(5.0F, 5.0F, 5.0F, 5.0F);
        cornerRadii.set(transformation);

        bottomControl = new RunningBottomControlViewModel(fragment);
        // The binding is inflated without a parent and kept only in a local variable, so this view
        // model holds no reference to that view.
        RunningBottomControlBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(this.fragment.getContext()), R.layout.running_bottom_control_layout, null, false);
        binding.setModel(bottomControl);

        // free space on each side of the 260dp card
        int sideSpace = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(260.0F)) / 2;
        int padding = DisplayUtils.dpToPx(20.0F);
        // Full 20dp padding needs at least 40dp of side space and half padding needs at least
        // 20dp; with less, horizontalPadding stays 0. At density 3 the side space is 150px and the
        // padding 60px; 150-120 ≥ 0, so the padding is 60.
        if ((sideSpace - padding * 2) >= 0)
        {
            horizontalPadding.set(padding);
        }
        else if ((sideSpace - padding) >= 0)
        {
            horizontalPadding.set(padding / 2);
        }
    }

    public void setData(RunningAlbumInfo runningAlbum)
    {
        this.runningAlbum = runningAlbum;
        // A card without an album id keeps its earlier text fields and only has its bottom control
        // reset.
        if (hasAlbum())
        {
            bindAlbum();
        }
        else
        {
            resetBottomControl();
        }
    }

    @SuppressFBWarnings
    public void onPlayClick(View view)
    {
        // The album id and the fragment's activity are both used below, so both conditions must
        // hold before navigating.
        if ((RadioUtil.isFragmentAlive(this.fragment)) && (RadioUtil.hasAlbumId(runningAlbum)))
        {
            RunningReporter.reportClick(runningAlbum.albumInfo.album.albumID);
            // Current playback is paused before the player activity opens.
            PlayControllerImpl.getInstance().pause(false);
            RunningPlayerActivity.startPlayerActivity(this.fragment, runningAlbum);
            this.fragment.getActivity().overridePendingTransition(R.anim.radio_fade_in, R.anim.radio_fade_out);
        }
        else
        {
            Logger3.error("RunningCardListItemVM", "fragment isn't alive or null or album is null");
        }
    }

    private boolean hasAlbum()
    {
        return RadioUtil.hasAlbumId(runningAlbum);
    }

    @SuppressFBWarnings
    private void bindAlbum()
    {
        // This is the same test as hasAlbum(); when it fails, nothing is bound and a warning is
        // logged.
        if (!RadioUtil.hasAlbumId(runningAlbum))
        {
            Logger3.warn("RunningCardListItemVM", "album is null");
            return;
        }

        Album album = runningAlbum.albumInfo.album;
        this.coverUrl.set(RadioUtil.getImageUrl(album.cover, ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN));
        this.albumTitle.set(RadioUtil.getAlbumName(album));
        // The total duration is cast to int before formatting, so any fraction is dropped.
        this.albumDuration.set(TimeFormatUtils.formatDuration((int) RadioUtil.getTotalDuration(runningAlbum)));
        this.albumName.set(RadioUtil.getAlbumDesc(album));
        this.cadenceText.set(formatCadence(runningAlbum.albumCadence));
        this.bottomControl.setAlbumInfo(runningAlbum);

        // The fields outlive each setData call, so without a grade they are emptied and zeroed and
        // the previous album's grade is not shown.
        if (runningAlbum.runningAlbumGrade != null)
        {
            gradeCadence.set(runningAlbum.runningAlbumGrade.cadence);
            grade.set(runningAlbum.runningAlbumGrade.grade);
        }
        else
        {
            gradeCadence.set("");
            grade.set(0);
        }
    }

    private String formatCadence(AlbumCadence cadence)
    {
        if (cadence != null) {
            // A percent sign is appended to the score, so 85 becomes "85%"; a null cadence formats
            // "0%" instead.
            String format = RadioUtil.getFormattedString(R.string.running_album_max_compelete, new Object[] { cadence.score + "%" });
            return format;
        }
        else{
            return RadioUtil.getFormattedString(R.string.running_album_max_compelete, new Object[] { "0%" });
        }
    }

    public void resetBottomControl()
    {
        bottomControl.resetCollected();
    }

    public RunningBottomControlViewModel getBottomControl() {
        return bottomControl;
    }

    public boolean isBottomControlActive()
    {
        return bottomControl != null? bottomControl.isDownloadSheetShowing(): false;
    }

    public void releaseBottomControl() {
        if (bottomControl != null) {
            bottomControl.dismissDownloadSheet();
        }
    }
}
