/*
 * Splits a list of keywords into rows that fit the screen width, measuring each item's text with a
 * Paint and adding fixed paddings and margins. The constructor reads all dimensions once from
 * resources, and layoutLines rebuilds the rows. getLines returns the same list object that the
 * next layoutLines call clears and refills. Only HotWord and String items are measured; any other
 * item counts as zero width.
 */
package zalrenix;

import EVBEBEX.HotWord;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.tencent.radio.R;

import java.util.ArrayList;
import java.util.List;

/**按屏幕宽度把关键词分行排版*/
public class KeyWordFlowLayout<T>
{
    /**
     * Each inner list is one row, with items in input order; layoutLines stops adding rows once
     * maxLines is reached.
     */
    private List<ArrayList<T>> lines;
    private int maxLines;           //最多行数
    private int screenWidth;        //屏幕宽度

    private int linePaddingLeft, linePaddingRight; //行内边距
    private int itemPaddingStart, itemMarginStart;  //元素左侧的内外边距
    private int itemPaddingEnd, itemMarginEnd;      //元素右侧的内外边距

    private Paint textPaint;        //测量文本长度的画笔

    public KeyWordFlowLayout(@NonNull Context ctx, int maxLines)
    {
        lines = new ArrayList<>();
        initDimensions(ctx);
        this.maxLines = maxLines;
    }

    /**初始化排版中使用的到的尺寸变量*/
    private void initDimensions(@NonNull Context ctx)
    {
        Resources resources = ctx.getResources();
        screenWidth = resources.getDisplayMetrics().widthPixels;
        linePaddingLeft = resources.getDimensionPixelSize(R.dimen.search_key_word_line_padding_left);
        linePaddingRight = resources.getDimensionPixelSize(R.dimen.search_key_word_line_padding_right);
        itemPaddingStart = resources.getDimensionPixelSize(R.dimen.search_key_word_padding_left_right);
        itemPaddingEnd = resources.getDimensionPixelSize(R.dimen.search_key_word_padding_left_right);;
        itemMarginStart = resources.getDimensionPixelSize(R.dimen.search_key_word_margin_left);
        itemMarginEnd = resources.getDimensionPixelSize(R.dimen.search_key_word_margin_right);

        textPaint = new Paint();
        textPaint.setTextSize(resources.getDimensionPixelSize(R.dimen.search_key_word_text_size));
    }

    /**执行排版*/
    public void layoutLines(List<T> list)
    {
        // Clearing happens before the null check, so a null list leaves no rows.
        lines.clear();
        if (list == null)
            return;

        int lineWidth = 0, size = list.size();

        int i = 0;
        ArrayList<T> lineItems = null;
        while (i < size)
        {
            if (lineItems == null)
            {
                // 开始一行
                lineItems = new ArrayList<>();
                // The width available to each row is the screen width minus the row's left and
                // right padding.
                lineWidth = screenWidth - linePaddingLeft - linePaddingRight;
            }

            // 元素除文本外占用的宽度: 内外边距
            int itemOccupyWidth = itemPaddingStart + itemPaddingEnd + itemMarginStart + itemMarginEnd;

            T item = list.get(i);
            int childViewWidth = 0;
            if(item instanceof HotWord)
            {
                childViewWidth = (int) (textPaint.measureText(((HotWord)item).text) + itemOccupyWidth);
            }
            else if(item instanceof String)
            {
                childViewWidth = (int) (textPaint.measureText((String) item) + itemOccupyWidth);
            }

            // An item that does not fit is not added and i stays put, but only when the row
            // already holds something. The first item on a row is always placed even if it is
            // wider than the row, so the loop cannot stall on an oversized item.
            if (childViewWidth > lineWidth && RadioUtil.getCollectionSize(lineItems) != 0)
            {
                // 这一行没放下,跳过,进入下一行尝试
            }

            else
            {
                // 这一行放得下或者这是这一行的第一个数,那就加入进去
                lineItems.add(item);
                ++i;
            }
            // Width is subtracted even for a skipped item. This drives lineWidth below zero and
            // forces the row to close below, so the same item is retried on a fresh row. Example:
            // with a row width of 1000 and item widths 600 and 500, the first item leaves 400. The
            // second is skipped, 400 - 500 closes the row, and the 500 item then starts the next
            // row.
            lineWidth -= childViewWidth;
            // A row also closes when exactly zero width remains or when the last item has been
            // placed.
            if(lineWidth > 0 && i != size){
                // 这行还有剩余,继续分配这一行给下一个数
            } else {
                // 这行已经放不下了或者i已经到头了
                lines.add(lineItems);
                // Once maxLines rows exist, the remaining items are dropped. A maxLines of zero or
                // less still yields one row, because the check runs after the row is added.
                if (lines.size() >= maxLines)
                    break;
                lineItems = null;
            }
        }
    }

    public void setMaxLines(int maxLines)
    {
        this.maxLines = maxLines;
    }

    public List<ArrayList<T>> getLines()
    {
        return lines;
    }

    public int getItemPaddingStart()
    {
        return itemPaddingStart;
    }

    public int getItemPaddingEnd()
    {
        return itemPaddingEnd;
    }
}
