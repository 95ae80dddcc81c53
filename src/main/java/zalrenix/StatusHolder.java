/*
 * Volatile connection status; 0, 2 and 3 are the codes ComponentUtils.ConnectionState names
 * DISCONNECTED, CONNECTED and DISCONNECTING.
 */
package zalrenix;

public class StatusHolder
{
  private volatile int status;

  public StatusHolder(int paramInt)
  {
    this.status = paramInt;
  }

  public void setStatus(int paramInt)
  {
    this.status = paramInt;
  }

  public boolean isIdle()
  {
    return this.status == 0;
  }

  public boolean isConnected()
  {
    return this.status == 2;
  }

  public boolean isDisconnecting()
  {
    return this.status == 3;
  }
}
