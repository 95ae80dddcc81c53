/*
 * Shows script text lines in a RecyclerView, with an optional header view before them and an
 * optional footer view after them, each as its own view type. setLines and setLinesWithTitle
 * replace the whole list and refresh every row; the title variant stores the title as the first
 * line. Item ids are simply positions, so an item's id changes when lines shift. Line holders are
 * inflated from a layout and take the current typeface when created, and the first one created is
 * kept in firstLineHolder.
 */
package zalrenix;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

import java.util.ArrayList;
import java.util.List;

public class ScriptLineAdapter extends RecyclerView.Adapter
{
    private final ArrayList<String> lines = new ArrayList<>();
    private View headerView;
    private View footerView;
    private Typeface typeface;
    private LineViewHolder firstLineHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindLineViewHolder((BaseScriptViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return createLineViewHolder(viewGroup, viewType);
    }

    public ScriptLineAdapter()
    {
        setHasStableIds(true);
    }

    public void setFooterView(View view)
    {
        footerView = view;
    }

    //1: 头部, 2: 尾部, 3: 台词行
    public int getItemViewType(int i)
    {
        int result;
        // The header takes position 0 and the footer the last position, each only when set.
        // Example: a header, a footer and 3 lines give 5 items: header at 0, lines at 1-3, footer
        // at 4.
        if (i == 0 && headerView != null)
        {
            result = 1;
        }
        else if (i == getItemCount() - 1 && footerView != null)
        {
            result = 2;
        }
        else
        {
            result = 3;
        }

        return result;
    }

    public BaseScriptViewHolder createLineViewHolder(ViewGroup viewGroup, int viewType)
    {
        BaseScriptViewHolder viewHolder = null;

        switch (viewType)
        {
            case 1:
                viewHolder = new BaseScriptViewHolder(headerView);
                break;
            case 2:
                viewHolder = new BaseScriptViewHolder(footerView);
                break;
            case 3:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.radio_ugc_record_script_line_item, viewGroup, false);
                viewHolder = new LineViewHolder(view);
                // The typeface is applied only at creation, so holders built before it was set
                // keep their font.
                if (typeface != null)
                {
                    ((LineViewHolder) viewHolder).lineText.setTypeface(typeface);
                }
                // Only the first line holder ever created is kept, even after it is recycled and
                // bound to other positions.
                if (firstLineHolder == null)
                {
                    firstLineHolder = (LineViewHolder) viewHolder;
                }
                break;
        }
        return viewHolder;
    }

    public void bindLineViewHolder(BaseScriptViewHolder scriptViewHolder, int position)
    {
        int itemCount = getItemCount();
        // Positions outside 0 to itemCount-1 are ignored.
        if (position >= 0 && position < itemCount)
        {
            int viewType = getItemViewType(position);
            switch (viewType)
            {
                case 3:
                    String lineText = lines.get(position);
                    ((LineViewHolder) scriptViewHolder).lineText.setText(lineText);

                default:
                    break;
            }
        }
    }

    public int getItemCount()
    {
        // The count is the number of lines plus one for each of header and footer that is set.
        int lineCount = lines.size();
        if (headerView != null)
        {
            lineCount ++;
        }
        if (footerView != null)
        {
            lineCount ++;
        }

        return lineCount;
    }

    public void setLines(@NonNull List<String> lines)
    {
        this.lines.clear();
        this.lines.addAll(lines);
        notifyDataSetChanged();
    }

    public void setLinesWithTitle(String title, @NonNull List<String> lines)
    {
        this.lines.clear();
        // The title becomes an ordinary line at index 0 and is bound like the others.
        this.lines.add(title);
        this.lines.addAll(lines);
        notifyDataSetChanged();
    }

    public long getItemId(int position)
    {
        return (long) position;
    }

    static class BaseScriptViewHolder extends RecyclerView.ViewHolder
    {

        BaseScriptViewHolder(View view)
        {
            super(view);
        }
    }

    static class LineViewHolder extends BaseScriptViewHolder
    {
        TextView lineText;

        LineViewHolder(View view)
        {
            super(view);
            lineText = view.findViewById(R.id.line_text);
        }
    }
}
