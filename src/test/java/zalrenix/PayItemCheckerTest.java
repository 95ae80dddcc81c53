package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import EVBEBEX.ItemStatus;
import EVBEBEX.VipState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** VIP states decide which pay guide and dialog a paid item shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayItemCheckerTest {

    @Test
    public void vipStates() {
        VipState free = new VipState();
        free.type = 1;
        assertTrue(PayItemChecker.isVipValid(free));
        assertFalse(PayItemChecker.isVipValid(new VipState()));

        ItemStatus discount = new ItemStatus();
        discount.chargeStatus = 1;
        discount.vipState = new VipState();
        discount.vipState.type = 4;
        assertTrue(PayItemChecker.isChargeable(discount));
        assertFalse(PayItemChecker.shouldHidePurchaseGuide(discount));
        discount.vipState.type = 1;
        assertTrue(PayItemChecker.shouldHidePurchaseGuide(discount));
        assertEquals(0L, PayItemChecker.getVipEndTime(free));
    }
}
