/*
 * Finds which visible RecyclerView child spans the list's horizontal or vertical center by
 * comparing on-screen coordinates. The find and position methods scan children in layout order and
 * return the first one for which isCenterXInside or isCenterYInside is true. Both axes share the
 * same scan-and-test pattern.
 */
package zalrenix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHelper
{
    /**
     * 获取recyclerView的可见子view中x坐标在中心的子view
     * @return 符合要求的view找到就返回,找不到返回null
     */
    public static View findChildAtCenterX(RecyclerView recyclerView)
    {
        int childCount = recyclerView.getChildCount();
        // getChildCount counts attached child views, so with none the method returns null at once.
        if (childCount <= 0)
        {
            return null;
        }

        for (int i = 0; i < childCount; i++)
        {
            View child = recyclerView.getChildAt(i);
            if (isCenterXInside(recyclerView, child))
            {
                return child;
            }
        }
        return null;
    }

    /**
     * 获取recyclerView的可见子view中x坐标在中心的子view的item位置
     * @return 位于中间的item位置, 如果找不到返回childCount
     */
    public static int getCenterXPosition(RecyclerView recyclerView)
    {
        int childCount = recyclerView.getChildCount();
        if (childCount <= 0)
        {
            // This returns 0 or less here, since it is childCount itself. When no child matches,
            // the not-found value is also childCount, which a caller must not mistake for a real
            // adapter position.
            return childCount;
        }

        for (int i = 0; i < childCount; i++)
        {
            View child = recyclerView.getChildAt(i);
            if (isCenterXInside(recyclerView, child))
            {
                // A matching child whose adapter position is not known yields
                // RecyclerView.NO_POSITION from getChildAdapterPosition.
                return recyclerView.getChildAdapterPosition(child);
            }
        }
        return childCount;
    }

    /**
     * 获取recyclerView的可见子view中y坐标在中心的子view
     * @return 符合要求的view找到就返回,找不到返回null
     */
    public static View findChildAtCenterY(RecyclerView recyclerView)
    {
        int childCount = recyclerView.getChildCount();
        if (childCount <= 0)
        {
            return null;
        }

        for (int i = 0; i < childCount; i++)
        {
            View child = recyclerView.getChildAt(i);
            if (isCenterYInside(recyclerView, child))
            {
                return child;
            }
        }
        return null;
    }

    /**
     * 获取recyclerView的可见子view中y坐标在中心的子view的item位置
     * @return 位于中间的item位置, 如果找不到返回childCount
     */
    public static int getCenterYPosition(RecyclerView recyclerView)
    {
        int childCount = recyclerView.getChildCount();
        if (childCount <= 0)
        {
            return childCount;
        }

        for (int i = 0; i < childCount; i++)
        {
            View child = recyclerView.getChildAt(i);
            if (isCenterYInside(recyclerView, child))
            {
                return recyclerView.getChildAdapterPosition(child);
            }
        }
        return childCount;
    }

    public static boolean isCenterXInside(RecyclerView recyclerView, View child)
    {
        boolean containsItemView = false;
        int childCount = recyclerView.getChildCount();
        int[] rvPosition = new int[2];
        int[] childPosition = new int[2];
        recyclerView.getLocationOnScreen(rvPosition);
        // For example, a list at screen x 100 with width 400 has its center at 300. A child at x
        // 250 with width 100 spans 250 to 350, so it matches. Both edges are inclusive, so when
        // one child ends exactly at the center and the next starts there, the earlier child in the
        // scan wins. Integer division puts the center of a 401-wide list at offset 200.
        int rvCenterXCoordinate = rvPosition[0] + recyclerView.getWidth()/2;


        if (childCount > 0)
        {
            child.getLocationOnScreen(childPosition);
            if (childPosition[0] <= rvCenterXCoordinate && (childPosition[0] + child.getWidth()) >= rvCenterXCoordinate)
            {
                containsItemView = true;
            }
        }

        return containsItemView;
    }

    public static boolean isCenterYInside(RecyclerView recyclerView, View child)
    {
        boolean containsItemView = false;
        int childCount = recyclerView.getChildCount();
        int[] rvPosition = new int[2];
        int[] childPosition = new int[2];
        recyclerView.getLocationOnScreen(rvPosition);
        // Applies the same test as isCenterXInside on the vertical axis, using screen y and
        // heights.
        int rvCenterYCoordinate = rvPosition[1] + recyclerView.getHeight()/2;


        if (childCount > 0)
        {
            child.getLocationOnScreen(childPosition);
            if (childPosition[1] <= rvCenterYCoordinate && (childPosition[1] + child.getHeight()) >= rvCenterYCoordinate)
            {
                containsItemView = true;
            }
        }

        return containsItemView;
    }
}
