// Stand-in for the QPlay/DLNA UPnP control-point library (outside SDK, not served): one UPnP event seen by the control point; the stand-in finds no device and delivers no events, so none is ever made.
package zalrenix;

public class UpnpEvent {
}
