/*
 * List adapter for at most one title row, used as a section header. One of the setters stores the
 * title, optional subtitle, click listener and background flag, then refreshes. getView writes
 * them into a reusable title binding kept in the view's tag.
 */
package zalrenix;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class TextItemAdapter extends BaseAdapter
{
    protected final RadioBaseFragment fragment;
    protected final Context context;
    protected final LayoutInflater inflater;

    private String title;
    private String subtitle;
    private boolean showBackground = false;
    private View.OnClickListener clickListener;

    public TextItemAdapter(RadioBaseFragment fragment)
    {
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.inflater = LayoutInflater.from(this.context);
    }

    public int getCount()
    {
        // A null title hides the row. Any non-null title, even an empty one, shows it.
        return title == null ? 0 : 1;
    }

    public Object getItem(int position)
    {
        // There is only one item, so the position is ignored.
        return title;
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        IconTextBaseBinding binding;
        View titleView;
        if (convertView == null)
        {
            binding = CommonViewInflater.getTitleView(fragment, parent);
            titleView = binding.getRoot();
            // Keeping the binding in the tag lets recycled views skip inflating.
            titleView.setTag(binding);
        }
        else
        {
            titleView = convertView;
            binding = (IconTextBaseBinding) titleView.getTag();
        }

        StyleTitleViewModel vm = binding.getViewModel();
        vm.title.set(title);
        vm.subtitle.set(subtitle);
        // The row is clickable only when a subtitle is present.
        vm.clickable.set(!TextUtils.isEmpty(subtitle));
        vm.titleColor.set(DisplayUtils.DP_10);
        vm.setClickListener(clickListener);
        binding.executePendingBindings();
        if (this.showBackground)
        {
            titleView.setBackground(ThemeUtils.getAttrDrawable(context, R.attr.skin_bg_anchor_album));
        }
        else
        {
            // The background is cleared explicitly, so a recycled view does not keep it from an
            // earlier bind.
            titleView.setBackground(null);
        }
        return titleView;
    }

    public void setTitle(String title)
    {
        setTitleAndBackground(title, false);
    }

    public void setTitleAndBackground(String title, boolean showBackground)
    {
        setItem(title, null, null, showBackground);
    }

    public void setTitleAndClick(String title, String subtitle, View.OnClickListener listener)
    {
        setItem(title, subtitle, listener, false);
    }

    /**
     * All four fields are replaced on each call. So setTitle and setTitleAndBackground also clear
     * any earlier subtitle and listener.
     */
    public void setItem(String title, String subtitle, View.OnClickListener listener, boolean showBackground)
    {
        this.clickListener = listener;
        this.title = title;
        this.subtitle = subtitle;
        this.showBackground = showBackground;
        this.notifyDataSetChanged();
    }

    public boolean hasClickListener()
    {
        return clickListener != null;
    }
}
