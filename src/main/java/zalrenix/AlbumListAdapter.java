package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.AlbumInfo;
import EVBEBEX.PictureLeftTextRightStyle;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/**
 * 专辑列表适配器：栏目专辑（sourceType 1）或用户作品专辑（2、3）。行的绑定沿用 ProfileProductAlbumAdapter，
 * 点击和曝光另外通知 ItemListener。另带三行专辑面板用的前三行视图模型（bindAlbums）。
 */
public class AlbumListAdapter extends ProfileProductAlbumAdapter
{
    private final int sourceType;
    private String columnId;
    private ItemListener itemListener;
    private final AlbumItemViewModel[] rows = new AlbumItemViewModel[3];

    public AlbumListAdapter(RadioBaseFragment fragment)
    {
        this(fragment, 0);
    }

    public AlbumListAdapter(RadioBaseFragment fragment, int sourceType)
    {
        super(fragment);
        this.sourceType = sourceType;
    }

    public void setColumnId(String columnId)
    {
        this.columnId = columnId;
    }

    public void setItemListener(ItemListener itemListener)
    {
        this.itemListener = itemListener;
    }

    /**
     * 以专辑列表替换全部行（每个专辑作为 type 1 的条目）
     */
    public void setAlbums(@Nullable ArrayList<Album> albums)
    {
        ArrayList<AlbumCollectionItem> items = new ArrayList<>();
        if (albums != null) {
            for (Album album : albums) {
                if (album != null) {
                    items.add(AlbumCollectionHelper.toCollectionItem(new AlbumInfo(album)));
                }
            }
        }
        setData(items);
    }

    /**
     * 按专辑 ID 查找行，找不到返回 null
     */
    @Nullable
    public ItemData findItem(String albumId)
    {
        for (AlbumCollectionItem item : getData()) {
            if (matches(item, albumId)) {
                return new ItemData(item);
            }
        }
        return null;
    }

    /**
     * 删除专辑 ID 相同的行，返回是否删除了
     */
    public boolean removeAlbum(String albumId)
    {
        boolean removed = false;
        for (Iterator<AlbumCollectionItem> it = getData().iterator(); it.hasNext(); ) {
            if (matches(it.next(), albumId)) {
                it.remove();
                removed = true;
            }
        }
        if (removed) {
            notifyDataSetChanged();
        }
        return removed;
    }

    private static boolean matches(AlbumCollectionItem item, String albumId)
    {
        return item != null && item.albumInfo != null && item.albumInfo.album != null
                && !TextUtils.isEmpty(albumId) && TextUtils.equals(item.albumInfo.album.albumID, albumId);
    }

    @Override
    protected void bindItem(AlbumItemViewModel viewModel, int position, boolean isLast)
    {
        super.bindItem(viewModel, position, isLast);
        final AlbumCollectionItem item = getAlbumItem(position);
        if (item != null && itemListener != null) {
            final View.OnClickListener open = viewModel.clickListener;
            viewModel.setClickListener(v -> {
                itemListener.onItemClicked(item);
                if (open != null) {
                    open.onClick(v);
                }
            });
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = super.getView(position, convertView, parent);
        AlbumCollectionItem item = getAlbumItem(position);
        if (item != null && itemListener != null) {
            itemListener.onItemExposed(item);
        }
        return view;
    }

    /**
     * 三行专辑面板：最多取前三个，空位隐藏
     */
    public void bindAlbums(@Nullable List<Pair<AlbumInfo, PictureLeftTextRightStyle>> albums)
    {
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] == null) {
                rows[i] = new AlbumItemViewModel(fragment);
            }
            AlbumItemViewModel row = rows[i];
            row.onStart4();
            if (albums != null && i < albums.size()) {
                final AlbumInfo info = albums.get(i).getFirst();
                row.bindStyle(albums.get(i).getSecond());
                row.setClickListener(v -> CommonViewUtils.openAlbumDetail(fragment, info));
                row.itemVisibility.set(View.VISIBLE);
            } else {
                row.itemVisibility.set(View.GONE);
            }
        }
    }

    private androidx.recyclerview.widget.RecyclerView.Adapter<?> recyclerAdapter;

    /**
     * 同一批行给 RecyclerView 用（每行仍由 getView 生成，数据变化时一并通知）
     */
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> asRecyclerAdapter()
    {
        if (recyclerAdapter == null) {
            final androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> wrapper =
                    new androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
                {
                    android.widget.FrameLayout frame = new android.widget.FrameLayout(parent.getContext());
                    frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return new androidx.recyclerview.widget.RecyclerView.ViewHolder(frame) { };
                }

                @Override
                public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
                {
                    ViewGroup frame = (ViewGroup) holder.itemView;
                    View old = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
                    View row = getView(position, old, frame);
                    if (row != old) {
                        frame.removeAllViews();
                        frame.addView(row);
                    }
                }

                @Override
                public int getItemCount()
                {
                    return getCount();
                }
            };
            registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged()
                {
                    wrapper.notifyDataSetChanged();
                }
            });
            recyclerAdapter = wrapper;
        }
        return recyclerAdapter;
    }

    public AlbumItemViewModel getFirstItem()
    {
        return rows[0];
    }

    public AlbumItemViewModel getSecondItem()
    {
        return rows[1];
    }

    public AlbumItemViewModel getThirdItem()
    {
        return rows[2];
    }

    public interface ItemListener
    {
        void onItemClicked(@NonNull AlbumCollectionItem collectionItem);

        void onItemExposed(@NonNull AlbumCollectionItem collectionItem);
    }

    /**
     * 一行的数据（条目本身，修改后 notifyDataSetChanged 即可刷新）
     */
    public static class ItemData
    {
        public final AlbumCollectionItem collectionItem;

        ItemData(AlbumCollectionItem collectionItem)
        {
            this.collectionItem = collectionItem;
        }
    }
}
