/*
 * Callbacks through which RequestManager reads session state and reports reconnects or invalid
 * sessions.
 */
package zalrenix;

public abstract interface RequestSink
{
  public abstract int getSessionNo();

  public abstract boolean isRequestAlive(int paramInt);

  public abstract void onReconnect(int paramInt);

  public abstract boolean onSessionInvalid(BaseRequest paramBaseRequest);
}
