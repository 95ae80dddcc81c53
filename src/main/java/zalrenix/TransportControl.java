/*
 * Declares operations on a transport: applying an option, checking open state and support, sending
 * bytes, closing, and checking or cancelling pending work.
 */
package zalrenix;

public abstract interface TransportControl
{
  public abstract boolean applyOption(boolean paramBoolean, int paramInt);

  public abstract boolean isOpen();

  public abstract boolean sendBytes(byte[] paramArrayOfByte);

  public abstract boolean isSupported(int paramInt);

  public abstract boolean checkState(int paramInt1, int paramInt2);

  public abstract boolean tryClose();

  public abstract boolean isPending(int paramInt);

  public abstract boolean cancel(int paramInt);
}
