/*
 * Hashes byte arrays, strings and streams with one MessageDigest and returns lower-case hex. The
 * digest is reset in a finally block after each call, so a failed call leaves no partial input
 * behind; because that one digest holds the running state, calls on one helper must not overlap.
 */
package zalrenix;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MessageDigestHelper
{
  private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
  private final MessageDigest digest;

  public MessageDigestHelper(String algorithm)
    throws NoSuchAlgorithmException
  {
    this.digest = MessageDigest.getInstance(algorithm);
  }

  public byte[] digestBytes(byte[] data)
  {
    byte[] result;
    if (data == null)
    {
      result = null;
    }
    else
    {
      try
      {
        result = this.digest.digest(data);
      }
      finally
      {
        this.digest.reset();
      }
    }
    return result;
  }

  public String digestString(String text)
  {
    // Uses the platform default charset, so the same text can hash differently where that charset
    // differs.
    return text == null ? null : toHex(digestBytes(text.getBytes()));
  }

  public String digestStream(InputStream stream)
    throws IOException
  {
    String result;
    if (stream == null)
    {
      result = null;
    }
    else
    {
      try
      {
        byte[] buffer = new byte[1024];
        while (true)
        {
          int read = stream.read(buffer);
          // Stops at end of stream or on a zero-byte read; the stream is not closed here.
          if (read <= 0)
            break;
          this.digest.update(buffer, 0, read);
        }
        result = toHex(this.digest.digest());
      }
      finally
      {
        this.digest.reset();
      }
    }
    return result;
  }

  private static String toHex(byte[] bytes)
  {
    String result;
    if ((bytes != null) && (bytes.length != 0))
    {
      char[] chars = new char[bytes.length * 2];
      for (int i = 0; i < bytes.length; i++)
      {
        byte value = bytes[i];
        chars[(i * 2 + 1)] = HEX_DIGITS[(value & 0xF)];
        // High nibble first: byte 0xA5 becomes "a5"; masking after the shift drops the sign bits
        // of negative bytes.
        chars[(i * 2)] = HEX_DIGITS[(((byte)(value >>> 4)) & 0xF)];
      }
      result = new String(chars);
    }
    else
    {
      result = null;
    }
    return result;
  }
}
