package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

/** Broadcast show lists are keyed by formatDate's day; photo clusters merge by the period rules. */
public class DateUtils2Test {
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void formatsDayKeyAndClock() {
        long t = at(2024, 3, 8, 21, 5);
        assertEquals("2024-03-08", DateUtils2.formatDate(t));
        assertEquals("21:05", DateUtils2.formatTime(t));
        assertEquals("2024-03-08 21:05", DateUtils2.formatDateTime(t));
        assertEquals("2024-03-07 - 2024-03-08", DateUtils2.formatDateRange(at(2024, 3, 7, 9, 0), t));
    }

    @Test
    public void periodsAndMerging() {
        assertFalse(DateUtils2.isSameDay(at(2024, 3, 8, 23, 30), at(2024, 3, 9, 0, 10)));
        assertTrue(DateUtils2.isSamePeriod(at(2024, 3, 8, 8, 0), at(2024, 3, 8, 11, 59)));
        assertFalse(DateUtils2.isSamePeriod(at(2024, 3, 8, 11, 0), at(2024, 3, 8, 13, 0)));
        assertTrue(DateUtils2.isMergeableTime(at(2024, 3, 11, 8, 0), at(2024, 3, 8, 8, 0)));
        assertFalse(DateUtils2.isMergeableTime(at(2024, 3, 11, 8, 1), at(2024, 3, 8, 8, 0)));
    }
}
