/*
 * Encrypts and decrypts byte arrays with DES under a key rebuilt on every call from a MAC string
 * and build fields. Reads of WifiInfo.getMacAddress, Build.MANUFACTURER and Build.DEVICE go
 * through AspectJ join points and DeviceIdAspect. The MAC read resolves to macAdvice. Each Build
 * read is passed to aopGetBuild as a closure whose run calls back into getManufacturer or
 * getDevice. Errors while building the key or running the cipher are swallowed and yield null.
 */
package zalrenix;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.tencent.component.privacy.aop.DeviceIdAspect;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MacDesCryptor extends BaseCryptor {
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    Context context = null;

    static {
        initJoinPoints();
    }

    /**
     * Built once in the static initializer, these static parts name each intercepted member and
     * its access kind. Factory.makeJP uses them in getMacAddress and getDeviceId.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DesCryptor.java", MacDesCryptor.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getMacAddress", "android.net.wifi.WifiInfo", "", "", "", "java.lang.String"), 96);
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("19", "MANUFACTURER", "android.os.Build", "java.lang.String"), 106);
        ajc$tjp_2 = factory.makeSJP("field-get", factory.makeFieldSig("19", "DEVICE", "android.os.Build", "java.lang.String"), 107);
    }

    public MacDesCryptor(Context context) {
        super((byte) 4, null);
        this.context = context;
    }

    // The real MAC address is never read; a fixed value is returned in its place.
    private static final String macAdvice(MacDesCryptor cryptor, WifiInfo wifiInfo, JoinPoint joinPoint,
                                          DeviceIdAspect.Mac aspect, ProceedingJoinPoint proceedingJoinPoint) {
        return "02:00:00:00:00:00";
    }

    @Override
    public byte[] encrypt(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return desEncrypt(bytes, getKey());
    }

    @Override
    public byte[] decrypt(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return desDecrypt(bytes, getKey());
    }

    @Override
    public byte[] getKey() {
        return deriveKey();
    }

    /**
     * The key is the bytes of the MAC text followed by the device text, so a missing Wi-Fi
     * connection only drops the MAC part.
     */
    protected byte[] deriveKey() {
        byte[] key = new byte[]{(byte) 0, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5};
        String macAndDevice = getMacAddress() + getDeviceId();
        byte[] key2 = key;
        if (macAndDevice != null) {
            return macAndDevice.getBytes();
        }
        return key2;
    }

    /**
     * Returns an empty string when the context, WifiManager or connection info is missing.
     * Otherwise it returns the text from macAdvice.
     */
    private String getMacAddress() {
        String str = "";
        if (this.context != null) {
            WifiManager wifi = (WifiManager) this.context.getSystemService("wifi");
            if (wifi != null) {
                WifiInfo wifiInfo = wifi.getConnectionInfo();
                if (wifiInfo != null) {
                    // The join point records this cryptor as caller and wifiInfo as target for the
                    // advice.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, wifiInfo);
                    str = macAdvice(this, wifiInfo, joinPoint, DeviceIdAspect.Mac.aspectOf(), (ProceedingJoinPoint) joinPoint);
                }
            }
        }
        return str;
    }

    static final String getManufacturer(MacDesCryptor cryptor, JoinPoint joinPoint) {
        return Build.MANUFACTURER;
    }

    /**
     * The result is the lowercased Build.DEVICE followed by the decimal hashCode of
     * Build.MANUFACTURER, with both values chosen by aopGetBuild. For example, device "Ab" and a
     * manufacturer hash of -42 give "ab-42". A null from either read throws NullPointerException.
     */
    private String getDeviceId() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, (Object) this, null);
        DeviceIdAspect.SettingsSecure aspect = DeviceIdAspect.SettingsSecure.aspectOf();
        Object[] closureState = new Object[]{this, joinPoint};
        String manufacturer = aspect.aopGetBuild(new ManufacturerClosure3(closureState).linkClosureAndJoinPoint(4096));
        // A fresh join point and closure are needed so the second read is reported as the DEVICE
        // field rather than MANUFACTURER.
        joinPoint = Factory.makeJP(ajc$tjp_2, (Object) this, null);
        aspect = DeviceIdAspect.SettingsSecure.aspectOf();
        closureState = new Object[]{this, joinPoint};
        return aspect.aopGetBuild(new DeviceClosure(closureState).linkClosureAndJoinPoint(4096)).toLowerCase() + manufacturer.hashCode();
    }

    static final String getDevice(MacDesCryptor cryptor, JoinPoint joinPoint) {
        return Build.DEVICE;
    }

    /**
     * A null key, or one shorter than 8 bytes, fails DESKeySpec silently and returns null. That
     * makes cipher.init throw, so desEncrypt or desDecrypt returns null.
     */
    private static SecretKey toDesKey(byte[] key) {
        SecretKey secretKey = null;
        try {
            secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
        } catch (Exception e) {
        }
        return secretKey;
    }

    public static byte[] desEncrypt(byte[] input, byte[] key) {
        try {
            SecureRandom random = SecureRandomProvider.get();
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(1, toDesKey(key), random);
            return cipher.doFinal(input);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] desDecrypt(byte[] input, byte[] key) {
        try {
            SecureRandom random = SecureRandomProvider.get();
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, toDesKey(key), random);
            return cipher.doFinal(input);
        } catch (Exception e) {
            return null;
        }
    }
}
