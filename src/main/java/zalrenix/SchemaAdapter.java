/*
 * RecyclerView adapter for a list of SchemaEntry rows. Each row shows the entry's schema string
 * and hides its divider on the last row. A tap reports the row position and the entry's title to
 * the listener set through setOnItemClickListener.
 */
package zalrenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

import java.util.List;

public class SchemaAdapter
    extends RecyclerView.Adapter<SchemaAdapter.SchemaViewHolder>
{
    private Context context;

    private List<SchemaEntry> items;

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }

    public SchemaAdapter(Context context, List<SchemaEntry> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public SchemaViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates with the application context against the parent without attaching, leaving
        // attachment to the RecyclerView.
        View view = LayoutInflater.from(context.getApplicationContext())
                                  .inflate(R.layout.radio_schema_test_item, parent, false);
        return new SchemaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchemaViewHolder holder, int position)
    {
        holder.titleView.setText(items.get(position).getSchema());

        // Divider visibility is set both ways because a recycled holder may still carry GONE from
        // an earlier last-row binding.
        if (position == getItemCount() - 1)
        {
            holder.dividerView.setVisibility(View.GONE);
        }
        else
        {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // The row displays getSchema, but the click passes getTitle. The listener must be set
        // before any tap, as it is called without a null check.
        holder.titleView.setOnClickListener((v) -> {
            listener.onItemClick(position, items.get(position).getTitle());
        });
    }

    @Override
    public int getItemCount()
    {
        // A null or empty list counts as zero rows, so the adapter can be built before items
        // exist.
        return RadioUtil.isCollectionEmpty(items) ? 0 : items.size();
    }

    public static class SchemaViewHolder
        extends RecyclerView.ViewHolder
    {
        public final TextView titleView;
        public final View     dividerView;

        public SchemaViewHolder(View itemView)
        {
            super(itemView);
            titleView = ((TextView)itemView.findViewById(R.id.tv));
            dividerView = itemView.findViewById(R.id.schema_divider_line);
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(int position, String text);
    }
}
