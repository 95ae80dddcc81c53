package zalrenix;

import EVBEBEX.ShowInfo;

import com.neusoft.ssp.entity.SSPItem;
import com.neusoft.ssp.entity.SSPItemList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 播节目列表
 */
public class ShowItemList implements SSPItemList {

    private ArrayList<SSPItem> items;

    /**
     * A null or empty input gives an empty list, never null; each ShowInfo becomes one
     * AlbumShowItem, in the same order.
     */
    public ShowItemList(final ArrayList<ShowInfo> showInfos) {
        items = toItems(showInfos);
    }

    private ArrayList<SSPItem> toItems(final ArrayList<ShowInfo> showInfos) {
        ArrayList<SSPItem> result = new ArrayList<>();
        if (!ResourceUtils.isCollectionEmpty(showInfos)) {
            for (ShowInfo showInfo: showInfos) {
                //将ShowInfo封装成SSPItem对象
                result.add(new AlbumShowItem(showInfo));
            }
        }
        return result;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    @Override
    public List<SSPItem> getItems() {
        return items;
    }
}
