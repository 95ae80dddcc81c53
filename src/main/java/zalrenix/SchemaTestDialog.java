/*
 * Shows a cancelable AlertDialog listing SchemaEntry items in a RecyclerView. The dialog and its
 * adapter are built once in the constructor, so show and dismiss only toggle that same dialog.
 * Tapping a row forwards its position and title to the OnSchemaClickListener and then closes the
 * dialog.
 */
package zalrenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

import java.util.List;

public class SchemaTestDialog
{
    private List<SchemaEntry> items;

    private Context context;

    private OnSchemaClickListener listener;

    private AlertDialog         dialog;

    public SchemaTestDialog(Context context, List<SchemaEntry> items, OnSchemaClickListener listener)
    {
        this.context = context;
        this.items = items;
        this.listener = listener;
        buildDialog(context);
    }

    private void buildDialog(Context context)
    {
        // Inflated with no parent because AlertDialog.Builder.setView places the view itself.
        View dialogView = LayoutInflater.from(this.context)
                                        .inflate(R.layout.radio_schema_test_dialog_layout, null);

        dialog = new AlertDialog.Builder(context).setCancelable(true).setView(dialogView).create();

        RecyclerView recyclerView = (RecyclerView)dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));

        SchemaAdapter adapter = new SchemaAdapter(this.context, this.items);
        adapter.setOnItemClickListener(new SchemaAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position, String text)
            {
                // The listener is optional; the dialog is dismissed after a tap whether or not one
                // was given.
                if (listener != null)
                {
                    listener.onSchemaClick(position, text);
                }
                dialog.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);
    }

    public void show()
    {
        dialog.show();
    }

    private boolean isShowing()
    {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss()
    {
        // Calling dismiss when the dialog is not on screen does nothing.
        if (isShowing())
        {
            dialog.dismiss();
        }
    }

    public interface OnSchemaClickListener
    {
        void onSchemaClick(int position, String text);
    }
}
