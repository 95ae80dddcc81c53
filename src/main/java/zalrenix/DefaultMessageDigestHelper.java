/*
 * Subclass of MessageDigestHelper that fixes the algorithm name passed to its constructor.
 */
package zalrenix;

import java.security.NoSuchAlgorithmException;

public final class DefaultMessageDigestHelper extends MessageDigestHelper
{
  public DefaultMessageDigestHelper()
    throws NoSuchAlgorithmException
  {
    super("");
  }
}
