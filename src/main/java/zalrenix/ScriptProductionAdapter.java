/*
 * Lists the shows produced from one record script, where each row is a data-bound item whose view
 * model is created with the script and kept in the row's tag for reuse. setRecordScript has to run
 * before the first row is created, because each new view model takes the script at that moment.
 * Shows are appended with addShows and removed with clear, and titles per position come through
 * putTitle. No method here notifies the list, so notifying is left to callers after they change
 * the data.
 */
package zalrenix;

import EVBEBEX.RecordScript;
import EVBEBEX.ShowInfo;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ScriptProductionAdapter extends BaseAdapter {
    private RecordScript recordScript;
    private LayoutInflater inflater;
    private RadioBaseFragment fragment;
    private final List<ShowInfo> shows = new ArrayList();
    private SparseArray<String> showTitles = new SparseArray<>();

    public ScriptProductionAdapter(@NonNull RadioBaseFragment fragment) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(fragment.getContext());
    }

    public void setRecordScript(@NonNull RecordScript recordScript) {
        this.recordScript = recordScript;
    }

    /**
     * Clears the stored titles as well as the shows.
     */
    public void clear() {
        this.shows.clear();
        this.showTitles.clear();
    }

    public void addShows(Collection<ShowInfo> shows) {
        // Throws IllegalStateException when called off the main thread.
        checkUiThread("ScriptProductionAdapter.addData()");
        if (shows != null) {
            this.shows.addAll(shows);
        }
    }

    public void putTitle(int position, String title) {
        // A title already stored at any position is not stored again, so each distinct title
        // appears once, at the first position it was put for. For example, putting "A" at 0 and
        // then at 5 leaves only position 0 titled.
        if (this.showTitles.indexOfValue(title) < 0) {
            this.showTitles.put(position, title);
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.shows.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return getShow(position);
    }

    public ShowInfo getShow(int position) {
        if (position >= 0 && position < this.shows.size()) {
            return this.shows.get(position);
        }
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ScriptProductionItemViewModel viewModel;
        CardLayoutBinding binding;
        if (convertView == null) {
            binding = (CardLayoutBinding) DataBindingUtil.inflate(this.inflater, R.layout.radio_script_production_item_layout, parent, false);
            viewModel = new ScriptProductionItemViewModel(this.fragment, this.recordScript);
            binding.setViewModel(viewModel);
            convertView = binding.getRoot();
            convertView.setTag(viewModel);
        } else {
            viewModel = (ScriptProductionItemViewModel) convertView.getTag();
        }
        ShowInfo show = getShow(position);
        // With no show for the position, the row is returned without being rebound.
        if (show != null) {
            viewModel.bindShow(this.showTitles.get(position), show);
            DataBindingUtil.getBinding(convertView).executePendingBindings();
        }
        return convertView;
    }

    private static void checkUiThread(String tag) {
        if (!MainThreadUtils.isMainThread()) {
            throw new IllegalStateException(tag + " must be called on UI-Thread!");
        }
    }
}
