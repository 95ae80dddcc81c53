/*
 * ListView adapter that flattens anchor column items into a list of User rows, each shown by a
 * recycled singer view model. setData replaces the rows and addData appends to them, but both
 * ignore null or empty input, so an empty page never clears old rows. getView binds the user at
 * the position and reports a sampled exposure event through one checker, built lazily from the
 * first parent it sees.
 */
package zalrenix;

import EVBEBEX.AnchorColumnItem;
import EVBEBEX.User;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class AnchorCategoryListAdapter extends BaseAdapter
{
    private RadioBaseFragment fragment;
    private ArrayList<User> users;
    private ListExposureReporter.AdapterViewChecker holder;

    public AnchorCategoryListAdapter(RadioBaseFragment fragment)
    {
        this.fragment = fragment;
        this.users = new ArrayList<>();
    }

    /**
     * Null or empty input leaves the current rows in place and skips notifyDataSetChanged.
     */
    public void setData(@Nullable ArrayList<AnchorColumnItem> anchorList)
    {
        if (RadioUtil.isCollectionEmpty(anchorList))
        {
            Logger.debug("AnchorCategoryListAdapter", "setData() empty");
        }
        else
        {
            Logger.debug("AnchorCategoryListAdapter", "setData() is executing, anchorList=" + anchorList.size());
            users.clear();
            collectUsers(users, anchorList);
            notifyDataSetChanged();
        }
    }

    public void addData(@Nullable ArrayList<AnchorColumnItem> anchorList)
    {
        if (RadioUtil.isCollectionEmpty(anchorList))
        {
            Logger.debug("AnchorCategoryListAdapter", "addData() empty");
        }
        else
        {
            Logger.debug("AnchorCategoryListAdapter", "addData() is executing, anchorList=" + anchorList.size());
            collectUsers(users, anchorList);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        AnchorStyleSingerVerticalViewModel viewModel;
        // A new view stores its view model in its tag, and the else branch reads it back when a
        // view is recycled.
        if (convertView == null)
        {
            AnchorCardBaseBinding binding = CommonViewInflater.createSingerVerticalView(fragment, null);
            viewModel = (AnchorStyleSingerVerticalViewModel) binding.getViewModel();
            convertView = binding.getRoot();
            convertView.setTag(viewModel);
        }
        else
        {
            viewModel = (AnchorStyleSingerVerticalViewModel) convertView.getTag();
        }
        // An out-of-range position yields null, and the view is then returned with whatever it
        // showed before.
        final User anchor = getUser(position);
        if (anchor != null)
        {
            String trace = "1107";
            viewModel.bindUser(anchor,trace);
            AnchorReporter.reportSampledEvent(anchor.uid, anchor.hashCode(), getHolder(parent), position,trace);
        }
        else
        {
            Logger.debug("AnchorCategoryListAdapter", "user is null");
        }
        return convertView;
    }

    @Override
    public int getCount()
    {
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getUser(position);
    }

    public User getUser(int position)
    {
        // Bounds-checked: negative or too-large positions give null instead of throwing.
        return (position < 0 || users == null || position >= users.size()) ? null : users.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so they change whenever rows are replaced.
        return position;
    }

    /**
     * Items missing the anchor, recommendAnchor or user are skipped, so the row count can be lower
     * than the input size; duplicate users are kept.
     */
    private static void collectUsers(@NonNull ArrayList<User> users, @NonNull ArrayList<AnchorColumnItem> anchorList)
    {
        for (AnchorColumnItem anchor : anchorList)
        {
            if (anchor != null && anchor.recommendAnchor != null && anchor.recommendAnchor.user != null)
            {
                users.add(anchor.recommendAnchor.user);
            }
        }
    }

    /**
     * Built once from the first parent; later calls return the same checker whatever parent is
     * passed. The parent must be an AdapterView for the cast to succeed.
     */
    public ListExposureReporter.AdapterViewChecker getHolder(ViewGroup parent)
    {
        if(holder == null)
        {
            holder = new ListExposureReporter.AdapterViewChecker((AdapterView)parent);
        }
        return holder;
    }
}
