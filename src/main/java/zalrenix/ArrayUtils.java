package zalrenix;

import com.tencent.component.utils.ObjectUtils;

import java.util.Collection;
import java.util.Iterator;

/**
 * Linear-search helpers over arrays and collections. Search methods return -1 for a null array or
 * when nothing matches.
 */
public class ArrayUtils
{
    /**
     * Returns the first matching index, so duplicates after it are never reported.
     */
    public static <T> int indexOf(T[] array, T value)
    {
        if (array == null)
        {
            return -1;
        }
        for (int i = 0; i < array.length; i++)
        {
            if (ObjectUtils.isEqual(array[i], value))
            {
                return i;
            }
        }
        return -1;
    }

    public static int indexOf(int[] array, int value)
    {
        if (array == null)
        {
            return -1;
        }
        for (int i = 0; i < array.length; i++)
        {
            if (array[i] == value)
            {
                return i;
            }
        }
        return -1;
    }

    public static int indexOf(byte[] array, byte value)
    {
        if (array == null)
        {
            return -1;
        }
        for (int i = 0; i < array.length; i++)
        {
            if (array[i] == value)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null array counts as not containing the value.
     */
    public static <T> boolean contains(T[] array, T value)
    {
        return indexOf(array, value) != -1;
    }

    public static boolean contains(int[] array, int value)
    {
        return indexOf(array, value) != -1;
    }

    /**
     * Each element is unboxed, so a null element throws; the size read up front must match what
     * iteration yields.
     */
    public static int[] toIntArray(Collection<Integer> collection)
    {
        int[] values = new int[collection.size()];
        int index = 0;
        for (Iterator<Integer> it = collection.iterator(); it.hasNext(); index++)
        {
            values[index] = it.next().intValue();
        }
        return values;
    }
}
