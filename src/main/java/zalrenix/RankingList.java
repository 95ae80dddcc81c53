/*
 * Exposes ranking columns as SSPRankings. getRankings builds a new list on every call with one
 * RankingItem per column, null columns included, and RankingItem answers null for those. Null or
 * empty columns give an empty list.
 */
package zalrenix;

import EVBEBEX.RankListColumn;

import com.neusoft.ssp.entity.SSPRanking;
import com.neusoft.ssp.entity.SSPRankingList;

import java.util.ArrayList;
import java.util.List;

public class RankingList implements SSPRankingList
{
    private ArrayList<RankListColumn> columns;

    public RankingList(ArrayList<RankListColumn> columns)
    {
        this.columns = columns;
    }

    @Override
    public List<SSPRanking> getRankings()
    {
        return buildRankings(this.columns);
    }

    private ArrayList<SSPRanking> buildRankings(ArrayList<RankListColumn> columns)
    {
        ArrayList<SSPRanking> rankings = new ArrayList<>();
        if (!RadioUtil.isCollectionEmpty(columns))
        {
            for (RankListColumn column : columns)
            {
                rankings.add(new RankingItem(column));
            }
        }

        return rankings;
    }
}
