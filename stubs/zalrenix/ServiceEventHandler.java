// Stand-in for the QPlay/DLNA UPnP control-point library (outside SDK, not served): handler of GENA event notifications of subscribed services; the stand-in's subscriptions deliver no events, so it is never called.
package zalrenix;

public interface ServiceEventHandler {
    void onEvent(String udn, long changeSeq, String propName, String xml);
}
