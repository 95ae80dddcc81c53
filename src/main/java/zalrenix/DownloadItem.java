/*
 * Adapts one downloaded show record and its album metadata to SSPDownloadItem. getItem builds a
 * new AlbumShowItem from both on each call, and getCount returns the count given at construction,
 * which DownloadList sets to the album's number of show metas.
 */
package zalrenix;

import com.neusoft.ssp.entity.SSPDownloadItem;
import com.neusoft.ssp.entity.SSPItem;
import com.tencent.radio.download.record.model.ShowRecordEntity;

public class DownloadItem implements SSPDownloadItem
{
    private ShowRecordEntity entity;
    private AlbumRecordMeta albumConfig;
    private int count;

    public DownloadItem(ShowRecordEntity entity, AlbumRecordMeta albumConfig, int count)
    {
        this.entity = entity;
        this.albumConfig = albumConfig;
        this.count = count;
    }

    @Override
    public SSPItem getItem()
    {
        return new AlbumShowItem(ShowInfoBuilder.buildShowInfoFromDownloadInfo(entity, albumConfig));
    }

    @Override
    public int getCount()
    {
        return this.count;
    }
}
