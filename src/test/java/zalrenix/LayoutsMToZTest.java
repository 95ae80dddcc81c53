package zalrenix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A sample of the m-z layouts inflates, plain and through data binding, with the views their users look up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsMToZTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    private static <T extends View> T find(View root, int id, Class<T> type) {
        View view = root.findViewById(id);
        assertNotNull(view);
        assertTrue(type.isInstance(view));
        return type.cast(view);
    }

    @Test
    public void plainLayoutsHoldTheViewsTheirUsersFind() {
        // NoDataEmptyView
        View empty = inflater.inflate(R.layout.radio_widget_nodata_empty_view, parent, false);
        find(empty, R.id.nodata_empty_icon, ImageView.class);
        find(empty, R.id.nodata_empty_msg, TextView.class);
        find(empty, R.id.nodata_empty_sub_msg, TextView.class);
        find(empty, R.id.nodata_empty_button, Button.class);
        // QPlayDevicesListView's rows
        View device = inflater.inflate(R.layout.radio_qplay_device_list_item, parent, false);
        find(device, R.id.icon_device_type, ImageView.class);
        find(device, R.id.device_name, TextView.class);
        find(device, R.id.checkbox, CheckBox.class);
        // DateTimePickerDialog
        View picker = inflater.inflate(R.layout.radio_video_live_date_time_picker_dialog, parent, false);
        find(picker, R.id.date_picker, DatePicker.class);
        find(picker, R.id.time_picker, TimePicker.class);
        find(picker, R.id.ok, View.class);
        find(picker, R.id.cancel, View.class);
    }

    @Test
    public void bindingLayoutsBindTheirViews() {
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
    }
}
