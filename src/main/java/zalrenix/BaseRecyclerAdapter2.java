package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView adapter with header rows above the data rows and, when enabled, one load-more
 * footer row below them. Subclasses see data positions only (adapter position minus
 * getHeaderCount()); the footer's view coming on screen calls onViewAttachedToWindow(View). The data hooks go by several names in the
 * subclasses; each default hands on to the next name, so a subclass overrides whichever one it
 * uses: create, bind, count, view type, recycled.
 */
public abstract class BaseRecyclerAdapter2<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /** Builds a header row's view. */
    public interface HeaderCreator
    {
        View create(LayoutInflater inflater, ViewGroup parent);
    }

    private static final class Header
    {
        final HeaderCreator creator;
        final int viewType;
        final Object data;
        HeaderBinder binder;

        Header(HeaderCreator creator, int viewType, Object data)
        {
            this.creator = creator;
            this.viewType = viewType;
            this.data = data;
        }
    }

    /** Fills a header row's view each time it is bound. */
    public interface HeaderBinder
    {
        void bind(View view);
    }

    private static final class HeaderHolder extends RecyclerView.ViewHolder
    {
        HeaderHolder(View itemView)
        {
            super(itemView);
        }
    }

    private static final int TYPE_FOOTER = Integer.MAX_VALUE;

    private final ArrayList<Header> headers = new ArrayList<>();

    /** Extra rows below the data rows (above the load-more footer), keyed by their view type. */
    private final ArrayList<Header> extras = new ArrayList<>();

    private boolean footerEnabled;

    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView)
    {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /** The RecyclerView this adapter is attached to, or null. */
    public RecyclerView getRecyclerView()
    {
        return recyclerView;
    }

    /** Adds a header row below the present ones; viewType must differ from the data rows' types. */
    public void addHeaderView(HeaderCreator creator, int viewType, Object data)
    {
        headers.add(new Header(creator, viewType, data));
        notifyItemInserted(headers.size() - 1);
    }

    public int getHeaderCount()
    {
        return headers.size();
    }

    public boolean containsHeader(int viewType)
    {
        for (Header header : headers)
        {
            if (header.viewType == viewType)
            {
                return true;
            }
        }
        return false;
    }

    /** Position of the header row of viewType, or -1 when there is none. */
    public int indexOfHeader(int viewType)
    {
        for (int i = 0; i < headers.size(); i++)
        {
            if (headers.get(i).viewType == viewType)
            {
                return i;
            }
        }
        return -1;
    }

    public void addHeader(kotlin.jvm.functions.Function2<LayoutInflater, ViewGroup, View> creator, int viewType, Object data)
    {
        addHeaderView(creator::invoke, viewType, data);
    }

    /** Inserts a header row at index among the headers; binder (may be null) fills its view on each bind. */
    public void addHeaderAt(kotlin.jvm.functions.Function2<LayoutInflater, ViewGroup, View> creator, int viewType, HeaderBinder binder, int index)
    {
        Header header = new Header(creator::invoke, viewType, null);
        header.binder = binder;
        headers.add(index, header);
        notifyItemInserted(index);
    }

    public void removeHeader(int viewType)
    {
        for (int i = 0; i < headers.size(); i++)
        {
            if (headers.get(i).viewType == viewType)
            {
                headers.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /** Footer rows are the extra rows below the data rows. */
    public int getFooterCount()
    {
        return extras.size();
    }

    public void addFooter(kotlin.jvm.functions.Function2<LayoutInflater, ViewGroup, View> creator, int viewType, Object data)
    {
        addExtraView(creator, viewType, data);
    }

    public void removeFooter(int viewType)
    {
        removeExtraView(viewType);
    }

    /** Adds an extra row below the data rows; viewType keys it for hasExtraView / removeExtraView. */
    public void addExtraView(kotlin.jvm.functions.Function2<LayoutInflater, ViewGroup, View> creator, int viewType, Object data)
    {
        extras.add(new Header(creator::invoke, viewType, data));
        notifyItemInserted(headers.size() + getDataItemCount() + extras.size() - 1);
    }

    public boolean hasExtraView(int viewType)
    {
        for (Header extra : extras)
        {
            if (extra.viewType == viewType)
            {
                return true;
            }
        }
        return false;
    }

    public void removeExtraView(int viewType)
    {
        for (int i = 0; i < extras.size(); i++)
        {
            if (extras.get(i).viewType == viewType)
            {
                extras.remove(i);
                notifyItemRemoved(headers.size() + getDataItemCount() + i);
                return;
            }
        }
    }

    /** Shows or hides the load-more footer row (hidden at first). */
    public void setFooterEnabled(boolean enabled)
    {
        if (footerEnabled != enabled)
        {
            footerEnabled = enabled;
            int position = headers.size() + getDataItemCount() + extras.size();
            if (enabled)
            {
                notifyItemInserted(position);
            }
            else
            {
                notifyItemRemoved(position);
            }
        }
    }

    public void setLoadMoreEnabled(boolean enabled)
    {
        setFooterEnabled(enabled);
    }

    private Header headerOfType(int viewType)
    {
        for (Header header : headers)
        {
            if (header.viewType == viewType)
            {
                return header;
            }
        }
        for (Header extra : extras)
        {
            if (extra.viewType == viewType)
            {
                return extra;
            }
        }
        return null;
    }

    @Override
    public int getItemCount()
    {
        return headers.size() + getDataItemCount() + extras.size() + (footerEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position < headers.size())
        {
            return headers.get(position).viewType;
        }
        if (footerEnabled && position == getItemCount() - 1)
        {
            return TYPE_FOOTER;
        }
        int extra = position - headers.size() - getDataItemCount();
        if (extra >= 0)
        {
            return extras.get(extra).viewType;
        }
        return getDataItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        Header header = headerOfType(viewType);
        if (header != null)
        {
            View view = header.creator.create(LayoutInflater.from(parent.getContext()), parent);
            view.setTag(header.data);
            return new HeaderHolder(view);
        }
        if (viewType == TYPE_FOOTER)
        {
            return new HeaderHolder(new ProgressBar(parent.getContext()));
        }
        return onCreateDataViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (!(holder instanceof HeaderHolder))
        {
            onBindDataViewHolder((VH) holder, position - headers.size());
        }
        else if (position < headers.size() && headers.get(position).binder != null)
        {
            headers.get(position).binder.bind(holder.itemView);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder)
    {
        super.onViewRecycled(holder);
        if (!(holder instanceof HeaderHolder))
        {
            onDataViewRecycled((VH) holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder)
    {
        super.onViewAttachedToWindow(holder);
        if (!(holder instanceof HeaderHolder))
        {
            onDataViewAttachedToWindow((VH) holder);
        }
        else if (holder.getItemViewType() == TYPE_FOOTER)
        {
            onViewAttachedToWindow(holder.itemView);
        }
    }

    /** The load-more footer came on screen. */
    public void onViewAttachedToWindow(View footerView)
    {
        onViewAttached(footerView);
    }

    public void onViewAttached(View footerView)
    {
    }

    // ---- create ----

    public VH onCreateDataViewHolder(ViewGroup parent, int viewType)
    {
        return doCreateViewHolder(parent, viewType);
    }

    public VH doCreateViewHolder(ViewGroup parent, int viewType)
    {
        return onCreateContentViewHolder(parent, viewType);
    }

    public VH onCreateContentViewHolder(ViewGroup parent, int viewType)
    {
        return onCreateItemViewHolder(parent, viewType);
    }

    public VH onCreateItemViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    public VH createHolder(ViewGroup parent, int viewType)
    {
        return onCreateHolder(parent, viewType);
    }

    public VH onCreateHolder(ViewGroup parent, int viewType)
    {
        throw new IllegalStateException(getClass().getName() + " creates no holder for type " + viewType);
    }

    // ---- bind (position among the data rows) ----

    public void onBindDataViewHolder(VH holder, int position)
    {
        doBindViewHolder(holder, position);
    }

    public void doBindViewHolder(VH holder, int position)
    {
        onBindContentViewHolder(holder, position);
    }

    public void onBindContentViewHolder(VH holder, int position)
    {
        onBindItemViewHolder(holder, position);
    }

    public void onBindItemViewHolder(VH holder, int position)
    {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(VH holder, int position)
    {
        bindHolder(holder, position);
    }

    public void bindHolder(VH holder, int position)
    {
        bindItem(holder, position);
    }

    public void bindItem(VH holder, int position)
    {
        onBindHolder(holder, position);
    }

    public void onBindHolder(VH holder, int position)
    {
    }

    // ---- count of data rows ----

    public int getDataItemCount()
    {
        return doGetItemCount();
    }

    public int doGetItemCount()
    {
        return getContentItemCount();
    }

    public int getContentItemCount()
    {
        return getDataCount();
    }

    public int getDataCount()
    {
        return getItemCount2();
    }

    public int getItemCount2()
    {
        return getItemCount3();
    }

    public int getItemCount3()
    {
        return getCount();
    }

    public int getCount()
    {
        return 0;
    }

    // ---- view type of a data row ----

    public int getDataItemViewType(int position)
    {
        return doGetItemViewType(position);
    }

    public int doGetItemViewType(int position)
    {
        return getContentItemViewType(position);
    }

    public int getContentItemViewType(int position)
    {
        return getContentViewType(position);
    }

    public int getContentViewType(int position)
    {
        return getItemType(position);
    }

    public int getItemType(int position)
    {
        return getViewType(position);
    }

    public int getViewType(int position)
    {
        return 0;
    }

    // ---- a data row's holder was recycled / attached ----

    public void onDataViewRecycled(VH holder)
    {
        handleContentViewHolder(holder);
    }

    public void handleContentViewHolder(VH holder)
    {
        onItemViewRecycled(holder);
    }

    public void onItemViewRecycled(VH holder)
    {
        recycleHolder(holder);
    }

    public void recycleHolder(VH holder)
    {
        releaseHolder(holder);
    }

    public void releaseHolder(VH holder)
    {
    }

    public void onDataViewAttachedToWindow(VH holder)
    {
    }
}
