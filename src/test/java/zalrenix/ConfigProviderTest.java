package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The card SDK's store: writes between beginEdit and commit land together; values read back by type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigProviderTest {
    @Test
    public void batchedWritesLandOnCommit() {
        ConfigProvider store = new ConfigProvider(RuntimeEnvironment.getApplication(), "cfg_test");
        store.beginEdit();
        store.putLong("clearTime", 1234L);
        store.putInt("slot", 1);
        assertEquals(0L, store.readLong("clearTime"));
        assertTrue(store.commit());
        assertEquals(1234L, store.readLong("clearTime"));
        assertEquals(1, store.readInt("slot"));

        store.put("retries", 3);
        store.put("manualFirst", true);
        store.put("codes", "46001");
        assertEquals(3, store.getInt("retries", -1));
        assertTrue(store.getBoolean("manualFirst", false));
        assertEquals("46001", store.getString("codes", null));
        assertEquals(7L, store.getLong("missing", 7L));
    }
}
