package zalrenix;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Query parameters of a scheme or web url end up in the page arguments; vkey params are set once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrlUtilsTest {

    @Test
    public void queryParamsGoDecodedIntoBundle() {
        Bundle bundle = new Bundle();
        UrlUtils.putQueryParams("https://m.example/page?redirect_url=https%3A%2F%2Fa.example%2Fx&backAction=back", bundle);
        assertEquals("https://a.example/x", bundle.getString("redirect_url"));
        assertEquals("back", bundle.getString("backAction"));
    }

    @Test
    public void vkeyIsReplacedOrAppended() {
        assertEquals("http://h.example/a.m4a?vkey=NEW&guid=7",
                UrlUtils.appendVkey("http://h.example/a.m4a?vkey=OLD", "NEW", "7"));
        assertEquals("http://h.example/a.m4a?vkey=K&guid=7",
                UrlUtils.appendVkey("http://h.example/a.m4a", "K", "7"));
        assertEquals("http://10.0.0.1:8080/a.m4a?x=1",
                UrlUtils.replaceHost("http://h.example/a.m4a?x=1", "10.0.0.1:8080"));
    }
}
