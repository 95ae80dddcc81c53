/*
 * Reversibly masks strings with a 32-byte random key, made once per process in the singleton.
 * encode XORs the UTF-8 bytes with the key repeating every 32 bytes, then emits URL-safe Base64
 * without padding or line breaks; decode undoes both steps. Because the key is regenerated at each
 * start, text encoded in one process can't be decoded in another.
 */
package zalrenix;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * @desc 字符串异或加密解密类
 */
public class XorStringCodec
{
    // 异或数组长度
    private static final int SIZE = 32;
    // 单例
    private static final XorStringCodec INSTANCE = new XorStringCodec();

    // 异或数组
    private final byte[] key = new byte[SIZE];

    private XorStringCodec()
    {
        SecureRandom random = new SecureRandom();
        // 异或随机数组key
        random.nextBytes(key);
    }

    @NonNull
    public static XorStringCodec getInstance()
    {
        return INSTANCE;
    }

    @NonNull
    public String encode(@NonNull String str)
    {
        byte[] data = str.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; ++i)
        {
            // key[i % key.length]是随机的byte值，运用异或运算
            data[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    @NonNull
    public String decode(@NonNull String str)
    {
        byte[] data = Base64.decode(str, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        for (int i = 0; i < data.length; ++i)
        {
            // This is the same XOR as in encode, since x ^ k ^ k == x. Byte 33, for example, uses
            // key[1].
            data[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
