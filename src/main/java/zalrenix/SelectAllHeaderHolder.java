/*
 * Wires the header row of an editable list. Tapping the header layout forwards to the select-all
 * view, which flips its own selected state and then calls the select-all listener. Tapping the
 * header text calls the header listener with the select-all view. Both listeners are read at click
 * time, so they can be set after construction.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import com.tencent.radio.R;

public class SelectAllHeaderHolder
{
    private View headerLayout;
    private TextView headerText;
    private View selectAllView;
    private View.OnClickListener selectAllListener;

    private View.OnClickListener headerClickListener;

    public void setSelectAllListener(View.OnClickListener listener)
    {
        this.selectAllListener = listener;
    }

    public void setHeaderClickListener(View.OnClickListener listener)
    {
        headerClickListener = listener;
    }

    public SelectAllHeaderHolder(View root)
    {
        headerLayout = root.findViewById(R.id.radio_edit_header_layout);
        selectAllView = root.findViewById(R.id.radio_local_select_all);
        headerLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Uses performClick so a header tap goes through the same toggle-and-notify path
                // as tapping the select-all view.
                selectAllView.performClick();
            }
        });

        selectAllView.setSelected(false);
        headerText = (TextView) root.findViewById(R.id.radio_local_select_listener);
        selectAllView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The state is flipped before the callback, so the listener can read the new state
                // from isSelected.
                selectAllView.setSelected(!selectAllView.isSelected());
                if (selectAllListener != null)
                {
                    selectAllListener.onClick(selectAllView);
                }
            }
        });

        headerText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (headerClickListener != null)
                {
                    headerClickListener.onClick(selectAllView);
                }
            }
        });

    }

    public void show()
    {
        headerLayout.setVisibility(View.VISIBLE);
        // Resets the select-all view to unselected without calling the select-all listener.
        selectAllView.setSelected(false);
    }

    public void setSelected(boolean selected)
    {
        // Changes the header layout's selected state only; the select-all view keeps its own
        // state.
        headerLayout.setSelected(selected);
    }

}
