/*
 * Command-line tool that makes a random DES key and writes its raw encoded bytes to the file named
 * by the first argument.
 */
package com.neusoft.ssp.util;

import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class GenerateKey {
    public static void main(String[] args) throws Exception {
        String keyFile = args[0];

        SecureRandom sr = new SecureRandom();

        KeyGenerator kgen = KeyGenerator.getInstance("DES");
        kgen.init(sr);
        SecretKey key = kgen.generateKey();
        byte[] rawKey = key.getEncoded();

        Util.writeFile(keyFile, rawKey);
    }
}
