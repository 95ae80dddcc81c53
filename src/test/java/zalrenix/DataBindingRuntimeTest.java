package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A system tip row inflated through DataBindingUtil follows its model's text field. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingRuntimeTest {

    @Test
    public void boundTextFollowsObservableField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);

        // inflates radio_video_live_chat_msg_item_sys_tips through DataBindingUtil and sets the model variable
        StringModelBinding binding = SysTipsMsgVM.create(null, parent);
        parent.addView(binding.getRoot());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        TextView text = (TextView) ((ViewGroup) binding.getRoot()).getChildAt(0);

        binding.getModel().getText().set("系统提示");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("系统提示", text.getText().toString());

        binding.getModel().getText().set("second");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("second", text.getText().toString());
    }
}
