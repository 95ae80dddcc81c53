/*
 * Pairs one album record with its show records so both travel together; getAlbumId returns null
 * instead of failing when the album record is missing.
 */
package zalrenix;

import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordEntity;

import java.util.ArrayList;

public class AlbumRecordBundle {
    public AlbumRecordEntity albumRecord;
    public ArrayList<ShowRecordEntity> showRecords;

    AlbumRecordBundle(AlbumRecordEntity albumRecord,
                      ArrayList<ShowRecordEntity> showRecords) {
        this.albumRecord = albumRecord;
        this.showRecords = showRecords;
    }

    public String getAlbumId() {
        return albumRecord != null ? albumRecord.albumId : null;
    }
}
