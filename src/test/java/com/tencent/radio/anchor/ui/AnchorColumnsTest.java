package com.tencent.radio.anchor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The anchor column link (sp, t=4) lists anchors under each category (GetMoreRecommendAnchor); a
 * column's title opens that category's anchors (AnchorCategoryFragment, GetAnchorCategory).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class AnchorColumnsTest {

    @Test
    public void anchorColumnsAndACategoryShowItsAnchors() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity list = chain.open("nextradio://a/sp?t=4&sid=anchors&n=%E4%B8%BB%E6%92%AD");
            StartChain.waitUntil(() -> StartChain.scrollTo(list, "音乐"), 30);
            for (String shown : List.of("有声书", "夜读人阿青", "老周说史", "音乐")) {
                assertTrue(shown + " not in " + StartChain.scrolledTexts(list), StartChain.scrollTo(list, shown));
            }

            StartChain.tap(list, "音乐");
            Activity category = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(category).contains("木吉他小林"), 30);

            assertTrue(category.getClass().getName(), category instanceof AnchorActivity);
            ViewPager pager = (ViewPager) StartChain.find(category.getWindow().getDecorView(), v -> v instanceof ViewPager).get(0);
            assertEquals("音乐", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
            assertTrue(StartChain.texts(category).toString(), StartChain.texts(category).contains("木吉他小林"));
        }
    }
}
