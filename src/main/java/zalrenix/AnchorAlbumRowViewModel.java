/*
 * Drives one row of up to three album cells inherited from the picture-over-text group model.
 * bindRows stores an AlbumRowData and styles each cell from its album, hiding cells whose slot is
 * null. The constructor wires each cell so that a tap on its button plays that slot's album, and a
 * tap on the cell itself opens the album detail page and sends a report. Both handlers read
 * rowData at the moment of the tap, so they act on the most recently bound row.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;
import EVBEBEX.DoReportV2Record;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.AnchorProfileFragment;

public class AnchorAlbumRowViewModel extends PictureUponTextBelowGroupViewModel
{
    /**
     * Set by bindRows. The click handlers dereference it, so a row must be bound before its cells
     * can be tapped.
     */
    protected AlbumRowData rowData;

    /**
     * All three cells share this listener. It finds the tapped cell by reference comparison and
     * opens the matching slot. It returns true for every value, including one that matches no
     * cell.
     */
    private ReportPredicates.ValuePredicate<StylePictureUponTextBelowViewModel> selectionListener = new
            ReportPredicates.ValuePredicate<StylePictureUponTextBelowViewModel>()
            {
                @Override
                public boolean test(StylePictureUponTextBelowViewModel value)
                {
                    if (value == firstItem) {
                        openAlbum2(rowData.first);
                    } else if (value == secondItem) {
                        openAlbum2(rowData.second);
                    } else if (value == thirdItem) {
                        openAlbum2(rowData.third);
                    }

                    return true;
                }
            };

    public AnchorAlbumRowViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);

        firstItem.setButtonInterceptor((ReportPredicates.ButtonPredicate) button -> {
            playAlbum(rowData.first);
            return true;
        });

        secondItem.setButtonInterceptor((ReportPredicates.ButtonPredicate) button -> {
            playAlbum(rowData.second);
            return true;
        });

        thirdItem.setButtonInterceptor((ReportPredicates.ButtonPredicate) button -> {
            playAlbum(rowData.third);
            return true;
        });

        firstItem.setViewInterceptor(selectionListener);
        secondItem.setViewInterceptor(selectionListener);
        thirdItem.setViewInterceptor(selectionListener);
    }

    public void bindRows(AlbumRowData rowData)
    {
        this.rowData = rowData;

        if (this.rowData.first != null) {
            firstItem.bindStyle(AlbumStyleMapper.convertAlbumToUponTextBelowStyle(this.rowData.first.album, false));
        } else {
            // INVISIBLE keeps the empty cell's layout space, so the filled cells keep their
            // positions in the row.
            firstItem.visibility.set(View.INVISIBLE);
        }

        if (this.rowData.second != null) {
            secondItem.bindStyle(AlbumStyleMapper.convertAlbumToUponTextBelowStyle(this.rowData.second.album, false));
        } else {
            secondItem.visibility.set(View.INVISIBLE);
        }

        if (this.rowData.third != null) {
            thirdItem.bindStyle(AlbumStyleMapper.convertAlbumToUponTextBelowStyle(this.rowData.third.album, false));
        } else {
            thirdItem.visibility.set(View.INVISIBLE);
        }
    }

    private void openAlbum2(AlbumInfo albumInfo)
    {
        // Returns before touching the fragment if it is no longer alive, so nothing is started on
        // a torn-down screen.
        if (!RadioUtil.isFragmentAlive(fragment)) {
            Logger3.error("AnchorAlbumRowVM", "fragment isn't alive or null");
            return;
        }

        if (albumInfo == null || albumInfo.album == null) {
            Logger3.error("AnchorAlbumRowVM", "openAlbum() albumInfo==null");
            return;
        }

        Logger3.debug("AnchorAlbumRowVM", "start AlbumDetailFragment albumID=" + albumInfo.album.albumID);

        Bundle bundle = new Bundle();
        // The album is encoded with WupCodec and passed as a byte array under KEY_ALBUM in the
        // detail fragment's arguments.
        bundle.putByteArray("KEY_ALBUM", WupCodec.encode(albumInfo.album));
        fragment.startFragment(AlbumDetailFragment.class, bundle);

        // The report is sent only after navigation has started, with codes "29" and "1" plus the
        // album ID.
        DoReportV2Record albumRecord = AnchorProfileFragment.ReportHelper.buildReport("29", "1",
                albumInfo.album.albumID, null, null);
        BizReportManager.getInstance().reportV2(albumRecord);
    }

    private void playAlbum(AlbumInfo albumInfo)
    {
        // Null album info or a missing album is ignored silently, whereas openAlbum2 logs the same
        // case.
        if (albumInfo == null || albumInfo.album == null) {
            return;
        }

        AudioPlayManager.getInstance().playAlbum(albumInfo, true);
    }
}
