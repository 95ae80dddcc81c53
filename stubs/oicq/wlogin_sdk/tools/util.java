// Stand-in for the wtlogin SDK's util (Tencent, not served): big-endian buffer helpers the callers use.
package oicq.wlogin_sdk.tools;

import android.content.Context;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

public class util {
    public static int LOG_LEVEL = 0;

    private static KeyPair cpKeyPair;

    public static void int8_to_buf(byte[] buf, int off, int v) {
        buf[off] = (byte) v;
    }

    public static void int16_to_buf(byte[] buf, int off, int v) {
        buf[off] = (byte) (v >> 8);
        buf[off + 1] = (byte) v;
    }

    public static void int32_to_buf(byte[] buf, int off, int v) {
        for (int i = 0; i < 4; i++) {
            buf[off + i] = (byte) (v >> (24 - 8 * i));
        }
    }

    public static void int64_to_buf32(byte[] buf, int off, long v) {
        int32_to_buf(buf, off, (int) v);
    }

    public static void int64_to_buf(byte[] buf, int off, long v) {
        for (int i = 0; i < 8; i++) {
            buf[off + i] = (byte) (v >> (56 - 8 * i));
        }
    }

    public static int buf_to_int8(byte[] buf, int off) {
        return buf[off] & 0xff;
    }

    public static int buf_to_int32(byte[] buf, int off) {
        return ((buf[off] & 0xff) << 24) | ((buf[off + 1] & 0xff) << 16) | ((buf[off + 2] & 0xff) << 8) | (buf[off + 3] & 0xff);
    }

    /** Codes after which the stored sign-in of the account is no longer usable. */
    public static boolean shouldKick(int ret) {
        return ret == 15 || ret == 16 || ret == 154 || ret == 160;
    }

    /** X.509 public key of the login server; the stand-in's server key is made once per process. */
    public static synchronized byte[] get_cp_pubkey(Context context, long appId, long subAppId) {
        try {
            if (cpKeyPair == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                cpKeyPair = generator.generateKeyPair();
            }
            return cpKeyPair.getPublic().getEncoded();
        } catch (Exception e) {
            return null;
        }
    }
}
