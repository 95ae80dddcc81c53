package zalrenix;

import android.util.Base64;

/**
 * Base64 over android.util.Base64; flags are Base64's (0 default, 2 NO_WRAP). encode gives text.
 */
public class Base64Codec
{
    public static String encode(byte[] input, int flags)
    {
        return Base64.encodeToString(input, flags);
    }

    public static String encode(byte[] input)
    {
        return encode(input, Base64.NO_WRAP);
    }

    public static String encodeToString(byte[] input, int flags)
    {
        return Base64.encodeToString(input, flags);
    }

    public static byte[] decode(String input, int flags)
    {
        return Base64.decode(input, flags);
    }

    public static byte[] decode(byte[] input, int flags)
    {
        return Base64.decode(input, flags);
    }

    public static byte[] decode(String input)
    {
        return decode(input, Base64.NO_WRAP);
    }
}
