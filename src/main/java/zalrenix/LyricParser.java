package zalrenix;

import android.text.TextUtils;

import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses lyric texts. LRC: lines "[mm:ss.xx]text" (several time tags may share one text; an
 * "[offset:ms]" tag shifts every line). QRC: lines "[start,duration]w(start,dur)o(start,dur)..."
 * with the word timings dropped from the text, either bare or inside the LyricContent attribute of
 * the QRC XML. Metadata tags ([ti:], [ar:], ...) are skipped. Lines come out in time order; an LRC
 * line lasts until the next one starts.
 */
public final class LyricParser {
    private static final Pattern LRC_TIME = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?\\]");
    private static final Pattern LRC_OFFSET = Pattern.compile("\\[offset:\\s*([+-]?\\d+)\\]", Pattern.CASE_INSENSITIVE);
    private static final Pattern QRC_LINE = Pattern.compile("^\\[(\\d+),(\\d+)\\](.*)$");
    private static final Pattern QRC_WORD_TIME = Pattern.compile("\\(\\d+,\\d+\\)");
    private static final Pattern QRC_CONTENT = Pattern.compile("LyricContent=\"(.*?)\"", Pattern.DOTALL);

    private LyricParser() {
    }

    /** The parsed lyric, or null when the text is empty or holds no timed line. */
    public static LyricPack parse(String lyric, boolean isQrc) {
        if (TextUtils.isEmpty(lyric)) {
            return null;
        }
        LyricPack pack = new LyricPack(isQrc);
        if (isQrc) {
            parseQrc(lyric, pack);
        } else {
            parseLrc(lyric, pack);
        }
        if (pack.lines.isEmpty()) {
            return null;
        }
        Collections.sort(pack.lines, (a, b) -> Long.compare(a.startTime, b.startTime));
        if (!isQrc) {
            for (int i = 0; i < pack.lines.size() - 1; i++) {
                LyricLine line = pack.lines.get(i);
                line.duration = pack.lines.get(i + 1).startTime - line.startTime;
            }
        }
        return pack;
    }

    private static void parseLrc(String lyric, LyricPack pack) {
        long offset = 0;
        Matcher offsetMatcher = LRC_OFFSET.matcher(lyric);
        if (offsetMatcher.find()) {
            offset = Long.parseLong(offsetMatcher.group(1));
        }
        for (String raw : lyric.split("\\r?\\n|\\r")) {
            String line = raw.trim();
            Matcher m = LRC_TIME.matcher(line);
            int textStart = 0;
            java.util.ArrayList<Long> times = new java.util.ArrayList<>();
            while (m.find() && m.start() == textStart) {
                long minutes = Long.parseLong(m.group(1));
                long seconds = Long.parseLong(m.group(2));
                long millis = 0;
                if (m.group(3) != null) {
                    String fraction = m.group(3);
                    millis = Long.parseLong(fraction);
                    if (fraction.length() == 1) {
                        millis *= 100;
                    } else if (fraction.length() == 2) {
                        millis *= 10;
                    } else if (fraction.length() > 3) {
                        millis = Long.parseLong(fraction.substring(0, 3));
                    }
                }
                times.add(Math.max(0, minutes * 60000 + seconds * 1000 + millis - offset));
                textStart = m.end();
            }
            if (times.isEmpty()) {
                continue;
            }
            String text = line.substring(textStart).trim();
            for (long time : times) {
                pack.lines.add(new LyricLine(time, 0, text));
            }
        }
    }

    private static void parseQrc(String lyric, LyricPack pack) {
        Matcher content = QRC_CONTENT.matcher(lyric);
        if (content.find()) {
            lyric = content.group(1);
        }
        for (String raw : lyric.split("\\r?\\n|\\r")) {
            Matcher m = QRC_LINE.matcher(raw.trim());
            if (!m.matches()) {
                continue;
            }
            String text = QRC_WORD_TIME.matcher(m.group(3)).replaceAll("").trim();
            pack.lines.add(new LyricLine(Long.parseLong(m.group(1)), Long.parseLong(m.group(2)), text));
        }
    }
}
