// Stand-in for the wtlogin SDK's cryptor (Tencent, not served): the 16-round TEA cipher in the chained, padded form the
// SDK and its servers use; decrypt answers null for input that is not a valid cipher text of that key.
package oicq.wlogin_sdk.tools;

import java.security.SecureRandom;

public class cryptor {
    private static final int DELTA = 0x9E3779B9;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] encrypt(byte[] in, int offset, int len, byte[] key) {
        int[] k = words(key);
        int pad = (len + 10) % 8;
        if (pad != 0) {
            pad = 8 - pad;
        }
        byte[] plain = new byte[len + 10 + pad];
        byte[] salt = new byte[pad + 2];
        RANDOM.nextBytes(salt);
        plain[0] = (byte) ((RANDOM.nextInt() & 0xF8) | pad);
        System.arraycopy(salt, 0, plain, 1, salt.length);
        System.arraycopy(in, offset, plain, 3 + pad, len);
        byte[] out = new byte[plain.length];
        byte[] prePlain = new byte[8];
        byte[] preCrypt = new byte[8];
        for (int i = 0; i < plain.length; i += 8) {
            byte[] block = new byte[8];
            for (int j = 0; j < 8; j++) {
                block[j] = (byte) (plain[i + j] ^ preCrypt[j]);
            }
            byte[] enc = tea(block, k, true);
            for (int j = 0; j < 8; j++) {
                out[i + j] = (byte) (enc[j] ^ prePlain[j]);
            }
            prePlain = block;
            System.arraycopy(out, i, preCrypt, 0, 8);
        }
        return out;
    }

    public static byte[] decrypt(byte[] in, int offset, int len, byte[] key) {
        if (in == null || len < 16 || len % 8 != 0) {
            return null;
        }
        int[] k = words(key);
        byte[] plain = new byte[len];
        byte[] prePlain = new byte[8];
        byte[] preCrypt = new byte[8];
        for (int i = 0; i < len; i += 8) {
            byte[] x = new byte[8];
            for (int j = 0; j < 8; j++) {
                x[j] = (byte) (in[offset + i + j] ^ prePlain[j]);
            }
            byte[] dec = tea(x, k, false);
            for (int j = 0; j < 8; j++) {
                plain[i + j] = (byte) (dec[j] ^ preCrypt[j]);
            }
            prePlain = dec;
            System.arraycopy(in, offset + i, preCrypt, 0, 8);
        }
        int start = 3 + (plain[0] & 7);
        int dataLen = len - start - 7;
        if (dataLen < 0) {
            return null;
        }
        for (int i = len - 7; i < len; i++) {
            if (plain[i] != 0) {
                return null;
            }
        }
        byte[] out = new byte[dataLen];
        System.arraycopy(plain, start, out, 0, dataLen);
        return out;
    }

    private static int[] words(byte[] key) {
        byte[] k = new byte[16];
        System.arraycopy(key, 0, k, 0, Math.min(16, key.length));
        int[] w = new int[4];
        for (int i = 0; i < 4; i++) {
            w[i] = ((k[4 * i] & 0xff) << 24) | ((k[4 * i + 1] & 0xff) << 16) | ((k[4 * i + 2] & 0xff) << 8) | (k[4 * i + 3] & 0xff);
        }
        return w;
    }

    private static byte[] tea(byte[] b, int[] k, boolean encrypt) {
        int y = ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
        int z = ((b[4] & 0xff) << 24) | ((b[5] & 0xff) << 16) | ((b[6] & 0xff) << 8) | (b[7] & 0xff);
        if (encrypt) {
            int sum = 0;
            for (int i = 0; i < 16; i++) {
                sum += DELTA;
                y += ((z << 4) + k[0]) ^ (z + sum) ^ ((z >>> 5) + k[1]);
                z += ((y << 4) + k[2]) ^ (y + sum) ^ ((y >>> 5) + k[3]);
            }
        } else {
            int sum = DELTA * 16;
            for (int i = 0; i < 16; i++) {
                z -= ((y << 4) + k[2]) ^ (y + sum) ^ ((y >>> 5) + k[3]);
                y -= ((z << 4) + k[0]) ^ (z + sum) ^ ((z >>> 5) + k[1]);
                sum -= DELTA;
            }
        }
        return new byte[] {(byte) (y >> 24), (byte) (y >> 16), (byte) (y >> 8), (byte) y,
                (byte) (z >> 24), (byte) (z >> 16), (byte) (z >> 8), (byte) z};
    }
}
