package zalrenix;

import pelmelix.common.gourd.vine.cirrus.ISharkCallBack;

/**
 * Report replies are ignored, so a failed send is not retried.
 */
final class SharkReportCallback
  implements ISharkCallBack
{
  @Override
  public final void onFinish(int requestId, int command, int retCode, int dataRetCode, byte[] data) {}
}
