package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Layouts a-l inflate and hold the views their code finds: plain ones by id, binding ones through DataBindingUtil. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsAToLTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    private final ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());

    private static void assertFound(View root, int id, Class<?> type) {
        View view = root.findViewById(id);
        assertTrue(root.getResources().getResourceEntryName(id) + " is " + view, type.isInstance(view));
    }

    @Test
    public void plainLayoutsHoldTheViewsTheirCallersFind() {
        // AlbumAutoPurchaseFragment
        View autoPurchase = inflater.inflate(R.layout.album_auto_purchase_layout, parent, false);
        assertFound(autoPurchase, R.id.auto_purchase_hint_title, TextView.class);
        assertFound(autoPurchase, R.id.auto_purchase_switch, ToggleButton.class);

        // AVReplayVideoControllerView
        View controller = inflater.inflate(R.layout.live_replay_controller_layout, parent, false);
        assertFound(controller, R.id.live_video_time_current, TextView.class);
        assertFound(controller, R.id.live_video_duration, TextView.class);
        assertFound(controller, R.id.live_video_start_pause, ImageButton.class);
        assertFound(controller, R.id.live_video_progress, SeekBar.class);

        // ReportHelperActivity
        View report = inflater.inflate(R.layout.activity_report_helper_layout, parent, false);
        for (int id : new int[] {R.id.userid_edit, R.id.actiontype_edit, R.id.subactiontype_edit,
                R.id.reserve_edit, R.id.reserve2_edit, R.id.reserve3_edit}) {
            assertFound(report, id, EditText.class);
        }
        assertFound(report, R.id.search_btn, Button.class);
        assertFound(report, R.id.usage_btn, Button.class);
        assertFound(report, R.id.setting_enabled_inspect_reporter, ToggleButton.class);
        assertFound(report, R.id.result_summary, TextView.class);
        assertFound(report, R.id.result_listview, ListView.class);
    }

    @Test
    public void bindingLayoutsMapTheirViewsThroughTheMapper() {
        // ActiveRecordAdapter2's bottom hint: the root is the bound text view
        CommentTextBinding hint = DataBindingUtil.inflate(inflater, R.layout.active_record_bottom_hint_layout, parent, false);
        assertSame(hint.getRoot(), hint.textView);

        // CategoryAlbumSubTabFragment's filter row: the root is the recycler view
        RecyclerBaseBinding filterRow = DataBindingUtil.inflate(inflater, R.layout.category_filter_recycler_view, parent, false);
        assertTrue(filterRow.getRoot() instanceof RecyclerView);
        assertSame(filterRow.getRoot(), filterRow.recyclerView);

        // AlbumPurchaseHelper's reward hint: the value becomes the image's left margin
        IntegerValueBinding rewardHint = DataBindingUtil.inflate(inflater, R.layout.album_detail_pay_view_reward_hint, parent, false);
        assertTrue(rewardHint.imageView instanceof ImageView);
        rewardHint.setValue(12);
        rewardHint.executePendingBindings();
        assertEquals(12, ((ViewGroup.MarginLayoutParams) rewardHint.imageView.getLayoutParams()).leftMargin);
    }
}
