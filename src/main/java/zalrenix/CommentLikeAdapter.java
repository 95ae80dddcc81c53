/*
 * ListView adapter that shows a list of Operator items. Each row is a data-binding layout whose
 * CommentLikeItemViewModel receives that row's Operator. setData replaces the contents after
 * dropping null elements, addData appends, and both redraw the list.
 */
package zalrenix;

import EVBEBEX.Operator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class CommentLikeAdapter extends BaseAdapter {

    private ArrayList<Operator> items = new ArrayList<>();

    private RadioBaseFragment fragment;

    public CommentLikeAdapter(@NonNull RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null list is logged and ignored, so the current rows stay. Null elements inside a non-null
     * list are filtered out before storing.
     */
    public void setData(@Nullable ArrayList<Operator> list) {
        if (list == null) {
            Logger3.warn("CommentLikeAdapter", "setData is null");
            return;
        }
        items.clear();
        items.addAll(RadioUtil.removeNullElements(list));
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is logged and ignored; any other list's elements are appended as given.
     */
    public void addData(ArrayList<Operator> list) {
        if (RadioUtil.isCollectionEmpty(list)) {
            Logger3.warn("CommentLikeAdapter", "addData is null");
            return;
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    @NonNull
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not tied to a particular Operator after the
        // data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfileHeaderBinding databinding;
        // The binding is kept in the view's tag, so each inflated row keeps one view model and is
        // rebound for whatever position it shows.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
            databinding = DataBindingUtil.inflate(inflater, R.layout.comment_like_user_item, parent, false);
            databinding.setViewModel(new CommentLikeItemViewModel(fragment));
            convertView = databinding.getRoot();
            convertView.setTag(databinding);
        } else {
            databinding = (ProfileHeaderBinding) convertView.getTag();
        }
        databinding.getViewModel().bindOperator((Operator) getItem(position));
        // Applies the new Operator immediately, so a recycled row does not briefly show its
        // previous item.
        databinding.executePendingBindings();
        return convertView;
    }
}
