package zalrenix;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Header rows come ahead of the adapter's data and shift its positions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseRecyclerAdapter2Test
{
    private static final class Holder extends RecyclerView.ViewHolder
    {
        Holder(View itemView)
        {
            super(itemView);
        }
    }

    /** A list of three rows bound under the old hook names. */
    private static final class RowsAdapter extends BaseRecyclerAdapter2<Holder>
    {
        final List<Integer> bound = new ArrayList<>();

        @Override
        public int getCount()
        {
            return 3;
        }

        @Override
        public int getViewType(int position)
        {
            return 7;
        }

        @Override
        public Holder onCreateHolder(ViewGroup parent, int viewType)
        {
            return new Holder(new View(parent.getContext()));
        }

        @Override
        public void onBindHolder(Holder holder, int position)
        {
            bound.add(position);
        }
    }

    @Test
    public void headerRowsComeBeforeDataAndShiftPositions()
    {
        RowsAdapter adapter = new RowsAdapter();
        adapter.addHeaderView((inflater, parent) -> new View(parent.getContext()), Integer.MIN_VALUE, null);
        adapter.setLoadMoreEnabled(true);
        assertEquals(1, adapter.getHeaderCount());
        assertEquals(5, adapter.getItemCount());
        assertEquals(Integer.MIN_VALUE, adapter.getItemViewType(0));
        assertEquals(7, adapter.getItemViewType(1));

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(parent, Integer.MIN_VALUE);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 7);
        adapter.onBindViewHolder(header, 0);
        adapter.onBindViewHolder(row, 3);
        assertEquals(1, adapter.bound.size());
        assertEquals(2, (int) adapter.bound.get(0));
    }
}
