// Stand-in for the mini-program SDK's SensorJsPlugin (Tencent, not served; the callers name it in zalrenix): the
// handler the SDK's plugin table registers for its sensor (accelerometer, compass, vibration) JS API; the stand-in runtime runs no mini programs.
package zalrenix;

public class SensorJsPlugin {
}
