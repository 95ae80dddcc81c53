/*
 * Creates, caches and publishes the client's session key material. On first use, getSecretPair2
 * makes a 16-character random key, encrypts it with the configured public key into a CSSecret,
 * serialises that, and caches the key with the bytes in secretPair; later calls reuse the pair.
 * handleSecretResponse pairs the server's sessionSecret with that random key, stores all three
 * values in secretInfo and broadcasts them inside the app. The lock guards secretPair and
 * secretInfo, and copySecretInfo hands out snapshots.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Random;

public final class SecretKeyManager {
    private SharkContext sharkContext;
    public final Object lock = new Object();
    public SecretInfo secretInfo;
    public Pair<String, byte[]> secretPair;

    public SecretKeyManager(SharkContext shark) {
        this.sharkContext = shark;
        this.secretInfo = new SecretInfo();
    }

    /**
     * Draws each of 16 characters from a 62-symbol alphabet with SecureRandom, which gives about
     * 16 × 5.95 ≈ 95 bits of randomness.
     */
    private static String randomString() {
        StringBuffer stringBuffer = new StringBuffer();
        Random random = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            stringBuffer.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(random.nextInt(62)));
        }

        return stringBuffer.toString();
    }

    /**
     * The whole method holds the lock, so concurrent first calls create only one pair; the nested
     * synchronized below re-enters the same lock, which Java monitors allow.
     */
    public final Pair<String, byte[]> getSecretPair2(SharkContext.SharkSend send) throws kcsdkint.SharkException {
        Pair<String, byte[]> result;
        synchronized (this.lock) {
            if (this.secretPair != null) {
                // When a pair already exists, the send's randomKey is overwritten with the cached
                // key so that it matches the cached secret bytes; a null randomKey is logged
                // first.
                if (send.secretKey != null) {
                    if (send.secretKey.randomKey == null) {
                        Logger3.warn("KeyManager",
                                "[shark_debug]getSecretPair(), sharkSend.secretKey.randomKey == null! sharkSeq: " + send.seq);
                    }
                    send.secretKey.randomKey = this.secretPair.first;
                }
                result = this.secretPair;
            } else {
                TaskConfig config = this.sharkContext.client.config.settings.getTaskConfig();
                int keyType = config.getKeyType();
                String publicKey = config.getPublicKey();
                String keyId = config.getKeyId();
                String randomKey = randomString();
                kcsdkint.CSSecret secret = new kcsdkint.CSSecret();
                secret.type = 1;
                secret.keyType = keyType;
                secret.keyId = keyId;
                try {
                    byte[] randomKeyBytes = DataFormatter.toBytes(randomKey);
                    byte[] publicKeyBytes;
                    // Key type 0 decodes the configured key through AsymmetricCipher.decodeKey.
                    // Every other type parses it as hex, and type 1 must be exactly 128 characters
                    // or an exception is thrown.
                    if (keyType == 0) {
                        publicKeyBytes = KeyConverter.toBytes(AsymmetricCipher.decodeKey(publicKey));
                    } else {
                        if (keyType == 1) {
                            if (publicKey.length() != 128) {
                                throw new kcsdkint.SharkException("SM2 public key must be 128 chars! actually: " + publicKey);
                            }
                        }
                        publicKeyBytes = DataFormatter.hexToBytes(publicKey);
                    }
                    secret.encryptedKey = AsymmetricCipher.encrypt(randomKeyBytes, publicKeyBytes, this.sharkContext.client.cryptoOptions);
                } catch (UnsupportedEncodingException e) {
                }
                // Each failure here throws before secretPair is set, so the next call builds a new
                // key.
                if (secret.encryptedKey == null || secret.encryptedKey.length == 0) {
                    throw new kcsdkint.SharkException("asymmetricEncrypt(), encrypted result is empty: " + secret.encryptedKey);
                }
                byte[] secretBytes = StructCodec.toBytes(secret);
                if (secretBytes == null || secretBytes.length == 0) {
                    throw new kcsdkint.SharkException("getSecret(), jce bytes of CSSecret is empty: " + secretBytes);
                }
                synchronized (this.lock) {
                    this.secretInfo.clientId = this.sharkContext.client.getClientId();
                    this.secretInfo.randomKey = randomKey;
                    // A new random key starts without a sessionSecret; handleSecretResponse fills
                    // it once the server answers.
                    this.secretInfo.sessionSecret = null;
                }
                // The send gets its own copy, so later updates to secretInfo do not change it.
                send.secretKey = copySecretInfo();
                this.secretPair = new Pair<>(randomKey, secretBytes);
                result = this.secretPair;
            }
        }

        return result;
    }

    /**
     * Copies the three fields while holding the lock, so the caller never sees a half-updated
     * secretInfo.
     */
    public final SecretInfo copySecretInfo() {
        SecretInfo secretInfo2;
        synchronized (this.lock) {
            SecretInfo secretInfo3 = this.secretInfo;
            secretInfo2 = new SecretInfo();
            secretInfo2.clientId = secretInfo3.clientId;
            secretInfo2.randomKey = secretInfo3.randomKey;
            secretInfo2.sessionSecret = secretInfo3.sessionSecret;
        }

        return secretInfo2;
    }

    /**
     * Returns null when the bytes do not decode, the sessionSecret is empty, or no random key is
     * known. The key comes from the caller's secretInfo2 when it has one, and otherwise from the
     * cached pair.
     */
    public final SecretInfo handleSecretResponse(byte[] bArr, SecretInfo secretInfo2) {
        SecretInfo secretInfo3 = null;
        kcsdkint.SecretResult secretResult = StructCodec.fromBytes(bArr, new kcsdkint.SecretResult(), false);
        if (!(secretResult == null || TextUtils.isEmpty(secretResult.sessionSecret))) {
            String str;
            if (secretInfo2 == null || secretInfo2.randomKey == null) {
                synchronized (this.lock) {
                    if (this.secretPair == null || this.secretPair.first == null) {
                        return null;
                    }
                    str = this.secretPair.first;
                }
            } else {
                str = secretInfo2.randomKey;
            }
            secretInfo3 = new SecretInfo();
            secretInfo3.clientId = this.sharkContext.client.getClientId();
            secretInfo3.randomKey = str;
            secretInfo3.sessionSecret = secretResult.sessionSecret;
            synchronized (this.lock) {
                this.secretInfo.clientId = secretInfo3.clientId;
                this.secretInfo.randomKey = secretInfo3.randomKey;
                this.secretInfo.sessionSecret = secretInfo3.sessionSecret;
            }

            Context context = AppContextHolder.appContext;
            String str2 = this.sharkContext.client.config.sharkPackage;
            try {
                // The action name includes this package name, and the intent is limited to that
                // package and to the broadcast permission; failures are ignored.
                Intent intent = new Intent(String.format("action.sk.got:%s", new Object[]{context.getPackageName()}));
                intent.setPackage(context.getPackageName());
                intent.putExtra("k.s.p", str2);
                intent.putExtra("k.rc", 0);
                intent.putExtra("k.sc.a", secretInfo3.clientId);
                intent.putExtra("k.sc.k", secretInfo3.randomKey);
                intent.putExtra("k.sc.s", secretInfo3.sessionSecret);
                context.sendBroadcast(intent, AppContextHolder.getBroadcastPermission());
            } catch (Throwable th) {
            }
        }
        return secretInfo3;
    }
}
