/*
 * Wraps one downloaded album record as a selectable list row. The constructor creates an
 * AlbumItemViewModel for the picture-left, text-right layout. bindRecord stores the record, turns
 * its album into a PictureLeftTextRightStyle and registers this object as the row's click
 * listener. After that, each click flips the selected flag and reports the new state, together
 * with the bound record, to the SelectionListener.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.PictureLeftTextRightStyle;
import EVBEBEX.SupplementaryData;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.db.AlbumUISpec;
import com.tencent.radio.download.record.model.AlbumRecordEntity;

/**
 * 下载专辑
 */

public class AlbumRecordItemViewModel extends BaseViewModel implements View.OnClickListener
{
    /**
     * Selection state shown by the row. setSelected sets it and onClick toggles it.
     */
    private final ObservableBoolean selected = new ObservableBoolean();
    private final ObservableField<String> title = new ObservableField<>();

    private AlbumItemViewModel itemModel;

    private AlbumRecordEntity currentRecord;

    private SelectionListener selectionListener;

    public AlbumRecordItemViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        itemModel = new AlbumItemViewModel(fragment);
        // Fixes the cover width at 94 dp, converted to pixels for the current screen.
        itemModel.pictureWidth.set(DisplayUtils.dpToPx(94.0F));
    }

    public ObservableBoolean isSelected()
    {
        return selected;
    }

    public AlbumItemViewModel getItemModel()
    {
        return itemModel;
    }

    public void bindRecord(@NonNull AlbumRecordEntity entity)
    {
        this.currentRecord = entity;
        itemModel.onStart4();
        PictureLeftTextRightStyle style = buildPictureStyle(entity);
        itemModel.bindStyle(style);
        itemModel.setClickListener(this);
    }

    /**
     * Returns null when the record has no album, and that null is passed on to bindStyle.
     * Otherwise the title is the album name and the lower-left text is the formatted score. The
     * lower-middle text is the owner's nickname with type 1, or null with type 0 when there is no
     * owner. The lower-right text is the formatted total size from the record's spec for key 4.
     */
    private PictureLeftTextRightStyle buildPictureStyle(@NonNull AlbumRecordEntity entity)
    {
        PictureLeftTextRightStyle data = null;
        Album album = entity.album;
        if (album != null)
        {
            data = new PictureLeftTextRightStyle();
            data.stPicture = album.cover;

            data.stTitleData = new SupplementaryData(0, album.name, "");
            data.stDescLowerLeftData = new SupplementaryData();
            data.stDescLowerMiddleData = new SupplementaryData();
            data.stDescLowerRightData = new SupplementaryData();

            data.stDescLowerLeftData = new SupplementaryData();
            data.stDescLowerLeftData.strText = RadioUtil.formatScore(album.score);
            data.stDescLowerLeftData.iType = 20;

            data.stDescLowerMiddleData.iType = album.owner != null ? 1 : 0;
            data.stDescLowerMiddleData.strText = album.owner != null ? album.owner.nickname : null;

            AlbumUISpec spec = entity.specFor(4);
            data.stDescLowerRightData.iType = -1;
            data.stDescLowerRightData.strText = DataSizeFormatter.formatSize(spec.totalSize);
        }
        return data;
    }

    public void setSelected(boolean value)
    {
        this.selected.set(value);
    }

    public void setSelectionListener(SelectionListener selectionListener)
    {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onClick(View v)
    {
        // Toggles first and then reports the new value, so the listener sees true on the first
        // click after an unselected bind and false on the next.
        this.selected.set(!this.selected.get());
        if (selectionListener != null)
        {
            selectionListener.onSelectionChanged(this.selected.get(), currentRecord);
        }
    }

    public interface SelectionListener
    {
        void onSelectionChanged(boolean selected, AlbumRecordEntity albumInfo);
    }
}
