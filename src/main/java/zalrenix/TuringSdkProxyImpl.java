package zalrenix;

import pelmelix.common.gourd.vine.ITuringSdk;
import pelmelix.common.gourd.vine.ITuringSdkProxy;

public final class TuringSdkProxyImpl
  implements ITuringSdkProxy
{
  /**
   * Failures are logged and never reach the caller.
   */
  @Override
  public final void notifyData() {
      try {
          ServiceLocator.get(TuringService.class).notifyData();
          return;
      } catch(Throwable e) {
          SdkLog.logException();
          return;
      }
  }

  @Override
  public final void setImpl(final ITuringSdk sdk) {
      try {
          // The provider holds sdk and forwards each call at call time, so it returns whatever sdk
          // reports when asked.
          ServiceLocator.get(TuringService.class).setDataProvider(new TuringDataProvider()
          {
              @Override
              public final String getOpenIdTicket()
              {
                  return sdk.getOpenIdTicket();
              }

              @Override
              public final String getOaid()
              {
                  return sdk.getOAID();
              }
          });
          return;
      } catch(Throwable e) {
          SdkLog.logException();
          return;
      }
  }
}
