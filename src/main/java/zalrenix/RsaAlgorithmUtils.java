/*
 * Crypto helpers for the AiSee flow: RSA encryption with a Base64 X.509 public key, Base64
 * encoding, and the MD5 of a file. Failures inside these helpers are logged and returned as null
 * instead of thrown, so callers check for null.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaAlgorithmUtils {
   @Nullable
   public static String computeFileMd5(File file) {
      String fileMd5 = null;
      // A missing path or a directory skips hashing and gives null.
      if(file.isFile() && file.exists()) {
         byte[] buffer = new byte[1024];
         FileInputStream inputStream = null;

         try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(file);

            int length;
            // Reads in 1 KiB chunks and feeds only the bytes actually read to the digest.
            while((length = inputStream.read(buffer, 0, 1024)) != -1) {
               digest.update(buffer, 0, length);
            }

            // Zero-padded to the full 32 hex digits of an MD5 digest
            fileMd5 = String.format("%032x", new BigInteger(1, digest.digest()));
         } catch (Exception e) {
            Logger3.error("RsaAlgorithmUtils", "ex=" + e.getMessage());
         } finally {
            IoUtils.closeQuietly(inputStream);
         }
      }

      return fileMd5;
   }

   public static byte[] encryptWithPublicKey(byte[] data, String encodeBase64Key) {
      byte[] result = null;
      // The key string is Base64 of an X.509 SubjectPublicKeyInfo, the form X509EncodedKeySpec
      // expects.
      byte[] keyBytes = decodeBase64(encodeBase64Key);
      if(keyBytes == null) {
         Logger3.error("RsaAlgorithmUtils", "encryptPublicKey: keyBytes == null");
      } else {
         X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(keyBytes);

         try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(pubKeySpec);
            // PKCS#1 v1.5 padding in ECB mode encrypts a single block, so input longer than the
            // key size minus 11 bytes throws, and the method then returns null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            result = cipher.doFinal(data);
         } catch (Exception e) {
            Logger3.error("RsaAlgorithmUtils", "encryptPublicKey," + e.getMessage());
         }
      }

      return result;
   }

   public static String encodeBase64(byte[] key) {
      String encodeBase64 = null;
      // An empty array is treated like null and gives null.
      if(key != null && key.length != 0) {
         encodeBase64 = Base64Codec.encode(key, 0);
      } else {
         Logger3.error("RsaAlgorithmUtils", "key is null");
      }

      return encodeBase64;
   }

   private static byte[] decodeBase64(String encodeBase64) {
      byte[] key = null;
      if(TextUtils.isEmpty(encodeBase64)) {
         Logger3.error("RsaAlgorithmUtils", "key is null");
      } else {
         key = Base64Codec.decode(encodeBase64, 0);
      }

      return key;
   }

   public static String encryptUrlParam(String data, String encodeBase64) {
      byte[] key;
      try {
         // The plaintext is URL-encoded before encryption, so "t=5&fid=42" is encrypted as
         // "t%3D5%26fid%3D42". Any exception gives null.
         key = encryptWithPublicKey(URLEncoder.encode(data, "UTF-8").getBytes(StandardCharsets.UTF_8), encodeBase64);
         return encodeBase64(key);
      } catch (Exception e) {
         Logger3.error("RsaAlgorithmUtils", "getEncryptedData, ex=" + e.getMessage());
         return null;
      }
   }
}
