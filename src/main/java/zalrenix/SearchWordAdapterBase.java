package zalrenix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.radio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays search words out in rows as wide as the screen allows, one adapter item a row. setData
 * does the layout with the row limit set at that time (no limit while expanded). With "more"
 * set, the last row ends with a more button. Word views have id search_word_text_view, carry
 * their word as tag and go to the click listener; a long press reports the word to the word
 * listener. Subclasses bind the words in getView with prepareWordViews and bindWordView.
 */
public abstract class SearchWordAdapterBase<T> extends BaseAdapter
{
    public interface OnWordClickListener<T>
    {
        void onWordClick(T word);
    }

    /** The views of the row that getView built last. */
    public static class ItemHolder
    {
        public final LinearLayout rowView;
        public final List<TextView> wordViews = new ArrayList<>();

        public ItemHolder(LinearLayout rowView)
        {
            this.rowView = rowView;
        }
    }

    protected final Context context;
    protected final View.OnClickListener clickListener;
    protected ItemHolder itemHolder;
    private final List<List<T>> rows = new ArrayList<>();
    private int maxRows;
    private boolean expanded;
    private boolean hasMore;
    private View.OnClickListener moreClickListener;
    private OnWordClickListener<T> wordClickListener;

    /**
     * @param maxRows the row limit until setMaxRows changes it
     */
    public SearchWordAdapterBase(Context context, View.OnClickListener clickListener, int maxRows)
    {
        this.context = context;
        this.clickListener = clickListener;
        this.maxRows = maxRows;
    }

    public void setOnMoreClickListener(View.OnClickListener listener)
    {
        moreClickListener = listener;
    }

    public void setOnWordClickListener(OnWordClickListener<T> listener)
    {
        wordClickListener = listener;
    }

    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }

    public void setHasMore(boolean hasMore)
    {
        this.hasMore = hasMore;
    }

    public void setMaxRows(int maxRows)
    {
        this.maxRows = maxRows;
    }

    public void setData(List<T> words)
    {
        rows.clear();
        if (words != null)
        {
            int available = DisplayUtils.getScreenWidth() - 2 * DisplayUtils.DP_15;
            TextView measurer = new TextView(context);
            List<T> row = new ArrayList<>();
            int used = 0;
            for (T word : words)
            {
                int width = (int) measurer.getPaint().measureText(getWordText(word)) + 2 * DisplayUtils.DP_10 + DisplayUtils.DP_8;
                if (!row.isEmpty() && used + width > available)
                {
                    if (!addRow(row))
                    {
                        row = null;
                        break;
                    }
                    row = new ArrayList<>();
                    used = 0;
                }
                row.add(word);
                used += width;
            }
            if (row != null && !row.isEmpty())
            {
                addRow(row);
            }
        }
        notifyDataSetChanged();
    }

    /** Adds a row while the limit allows; false once the limit is reached. */
    private boolean addRow(List<T> row)
    {
        if (!expanded && maxRows > 0 && rows.size() >= maxRows)
        {
            return false;
        }
        rows.add(row);
        return true;
    }

    public List<T> getRow(int position)
    {
        return position >= 0 && position < rows.size() ? rows.get(position) : null;
    }

    public List<T> getRowWords(int position)
    {
        return getRow(position);
    }

    @Override
    public int getCount()
    {
        return rows.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getRow(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Builds an empty row (with the more button on the last row when "more" is set) and makes it
     * the current itemHolder.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LinearLayout rowView = new LinearLayout(context);
        rowView.setOrientation(LinearLayout.HORIZONTAL);
        itemHolder = new ItemHolder(rowView);
        rowView.setTag(itemHolder);
        if (hasMore && position == rows.size() - 1)
        {
            TextView more = new TextView(context);
            more.setText(R.string.more);
            more.setPadding(DisplayUtils.DP_10, DisplayUtils.DP_5, DisplayUtils.DP_10, DisplayUtils.DP_5);
            more.setOnClickListener(moreClickListener);
            rowView.addView(more);
        }
        return rowView;
    }

    /**
     * Gives the holder one word view for each word of the row, ahead of the more button.
     *
     * @return the number of word views to bind
     */
    protected int prepareWordViews(List<T> words, ItemHolder holder)
    {
        while (holder.wordViews.size() < words.size())
        {
            TextView wordView = new TextView(context);
            wordView.setId(R.id.search_word_text_view);
            wordView.setSingleLine(true);
            wordView.setPadding(DisplayUtils.DP_10, DisplayUtils.DP_5, DisplayUtils.DP_10, DisplayUtils.DP_5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DisplayUtils.DP_8;
            holder.rowView.addView(wordView, holder.wordViews.size(), params);
            holder.wordViews.add(wordView);
        }
        return words.size();
    }

    protected void bindWordView(T word, TextView view, int backgroundRes, int textColor)
    {
        view.setText(getWordText(word));
        view.setTag(word);
        view.setBackgroundResource(backgroundRes);
        view.setTextColor(textColor);
        view.setOnClickListener(clickListener);
        view.setOnLongClickListener(v -> {
            OnWordClickListener<T> l = wordClickListener;
            if (l != null)
            {
                l.onWordClick(word);
            }
            return l != null;
        });
    }

    protected String getWordText(T word)
    {
        return String.valueOf(word);
    }
}
