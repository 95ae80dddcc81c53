/*
 * Exposes one ranking column as an SSPRanking. Each getter returns null when the column is null,
 * and the cover URL comes from RadioUtil.getPictureUrlByCode with code 2.
 */
package zalrenix;

import EVBEBEX.RankListColumn;

import com.neusoft.ssp.entity.SSPRanking;

public class RankingItem implements SSPRanking
{
    private RankListColumn column;

    public RankingItem(RankListColumn column)
    {
        this.column = column;
    }

    @Override
    public String getRankingId()
    {
        return this.column == null ? null : this.column.columnID;
    }

    @Override
    public String getRankingCoverUrl()
    {
        return this.column == null ? null : RadioUtil.getPictureUrlByCode(column.columnPic, 2);
    }

    @Override
    public String getRankingName()
    {
        return this.column == null ? null : column.columnName;
    }
}
