package com.tencent.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.CommentTextBinding;
import zalrenix.GiftRankTipsHeaderBinding;
import zalrenix.IntegerValueBinding;
import zalrenix.LocalShowItemBinding;
import zalrenix.RadioMineRecentEmptyHeaderLayoutBinding;
import zalrenix.RatingStarsBinding;
import zalrenix.RecyclerBaseBinding;

/** A sample of the layouts inflates and holds the views their code finds: plain ones by id, binding ones through DataBindingUtil. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutViewsTest {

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
        // NoDataEmptyView
        View empty = inflater.inflate(R.layout.radio_widget_nodata_empty_view, parent, false);
        assertFound(empty, R.id.nodata_empty_icon, ImageView.class);
        assertFound(empty, R.id.nodata_empty_msg, TextView.class);
        assertFound(empty, R.id.nodata_empty_sub_msg, TextView.class);
        assertFound(empty, R.id.nodata_empty_button, Button.class);
        // QPlayDevicesListView's rows
        View device = inflater.inflate(R.layout.radio_qplay_device_list_item, parent, false);
        assertFound(device, R.id.icon_device_type, ImageView.class);
        assertFound(device, R.id.device_name, TextView.class);
        assertFound(device, R.id.checkbox, CheckBox.class);
        // DateTimePickerDialog
        View picker = inflater.inflate(R.layout.radio_video_live_date_time_picker_dialog, parent, false);
        assertFound(picker, R.id.date_picker, DatePicker.class);
        assertFound(picker, R.id.time_picker, TimePicker.class);
        assertFound(picker, R.id.ok, View.class);
        assertFound(picker, R.id.cancel, View.class);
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
        // GiftSenderRankViewModel's tips header: views by tag and by id
        GiftRankTipsHeaderBinding tips = DataBindingUtil.inflate(inflater, R.layout.radio_gift_rank_tips_header, parent, false);
        assertSame(tips.hintView, tips.getRoot().findViewById(R.id.leader_board_hint_tips_tv));
        assertSame(tips.iconView, tips.getRoot().findViewById(R.id.tips_icon));
        assertNotNull(tips.textView);
        // RecentMixedAdapter's empty header
        RadioMineRecentEmptyHeaderLayoutBinding header =
                DataBindingUtil.inflate(inflater, R.layout.radio_mine_recent_empty_header_layout, parent, false);
        assertNotNull(header.emptyText);
        assertSame(header, DataBindingUtil.getBinding(header.getRoot()));
        // the password page's rating stars, bound through their variable
        RatingStarsBinding stars = DataBindingUtil.inflate(inflater, R.layout.radio_kid_mode_pwd_indicator, parent, false);
        stars.setRating(2);
        stars.executePendingBindings();
        assertTrue(stars.starTwo.isSelected());
        assertFalse(stars.starThree.isSelected());
        // LyricListAdapter's rows: contentArea and centerArea (laid out inside it) each hold their own view
        LocalShowItemBinding lyricRow = DataBindingUtil.inflate(inflater, R.layout.lyric_show_list_item, parent, false);
        assertSame(lyricRow.contentArea, lyricRow.getRoot().findViewById(R.id.local_show_item_content_area));
        assertSame(lyricRow.centerArea, lyricRow.getRoot().findViewById(R.id.local_show_item_center_area));
    }
}
