/*
 * Command-line tool that encrypts each file named after the first argument in place with a DES
 * key, read from the file named first, such as the one GenerateKey writes.
 */
package com.neusoft.ssp.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class EncryptClasses {
    public static void main(String[] args) throws Exception {
        String keyFile = args[0];

        SecureRandom sr = new SecureRandom();

        byte[] rawKey = Util.readFile(keyFile);
        // DESKeySpec uses the first 8 bytes of the key file and throws if the file holds fewer
        // than 8.
        DESKeySpec dks = new DESKeySpec(rawKey);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(dks);

        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, key, sr);

        for (int i = 1; i < args.length; i++) {
            String fn = args[i];
            byte[] data = Util.readFile(fn);
            byte[] encryptedData = cipher.doFinal(data);
            Util.writeFile(fn, encryptedData);
            System.out.println("Encrypted " + fn);
        }
    }
}
