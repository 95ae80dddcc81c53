package com.tencent.radio.changetab.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.setting.hobby.ui.ExpandLayout;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import EVBEBEX.GetMyCategoryChooseRsp;
import zalrenix.HobbyChooseBinding2;
import zalrenix.HobbySaveBinding;
import zalrenix.RadioContext;
import zalrenix.RecommendPageService;

/**
 * The hobby chosen on the first start puts its channel first among the discovery tabs; once the user
 * signs in the choice is reported (CategoryChoose) and comes back from GetMyCategoryChoose.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class ChooseHobbyTest {

    @Test
    public void chosenHobbyLeadsTheTabsAndIsReported() throws Exception {
        // tile 7 is 童言区 (tab and channel 39120, the data's 儿童 tab)
        List<String> order = List.of(RuntimeEnvironment.getApplication().getString(R.string.recommend), "儿童", "有声书", "音乐", "知识", "广播");

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream())).pickingHobby(7)) {
            MainActivity main = chain.toMain();
            StartChain.waitUntil(() -> StartChain.texts(main).containsAll(order), 30);
            List<String> tabs = StartChain.texts(main);
            tabs.retainAll(order);
            assertEquals(order, tabs.subList(0, order.size()));

            Activity collected = chain.signedIn(chain.open("nextradio://a/co"));
            GetMyCategoryChooseRsp[] mine = new GetMyCategoryChooseRsp[1];
            RecommendPageService service = RadioContext.getInstance().getService(RecommendPageService.class);
            StartChain.waitUntil(() -> false, 2);
            service.getMyCategoryChoose((BizResult r) -> mine[0] = (GetMyCategoryChooseRsp) r.getData());
            StartChain.waitUntil(() -> mine[0] != null, 20);
            assertTrue(collected.toString(), mine[0] != null && mine[0].categoryIds.contains("39120"));
        }
    }

    @Test
    @Config(application = android.app.Application.class)
    public void audioBookPanelShowsAgainAfterCollapse() {
        // the audio book tile's sub-category panel: deselected (collapse), then selected again (expand)
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        ExpandLayout panel = new ExpandLayout(context);
        panel.addView(new View(context), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 240));
        parent.addView(panel, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Runnable layout = () -> {
            parent.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
            parent.layout(0, 0, 400, parent.getMeasuredHeight());
        };
        layout.run();
        assertEquals(240, panel.getHeight());

        panel.collapse();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        layout.run();
        assertEquals(0, panel.getHeight());

        panel.expand();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        layout.run();
        assertEquals(240, panel.getHeight());
        assertEquals(400, panel.getWidth());
    }

    @Test
    @Config(application = android.app.Application.class)
    public void hobbyPagesNameTheirTitleAndDescription() {
        // the gender and age step's and the save step's bindings: the title field is the page's title, the description field the description
        Context context = RuntimeEnvironment.getApplication();
        HobbyChooseBinding2 identity = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.identity_choose_fragment,
                new FrameLayout(context), false);
        assertEquals(context.getString(R.string.identity_choose_fragment_title), identity.titleText.getText().toString());
        assertEquals(context.getString(R.string.identity_choose_fragment_desc), identity.descText.getText().toString());
        HobbySaveBinding save = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hobby_save_fragment,
                new FrameLayout(context), false);
        assertEquals(context.getString(R.string.hobby_save_fragment_title), save.titleText.getText().toString());
        assertEquals(context.getString(R.string.hobby_save_fragment_desc), save.descText.getText().toString());
    }
}
