package zalrenix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main tab that a maintab link names (nextradio://a/maintab?tn=cg opens the category tab). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainPagerStoreTest {
    @Test
    public void mainTabLinkSelectsTab() {
        // nextradio://a/maintab?tn=cg opens the category tab
        assertEquals("CategoryFragment", MainPagerStore.shortCodeToPager("cg"));
        assertEquals(1, MainPagerStore.pagerToIndex(MainPagerStore.shortCodeToPager("cg")));
        assertEquals(0, MainPagerStore.pagerToIndex(MainPagerStore.shortCodeToPager("dis")));
        assertEquals("MineFragment", MainPagerStore.indexToPager(2));
        assertEquals(-1, MainPagerStore.pagerToIndex(null));
    }
}
