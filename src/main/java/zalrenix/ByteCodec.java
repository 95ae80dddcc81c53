package zalrenix;

import android.util.Base64;

/**
 * Bytes as text with no line breaks (Base64), so stored fields can be joined with separators
 * such as '#'.
 */
public class ByteCodec
{
    public static String encode(byte[] data)
    {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text)
    {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
