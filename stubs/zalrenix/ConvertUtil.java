// Stand-in for the KingCard / TMS dual-SIM SDK's ConvertUtil (Tencent, not served): string to number parsing.
package zalrenix;

public final class ConvertUtil {
    /** Parses a decimal int; 0 when null or not a number. */
    public static int toInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
