/*
 * Declares a network connection contract: connecting to a host and port with three further int
 * arguments, starting and stopping, sending bytes, posting messages with a listener, and reporting
 * the server address and connection type.
 */
package zalrenix;

public abstract interface NetworkChannel
{
  public abstract boolean connect(String paramString1, int paramInt1, String paramString2, int paramInt2, int paramInt3, int paramInt4);

  public abstract boolean disconnect();

  public abstract boolean start();

  public abstract boolean stop();

  public abstract void wakeUp();

  public abstract boolean isSendDone(int paramInt);

  public abstract String getServerIP();

  public abstract int getServerPort();

  public abstract boolean SendData(byte[] paramArrayOfByte, int paramInt1, int paramInt2, int paramInt3);

  public abstract boolean PostMessage(int paramInt1, Object paramObject, int paramInt2, WnsEventListener paramWnsEventListener);

  public abstract int getConnectionType();
}
