package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A nextradio:// deep link becomes the intent that the scheme handlers dispatch on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IntentUriParserTest {

    @Test
    public void deepLinkGivesLowercaseActionAndDecodedExtras() {
        Intent intent = IntentUriParser.parseIntentFromUri(
                Uri.parse("nextradio://radio/a/PlayShow?showid=12&si=a%3D1&x=&y=1=2"));
        assertEquals("playshow", intent.getAction());
        assertEquals("12", intent.getStringExtra("showid"));
        assertEquals("a=1", intent.getStringExtra("si"));
        assertFalse(intent.hasExtra("x"));
        assertFalse(intent.hasExtra("y"));
    }

    @Test
    public void pathWithoutSlashGivesNoIntent() {
        assertNull(IntentUriParser.parseIntentFromUri(Uri.parse("nextradio:playshow")));
    }
}
