/*
 * Groups a flat, ordered list of DiscoveryItems into RecommendColumnItems, once at construction.
 * The item type drives a small state machine: 0 opens a new column with that item as header, 1
 * adds a child, 2 sets the single data and closes the column, and any other type drops the open
 * column.
 */
package zalrenix;

import com.neusoft.ssp.entity.SSPRecommendItem;
import com.neusoft.ssp.entity.SSPRecommendList;

import java.util.ArrayList;
import java.util.List;

public class RecommendList implements SSPRecommendList
{
    private List<SSPRecommendItem> recommendList;

    public RecommendList(ArrayList<DiscoveryItem> discoveryItems)
    {
        this.recommendList = buildRecommendList(discoveryItems);
    }

    @Override
    public List<SSPRecommendItem> getRecommendList()
    {
        return this.recommendList;
    }

    private List<SSPRecommendItem> buildRecommendList(ArrayList<DiscoveryItem> discoveryItems)
    {
        // Null or empty input yields null, not an empty list.
        List<SSPRecommendItem> recommendList = null;
        if (!RadioUtil.isCollectionEmpty(discoveryItems))
        {
            recommendList = new ArrayList<>();
            RecommendColumnItem recommendColumnItem = null;

            for (DiscoveryItem di : discoveryItems)
            {
                if (di.type == 0)
                {
                    // A new header closes the previous column, which is kept even if it never got
                    // data.
                    if (recommendColumnItem != null)
                    {
                        recommendList.add(recommendColumnItem);
                    }

                    recommendColumnItem = new RecommendColumnItem();
                    recommendColumnItem.setHeader(di);
                }
                else if (recommendColumnItem == null)
                {
                    continue;
                }
                else
                {
                    if (di.type == 2)
                    {
                        recommendColumnItem.setSingleData(di);
                        recommendList.add(recommendColumnItem);
                        recommendColumnItem = null;
                        continue;
                    }

                    if (di.type == 1)
                    {
                        recommendColumnItem.addChild(di);
                        continue;
                    }

                    // For example, [header A, child, header B, type 3, child] gives only column A:
                    // B is dropped at type 3, and the last child is skipped.
                    recommendColumnItem = null;
                }
            }

            // A column still open at the end is added as it stands.
            if (recommendColumnItem != null)
            {
                recommendList.add(recommendColumnItem);
            }
        }

        return recommendList;
    }
}
