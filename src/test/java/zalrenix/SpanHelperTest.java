package zalrenix;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Search results colour every occurrence of each keyword, ignoring case. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpanHelperTest {

    @Test
    public void everyKeywordOccurrenceIsColoured() {
        Spanned text = (Spanned) SpanHelper.highlight(0xFFFF0000, "Radio news, radio talk", Arrays.asList("radio", "talk"));
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(3, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(12, text.getSpanStart(spans[1]));
        assertEquals(18, text.getSpanStart(spans[2]));
    }
}
