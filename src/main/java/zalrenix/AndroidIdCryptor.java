package zalrenix;

import android.content.ContentResolver;
import android.provider.Settings;

import com.tencent.component.privacy.aop.DeviceIdAspect;

import java.util.Arrays;

import oicq.wlogin_sdk.tools.cryptor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AndroidIdCryptor
    extends BaseCryptor
{

    protected static final byte emptyKey[] = new byte[0];
    private static JoinPoint.StaticPart getStringStaticPart;

    private static void initStaticParts()
    {
        Factory joinpointfactory = new Factory("TeaCryptor.java", AndroidIdCryptor.class);
        getStringStaticPart = joinpointfactory.makeSJP("method-call", joinpointfactory.makeMethodSig("9", "getString", "android.provider.Settings$Secure", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 91);
    }

    public AndroidIdCryptor()
    {
        super((byte)6, null);
    }

    public AndroidIdCryptor(byte abyte0[])
    {
        super((byte)6, abyte0);
    }

    static 
    {
        initStaticParts();
    }

    @Override
    public byte[] decrypt(byte abyte0[])
    {
        if (abyte0 == null)
            return null;
        else
            return cryptor.decrypt(abyte0, 0, abyte0.length, getKey2());
    }

    @Override
    public byte[] encrypt(byte abyte0[])
    {
        if (abyte0 == null)
            return null;
        else
            return cryptor.encrypt(abyte0, 0, abyte0.length, getKey2());
    }

    protected byte[] getDeviceKey()
    {
        byte abyte0[] = null;
        try
        {
            ContentResolver contentresolver = Global.getContext().getContentResolver();
            Object aobj[] = {
                this, contentresolver, "android_id", Factory.makeJP(getStringStaticPart, this, null, contentresolver, "android_id")
            };
            // The Android ID lookup is routed through the privacy aspect
            String s = DeviceIdAspect.SettingsSecure.aspectOf().aopAndroidID(new DeviceKeyJoinPoint(aobj).linkClosureAndJoinPoint(4096));
            if (s != null)
                abyte0 = s.getBytes();
        }
        catch (Exception exception)
        {
            Logger7.error("cryptor", "getDeviceKey failed,do something", exception);
        }
        return abyte0;
    }

    // Uses the stored key, else the device key; the result is cut or padded to 16 bytes
    protected byte[] getKey2()
    {
        byte abyte0[];
        try
        {
            abyte0 = getKey();
            boolean flag;
            if (abyte0 == null)
                flag = true;
            else
                flag = false;
            if (flag)
                abyte0 = getDeviceKey();
            if (abyte0 == null)
                abyte0 = emptyKey;
            else
            if (abyte0.length != 16)
                abyte0 = Arrays.copyOf(abyte0, 16);
        }
        catch (Exception exception)
        {
            Logger7.error("cryptor", "getSecretKey failed,do something", exception);
            return emptyKey;
        }
        return abyte0;
    }

    static final String getStringAroundBody(AndroidIdCryptor androididcryptor, ContentResolver contentresolver, String s, JoinPoint joinpoint)
    {
        return Settings.Secure.getString(contentresolver, s);
    }
}
