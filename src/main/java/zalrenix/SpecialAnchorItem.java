/*
 * One list entry: a numeric type tag, its payload, and whether it ends its group.
 */
package zalrenix;

public class SpecialAnchorItem
{
    public int itemType;
    public Object itemData;
    public boolean isLastInGroup;

    public SpecialAnchorItem(int itemType, Object itemData)
    {
        this.itemType = itemType;
        this.itemData = itemData;
    }
}
