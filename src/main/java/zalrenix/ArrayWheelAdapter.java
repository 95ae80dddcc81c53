/*
 * Presents a list as wheel items: an item's text is its toString, an index outside the list yields
 * null, and the maximum length is the fixed value given at construction.
 */
package zalrenix;

import java.util.ArrayList;

public class ArrayWheelAdapter<T> implements WheelAdapter
{
    private ArrayList<T> items;
    private int maxLength;

    public ArrayWheelAdapter(ArrayList<T> items, int maxLength)
    {
        this.items = items;
        this.maxLength = maxLength;
    }

    @Override
    public String getItem(int index)
    {
        if (index >= 0 && index < items.size())
        {
            return items.get(index).toString();
        }
        return null;
    }

    @Override
    public int getItemsCount()
    {
        return items.size();
    }

    @Override
    public int getMaxLength()
    {
        return maxLength;
    }
}
