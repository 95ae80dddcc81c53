package com.tencent.radio.running;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.tencent.component.running.StepCounterService;
import com.tencent.component.running.model.ShowStepCounterInfo;
import com.tencent.radio.RadioApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.StepCallback;
import zalrenix.StepCounterBinder;

/** The step counter service records each step update of a run once, whoever listens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class StepCountTest {

    @Test
    public void eachStepUpdateIsRecordedOnce() throws Exception {
        StepCounterBinder counter = (StepCounterBinder) Robolectric.buildService(StepCounterService.class).create().get().onBind(new Intent());
        ShowStepCounterInfo run = new ShowStepCounterInfo("run1", 0, 150);
        counter.setStepInfos("run1", new ArrayList<>(List.of(run)));
        // One update before the running page registers its callback, one with two callbacks.
        counter.onProgress(1000, 150f, 10, "run1");
        assertEquals(1, run.points.size());
        for (int i = 0; i < 2; i++) {
            counter.registerCallback(new StepCallback.Stub() {
                @Override public void onStepChanged(float stepRate, int steps) { }
                @Override public void onDistanceChanged(float speed, float distance) { }
                @Override public void onTimeChanged(long duration) { }
            });
        }
        counter.onProgress(2000, 152f, 20, "run1");
        assertEquals(2, run.points.size());
    }
}
