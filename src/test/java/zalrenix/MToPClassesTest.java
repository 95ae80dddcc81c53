package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Rules of the M-P classes that jobs rest on: tab links, network type codes, pooling. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MToPClassesTest {

    @Test
    public void mainTabLinkSelectsTab() {
        // nextradio://a/maintab?tn=cg opens the category tab
        assertEquals("CategoryFragment", MainPagerStore.shortCodeToPager("cg"));
        assertEquals(1, MainPagerStore.pagerToIndex(MainPagerStore.shortCodeToPager("cg")));
        assertEquals(0, MainPagerStore.pagerToIndex(MainPagerStore.shortCodeToPager("dis")));
        assertEquals("MineFragment", MainPagerStore.indexToPager(2));
        assertEquals(-1, MainPagerStore.pagerToIndex(null));
    }

    @Test
    public void networkTypeCodes() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        NetworkInfo lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        NetworkInfo edge = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED);
        NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
        assertEquals(0, NetworkUtils2.getNetworkTypeCode(null, wifi));
        assertEquals(4, NetworkUtils2.getNetworkTypeCode(null, lte));
        assertEquals(2, NetworkUtils2.getNetworkTypeCode(null, edge));
        assertEquals(-2, NetworkUtils2.getNetworkTypeCode(null, down));
        assertEquals(-2, NetworkUtils2.getNetworkTypeCode(null, null));
    }

    @Test
    public void poolReusesReleasedObjects() {
        ObjectPool2<Object> pool = ObjectPool2.create(1);
        assertNull(pool.acquire());
        Object a = new Object();
        assertTrue(pool.release(a));
        assertFalse(pool.release(new Object()));
        assertSame(a, pool.acquire());
    }
}
