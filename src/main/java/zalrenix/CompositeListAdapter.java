package zalrenix;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 把多个 ListAdapter 依次拼成一个列表：行号、view type 按添加顺序分段，任一分段数据变化时整体刷新。
 * 分段需在 setAdapter 之前全部加入（ListView 只在 setAdapter 时读取 view type 个数）。
 */
public class CompositeListAdapter extends BaseAdapter
{
    private final List<ListAdapter> adapters = new ArrayList<>();

    private final DataSetObserver sectionObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated()
        {
            notifyDataSetInvalidated();
        }
    };

    public void addAdapter(ListAdapter adapter)
    {
        adapters.add(adapter);
        adapter.registerDataSetObserver(sectionObserver);
        notifyDataSetChanged();
    }

    public void refresh()
    {
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        int count = 0;
        for (ListAdapter adapter : adapters)
        {
            count += adapter.getCount();
        }
        return count;
    }

    @Override
    public Object getItem(int position)
    {
        for (ListAdapter adapter : adapters)
        {
            int size = adapter.getCount();
            if (position < size)
            {
                return adapter.getItem(position);
            }
            position -= size;
        }
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        for (ListAdapter adapter : adapters)
        {
            int size = adapter.getCount();
            if (position < size)
            {
                return adapter.getItemId(position);
            }
            position -= size;
        }
        return -1;
    }

    @Override
    public int getViewTypeCount()
    {
        int count = 0;
        for (ListAdapter adapter : adapters)
        {
            count += adapter.getViewTypeCount();
        }
        return Math.max(count, 1);
    }

    @Override
    public int getItemViewType(int position)
    {
        int typeOffset = 0;
        for (ListAdapter adapter : adapters)
        {
            int size = adapter.getCount();
            if (position < size)
            {
                int type = adapter.getItemViewType(position);
                return type < 0 ? type : typeOffset + type;
            }
            position -= size;
            typeOffset += adapter.getViewTypeCount();
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        return false;
    }

    @Override
    public boolean isEnabled(int position)
    {
        for (ListAdapter adapter : adapters)
        {
            int size = adapter.getCount();
            if (position < size)
            {
                return adapter.isEnabled(position);
            }
            position -= size;
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        for (ListAdapter adapter : adapters)
        {
            int size = adapter.getCount();
            if (position < size)
            {
                return adapter.getView(position, convertView, parent);
            }
            position -= size;
        }
        return null;
    }
}
