package zalrenix;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字节数据的 MD5（小写十六进制），数据为 null 时为 null
 */
public final class Md5Util {
    private Md5Util() {
    }

    public static String getMd5(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
