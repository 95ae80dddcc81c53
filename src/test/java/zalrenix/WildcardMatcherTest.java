package zalrenix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Web pages get JS methods only when host and method match the allowed wildcard rules. */
public class WildcardMatcherTest {

    @Test
    public void hostAndMethodPatterns() {
        assertTrue(WildcardMatcher.matches("*.radio.example", "m.radio.example"));
        assertFalse(WildcardMatcher.matches("*.radio.example", "radio.example.evil.example"));
        assertTrue(WildcardMatcher.matches("nextradio_gdt.*", "nextradio_gdt.download"));
        assertFalse(WildcardMatcher.matches("nextradio_gdt.*", "nextradio_pay.buy"));
        assertTrue(WildcardMatcher.matches("*", ""));
    }
}
