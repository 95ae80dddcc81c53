package com.tencent.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.setting.RadioSettingActivity;
import com.tencent.radio.setting.RadioSettingIntelliFragment;

import zalrenix.BizContainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A container activity started with the fragment extra shows that fragment as its content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class ContainerActivityTest {

    @Test
    public void containerActivityAddsItsRegisteredFragment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadioSettingActivity.class)
                .putExtra(AppContainerActivity.INTENT_FRAGMENT, RadioSettingIntelliFragment.class.getName());

        RadioSettingActivity activity = Robolectric.buildActivity(RadioSettingActivity.class, intent).setup().get();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(String.valueOf(fragment), fragment instanceof RadioSettingIntelliFragment);
        // The fragment's static block, run when the activity created it, registered this container.
        assertEquals(RadioSettingActivity.class,
                BizContainerFragment.getContainerActivity(RadioSettingIntelliFragment.class));
    }
}
