/*
 * Lists record scripts in a BaseAdapter, where each row is a data-bound item whose view model is
 * kept in the row's tag so recycled rows reuse it. Scripts arrive through setData, which replaces
 * the list, or addData, which appends and can tag each script id with a page tag. Optional section
 * titles are stored per position through putTitle. getView binds the script, title and tag,
 * flushes the binding at once, and registers an exposure report for the row.
 */
package zalrenix;

import EVBEBEX.RecordScript;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class ScriptListAdapter extends BaseAdapter {
    private boolean isSecondaryType;
    private LayoutInflater inflater;
    private boolean showDetail;
    private RadioBaseFragment fragment;
    private final ArrayList<RecordScript> scripts = new ArrayList<>();
    /**
     * Titles are keyed by list position, not by script, and a position with no title yields null.
     */
    private SparseArray<String> scriptTitles = new SparseArray<>();
    /**
     * Page tag per script id; a later addData with the same id overwrites the earlier tag.
     */
    private HashMap<String, String> scriptTags = new HashMap<>();

    public ScriptListAdapter(@NonNull RadioBaseFragment fragment, boolean showDetail, boolean isSecondaryType) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(fragment.getContext());
        this.showDetail = showDetail;
        this.isSecondaryType = isSecondaryType;
    }

    /**
     * Does not notify the list and keeps titles and tags, so the view shows the old rows until
     * something notifies it.
     */
    public void clear() {
        this.scripts.clear();
    }

    public void setData(Collection<RecordScript> scripts) {
        if (scripts != null) {
            this.scripts.clear();
            this.scripts.addAll(scripts);
            notifyDataSetChanged();
        }
    }

    /**
     * Must run on the main thread, or it throws IllegalStateException before the list changes.
     * With needNotify false, notifying the view is left to the caller.
     */
    public void addData(Collection<RecordScript> scripts, boolean needNotify, String pageTag) {
        checkUiThread("ScriptListAdapter.addData()");
        if (scripts != null) {
            this.scripts.addAll(scripts);
            if (pageTag != null) {
                for (RecordScript script : scripts) {
                    if (script != null) {
                        this.scriptTags.put(script.scriptID, pageTag);
                    }
                }
            }
            if (needNotify) {
                notifyDataSetChanged();
            }
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.scripts.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return getScript(position);
    }

    public RecordScript getScript(int position) {
        // Out-of-range positions return null instead of throwing, and getView handles a null
        // script.
        if (position >= 0 && position < this.scripts.size()) {
            return this.scripts.get(position);
        }
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ScriptDetailItemViewModel viewModel;
        ItemLayoutBindingBase binding;
        if (convertView == null) {
            binding = (ItemLayoutBindingBase) DataBindingUtil.inflate(this.inflater, R.layout.radio_script_item_layout, parent, false);
            viewModel = new ScriptDetailItemViewModel(this.fragment, this.isSecondaryType);
            // showDetail is fixed when the row is created, since recycled rows keep their view
            // model.
            viewModel.showRecordButton.set(this.showDetail);
            binding.setViewModel(viewModel);
            convertView = binding.getRoot();
            convertView.setTag(viewModel);
        } else {
            viewModel = (ScriptDetailItemViewModel) convertView.getTag();
        }
        RecordScript script = getScript(position);
        String pageTag = script != null ? this.scriptTags.get(script.scriptID) : null;
        viewModel.bind(this.scriptTitles.get(position), pageTag, script);
        // The binding is executed immediately, so the row shows the new values now rather than on
        // the next frame.
        DataBindingUtil.getBinding(convertView).executePendingBindings();
        if (script != null) {
            // Secondary-type lists report position "101" and module "4"; other lists report "102"
            // and "2".
            String scriptPosition = this.isSecondaryType ? "101" : "102";
            String module = this.isSecondaryType ? "4" : "2";
            // The row view's hash code keys the report, so a recycled row reuses the same key for
            // its new position.
            ReportUtils4.reportWithCallback(convertView.hashCode(), new ListExposureReporter.AdapterViewChecker((AdapterView) parent), position, scriptPosition, module, script.scriptID, "hot_script");
        }
        return convertView;
    }

    public void putTitle(int position, String title) {
        this.scriptTitles.put(position, title);
    }

    private static void checkUiThread(String tag) {
        if (!MainThreadUtils.isMainThread()) {
            throw new IllegalStateException(tag + " must be called on UI-Thread!");
        }
    }
}
