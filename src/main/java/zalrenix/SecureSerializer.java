/*
 * Serializes objects with Java serialization and encrypts the bytes with a key built from a name,
 * then reverses both steps on read. The key XORs the name's bytes with the decimal text of a
 * random long. That long is created once and kept in the app's private default preferences, so the
 * same name gives the same key until the entry is removed. Both entry points return null on null
 * input or on any failure, and log the cause.
 */
package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.SecureRandom;

public final class SecureSerializer
{
  private SecureSerializer()
  {
  }

  public static <T extends Serializable> byte[] serialize(Context paramContext, String paramString, @Nullable T paramT)
  {
    byte[] arrayOfByte = null;
    if (paramT == null)
      return arrayOfByte;
    ObjectOutputStream localObjectOutputStream = null;
    try
    {
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      localObjectOutputStream = new ObjectOutputStream(localByteArrayOutputStream);
      localObjectOutputStream.writeObject(paramT);
      arrayOfByte = encrypt(paramContext, paramString, localByteArrayOutputStream.toByteArray());
    }
    catch (Throwable localThrowable)
    {
      // Any failure, such as a field that cannot be serialized, is logged at debug level and
      // yields null.
      Logger3.debug("SecurityUtils", "fail to encrypt data " + paramT.getClass().getName(), localThrowable);
    }
    finally
    {
      IoUtils.closeQuietly(localObjectOutputStream);
    }
    return arrayOfByte;
  }

  public static Object deserialize(Context paramContext, String paramString, @Nullable byte[] paramArrayOfByte)
  {
    Object localObject = null;
    if (paramArrayOfByte == null)
      return localObject;
    ObjectInputStream localObjectInputStream = null;
    try
    {
      // If decryption or readObject throws, the error is logged and null is returned. The result
      // is not type-checked, so the caller casts it.
      localObjectInputStream = new ObjectInputStream(new ByteArrayInputStream(decrypt(paramContext, paramString, paramArrayOfByte)));
      localObject = localObjectInputStream.readObject();
    }
    catch (Throwable localThrowable)
    {
      Logger3.debug("SecurityUtils", "fail to decrypt data", localThrowable);
    }
    finally
    {
      IoUtils.closeQuietly(localObjectInputStream);
    }
    return localObject;
  }

  public static byte[] encrypt(Context paramContext, String paramString, byte[] paramArrayOfByte)
  {
    return new BlockCipher(getKey(paramContext, paramString)).encrypt(paramArrayOfByte);
  }

  public static byte[] decrypt(Context paramContext, String paramString, byte[] paramArrayOfByte)
  {
    return new BlockCipher(getKey(paramContext, paramString)).decrypt(paramArrayOfByte);
  }

  public static byte[] getKey(Context paramContext, String paramString)
  {
    // A null name is treated as empty, and the key is then just the bytes of the seed text.
    byte[] arrayOfByte1 = (paramString == null ? "" : paramString).getBytes();
    // Example: seed -42 gives the text "-42", which is 3 bytes. With the name "ab" (2 bytes), the
    // key is 3 bytes long and only its first two bytes are XORed with the name.
    byte[] arrayOfByte2 = String.valueOf(getOrCreateKeySeed(paramContext)).getBytes();
    return xorBytes(arrayOfByte1, arrayOfByte2);
  }

  private static long getOrCreateKeySeed(Context paramContext)
  {
    long l;
    SharedPreferences localSharedPreferences = getKeyPrefs(paramContext);
    if (localSharedPreferences.contains("sec:time"))
    {
      l = localSharedPreferences.getLong("sec:time", 0L);
    }
    else
    {
      // Checked again under the class lock so concurrent first calls in this process store a
      // single seed. commit writes synchronously, so later reads see the value.
      synchronized (SecureSerializer.class)
      {
        if (localSharedPreferences.contains("sec:time"))
        {
          l = localSharedPreferences.getLong("sec:time", 0L);
        }
        else
        {
          l = new SecureRandom().nextLong();
          localSharedPreferences.edit().putLong("sec:time", l).commit();
        }
      }
    }
    return l;
  }

  private static SharedPreferences getKeyPrefs(Context paramContext)
  {
    return paramContext.getSharedPreferences(paramContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }

  // XORs the shorter array into the longer one in place and returns the longer one.
  private static byte[] xorBytes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
  {
    if (paramArrayOfByte1 == null)
      return paramArrayOfByte2;
    if (paramArrayOfByte2 == null)
      return paramArrayOfByte1;
    byte[] arrayOfByte1 = paramArrayOfByte1.length > paramArrayOfByte2.length ? paramArrayOfByte1 : paramArrayOfByte2;
    // With equal lengths, the second array is the one modified and returned, and a null side
    // returns the other unchanged. getKey passes freshly created arrays, so the in-place change
    // touches no caller data.
    byte[] arrayOfByte2 = arrayOfByte1 != paramArrayOfByte1 ? paramArrayOfByte1 : paramArrayOfByte2;
    int j = arrayOfByte2.length;
    for (int i = 0; i < j; i++)
      arrayOfByte1[i] = ((byte)(arrayOfByte1[i] ^ arrayOfByte2[i]));
    return arrayOfByte1;
  }
}
