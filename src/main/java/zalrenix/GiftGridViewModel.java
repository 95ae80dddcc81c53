/*
 * Holds the observable settings that a grid pager binds to: row and column counts, a transparent
 * empty icon, the adapter and the item click listener. The counts start at 2 by 2 and are changed
 * through setRowCount and setColumnCount; BaseSendGiftViewModel sets 2 rows and 4 columns.
 * selectedIndex and currentPage are exposed for binding but are not written here. setAdapter takes
 * a GiftListAdapter and stores it in a GridItemData field, so that adapter has to be a
 * GridItemData.
 */
package zalrenix;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.gridviewpager.ExtendGridViewPager;

public class GiftGridViewModel extends BaseViewModel{
    private ObservableInt rowCount = new ObservableInt(2);
    private ObservableInt columnCount = new ObservableInt(2);
    private ObservableInt selectedIndex = new ObservableInt();

    private ObservableInt currentPage = new ObservableInt();
    private ObservableField<Drawable> emptyIcon = new ObservableField<>(new ColorDrawable(Color.TRANSPARENT));
    private ObservableField<GridItemData> adapter = new ObservableField<>();
    private ObservableField<ExtendGridViewPager.OnItemClickListener> pageListener = new ObservableField<>();

    public GiftGridViewModel(RadioBaseFragment fragment) {
        super(fragment);
    }

    public ObservableInt getCurrentPage() {
        return currentPage;
    }

    public ObservableInt getSelectedIndex() {
        return selectedIndex;
    }

    public ObservableInt getColumnCount() {
        return columnCount;
    }

    public ObservableInt getRowCount() {
        return rowCount;
    }

    public ObservableField<Drawable> getEmptyIcon() {
        return emptyIcon;
    }

    public ObservableField<ExtendGridViewPager.OnItemClickListener> getPageListener() {
        return pageListener;
    }

    public ObservableField<GridItemData> getAdapter() {
        return adapter;
    }

    public void setRowCount(int rowCount) {
        this.rowCount.set(rowCount);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount.set(columnCount);
    }

    public void setPageListener(ExtendGridViewPager.OnItemClickListener listener) {
        pageListener.set(listener);
    }

    public void setAdapter(GiftListAdapter adapter) {
        this.adapter.set(adapter);
    }
}
