/*
 * Feeds a list of LevelTask items into a list view, with each row backed by its own
 * RoseLevelViewModel through data binding. setTasks swaps the list and refreshes it, and a null or
 * empty list gives zero rows.
 */
package zalrenix;

import EVBEBEX.LevelTask;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

/**
 * 玫瑰等级升级
 */

public class LevelUpViewModel extends FragmentViewModel {

    /**
     * Public so that the layout binding can attach it to the list view.
     */
    public LevelTaskAdapter adapter = new LevelTaskAdapter();

    public LevelUpViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void setTasks(ArrayList<LevelTask> tasks) {
        // The adapter keeps the caller's list reference, so changes the caller makes to those task
        // objects show on the next refresh.
        adapter.setTasks(tasks);
        adapter.notifyDataSetChanged();
    }

    public class LevelTaskAdapter extends BaseAdapter {

        private ArrayList<LevelTask> tasks;

        @Override
        public int getCount() {
            if (!RadioUtil.isCollectionEmpty(tasks)) {
                return tasks.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return getTask(position);
        }

        public void setTasks(ArrayList<LevelTask> tasks) {
            this.tasks = tasks;
            notifyDataSetChanged();
        }

        /**
         * Returns null for a null or empty list; otherwise the position must be below size,
         * because ArrayList.get throws past the end.
         */
        public LevelTask getTask(int position) {
            if(!RadioUtil.isCollectionEmpty(tasks)){
                return tasks.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            RoseLevelViewModel levelViewModel;
            if (view == null) {
                // New rows inflate without a parent; the row's view model is kept as the view tag,
                // so recycled views reuse it and only rebind the task.
                RoseLevelBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.radio_rose_level_up_layout, null, false);
                levelViewModel = new RoseLevelViewModel(fragment);
                binding.setViewModel(levelViewModel);
                view = binding.getRoot();
                view.setTag(levelViewModel);
            } else {
                levelViewModel = (RoseLevelViewModel) view.getTag();
            }

            LevelTask task = getTask(i);
            // A null task leaves the row bound to whatever it showed before.
            if (task != null) {
                levelViewModel.bindLevel(task);
            }
            return view;
        }
    }

}
