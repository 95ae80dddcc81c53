package zalrenix;

import android.content.ContentResolver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceKeyJoinPoint extends AroundClosure
{


    @Override
    public Object run(Object aobj[])
    {
        Object aobj1[] = state;
        AndroidIdCryptor androididcryptor = (AndroidIdCryptor)aobj1[0];
        ContentResolver contentresolver = (ContentResolver)aobj1[1];
        String s = (String)aobj1[2];
        JoinPoint jb = (JoinPoint)aobj1[3];
        return AndroidIdCryptor.getStringAroundBody(androididcryptor, contentresolver, s, jb);
    }

    public DeviceKeyJoinPoint(Object aobj[])
    {
        super(aobj);
    }
}
