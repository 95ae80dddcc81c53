/*
 * Null-or-empty test for any CharSequence: null and zero length both count as empty.
 */
package zalrenix;

final class CharSequenceUtils
{
    public static boolean isEmpty(CharSequence str)
    {
        return str == null || str.length() == 0;
    }
}
