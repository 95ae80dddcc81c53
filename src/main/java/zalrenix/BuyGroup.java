/*
 * Tracks the purchase selection inside one show group. Either the whole group is checked, counting
 * all its unpaid shows, or a map holds individually picked show ids with their prices. addItem
 * promotes a full manual pick to a checked group, and updateItems turns a checked group into the
 * explicit list minus one show.
 */
package zalrenix;

import EVBEBEX.ShowGroup;

import java.util.HashMap;

public class BuyGroup
{
    public ShowGroup group;
    public String groupId;
    public boolean checked;
    public int price;

    /**
     * 选中的节目，仅当group的checked为false时，才会出现在这个列表中
     */
    public final HashMap<String, Integer> selectedItems = new HashMap<>();
    public int noPayNum;

    public BuyGroup(ShowGroup g)
    {
        this(g, false);
    }

    /**
     * Copies the id, price and unpaid count from the group, so g must not be null.
     */
    public BuyGroup(ShowGroup g, boolean checked)
    {
        group = g;
        groupId = g.strGroupId;
        price = g.price;
        noPayNum = g.noPayNum;
        this.checked = checked;
    }

    public int getSelectedCount()
    {
        //选中整个分组
        if (checked)
        {
            return noPayNum;
        }
        //分组中有零散的节目选中
        else
        {
            return selectedItems.size();
        }
    }

    /**
     * Returns whether the state changed; callers use this to decide whether to notify.
     */
    public boolean setChecked(boolean checked)
    {
        if (this.checked == checked)
        {
            return false;
        }
        this.checked = checked;
        return true;
    }

    /**
     * Example: with noPayNum 3 and two shows already picked, adding a third checks the group,
     * empties the map and returns true. Re-adding an id that is already picked does not grow the
     * map.
     */
    public boolean addItem(String showId, int price)
    {
        boolean isChecked = false;
        selectedItems.put(showId, price);
        if (selectedItems.size() == noPayNum)
        {
            //分组选中
            this.checked = true;
            isChecked = true;
            selectedItems.clear();
        }
        return isChecked;
    }

    /**
     * Example: a checked group given the unpurchased map {a, b, c} and showId b ends with {a, c},
     * unchecked, and returns true. An unchecked group just drops showId and returns false. A null
     * map logs a warning and changes nothing.
     */
    public boolean updateItems(String showId, HashMap<String, Integer> map)
    {
        if (map == null)
        {
            Logger3.warn("BuyGroup", "server rsp showItemList is null!");
            return false;
        } else
        {
            boolean isUnChecked = false;
            //如果剔除单个item后，未选中节目余下的 都要显示在已勾选中
            if (checked)
            {
                //将所有未选中item添加到选中表中
                selectedItems.putAll(map);
            }
            //移除上一次选中的progran
            if (!selectedItems.isEmpty())
            {
                selectedItems.remove(showId);
            }
            //检查group如果为选中状态，则全部取消--
            if (checked)
            {
                this.checked = false;
                isUnChecked = true;
            }
            return isUnChecked;
        }
    }

    public boolean containsItem(String showId)
    {
        return selectedItems.get(showId) != null;
    }
}
