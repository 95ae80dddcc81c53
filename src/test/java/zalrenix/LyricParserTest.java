package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** LRC and QRC lyric texts become timed lines in time order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LyricParserTest {

    @Test
    public void lrcSharedTagsOffsetAndDurations() {
        String lrc = "[ti:Song]\n[offset:500]\n[00:10.50][01:00.5]Chorus\n[00:03.123]Intro\n";
        LyricPack pack = LyricParser.parse(lrc, false);
        assertEquals(3, pack.lines.size());
        assertEquals(2623, pack.lines.get(0).startTime);
        assertEquals("Intro", pack.lines.get(0).text);
        assertEquals(10000, pack.lines.get(1).startTime);
        assertEquals(50000, pack.lines.get(1).duration);
        assertEquals(60000, pack.lines.get(2).startTime);
        assertEquals("Chorus", pack.lines.get(2).text);
    }

    @Test
    public void qrcDropsWordTimingsAndReadsTheXmlContent() {
        String qrc = "<QrcInfos><Lyric_1 LyricType=\"1\" LyricContent=\"[ti:x]\n"
                + "[2000,1500]Hel(2000,300)lo(2300,400)\n[500,1000]Fir(500,200)st(700,300)\n\"/></QrcInfos>";
        LyricPack pack = LyricParser.parse(qrc, true);
        assertEquals(2, pack.lines.size());
        assertEquals("First", pack.lines.get(0).text);
        assertEquals(1000, pack.lines.get(0).duration);
        assertEquals("Hello", pack.lines.get(1).text);
        assertEquals(2000, pack.lines.get(1).startTime);
    }

    @Test
    public void noTimedLineGivesNull() {
        assertNull(LyricParser.parse("[ar:Someone]\nplain text", false));
        assertNull(LyricParser.parse("", true));
    }
}
