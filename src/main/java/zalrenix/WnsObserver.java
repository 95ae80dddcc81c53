/*
 * Base Observer that turns android Message notifications into typed callbacks. msg.what picks the
 * abstract method, and arg1/arg2 plus the Bundle keys "event.extra" and "event.extra2" supply the
 * arguments. Unlisted what codes go to onOtherEvent, and any non-Message data is only logged.
 */
package zalrenix;

import android.os.Message;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class WnsObserver implements Observer
{
    @Override
    public void update(Observable observable, Object data)
    {
        if ((data != null) && (data instanceof Message)) 
        {
            Message msg = (Message) data;
            if (msg.peekData() != null) 
            {
                // peekData returns the existing Bundle without creating one. Setting this class's
                // loader lets Serializable values, such as the map in case 1, unmarshal.
                msg.peekData().setClassLoader(getClass().getClassLoader());
            }
            switch (msg.what) 
            {
                case 4:
                    onCode(msg.arg1);
                    break;
                case 5:
                    // When the message has no Bundle, strings arrive as null and longs as 0. A
                    // missing key likewise gives null or 0.
                    onStringInt((msg.peekData() != null) ? msg.peekData()
                            .getString("event.extra") : null,
                            msg.arg1);
                    break;
                case 1:
                    // The cast checks only that the value is a Map; the key and inner value types
                    // are not verified.
                    onExtraMap((msg.peekData() != null) ? (Map<String, Map<String, Object>>) msg.peekData().getSerializable("event.extra") : null);
                    break;
                case 6:
                    onIntPair(msg.arg1, msg.arg2);
                    break;
                case 9:
                    onIntString(msg.arg1, (msg.peekData() != null) ? msg.peekData()
                            .getString("event.extra") : null);
                    break;
                case 10:
                    onLong((msg.peekData() != null) ? msg.peekData().getLong(
                            "event.extra") : 0);
                    break;
                case 8:
                    onIntLong(msg.arg1, (msg.peekData() != null) ? msg
                            .peekData().getLong("event.extra") : 0);
                    break;
                case 14:
                    onReset();
                    break;
                case 11:
                    onIntStrings(msg.arg1, (msg.peekData() != null) ? msg.peekData()
                            .getString("event.extra") : null,
                            (msg.peekData() != null) ? msg.peekData()
                                    .getString("event.extra2") : null);
                    break;
                case 13:
                    onLongInt((msg.peekData() != null) ? msg.peekData()
                            .getLong("event.extra") : 0, msg.arg1);
                    break;
                case 7:
                    // Unlike the other cases, a missing Bundle gives "" for the string, but a
                    // Bundle without "event.extra2" still gives null.
                    onLongIntString((msg.peekData() != null) ? msg.peekData().getLong("event.extra") : 0, msg.arg1, (msg.peekData() == null) ? "" : msg.peekData().getString("event.extra2"));
                    break;
                default:
                    // Lets subclasses handle codes without their own case by reading the raw
                    // Message.
                    onOtherEvent(msg);
                    break;
            }
        } else 
        {
            // Reached for null or non-Message data, which is logged at level 4 and otherwise
            // ignored.
            Logger8.log(4, "WnsObserver",
                    "recv notify  data invalid " + data, null);
        }
        
    }
    
    public abstract void onCode(int resultCode);
    
    public abstract void onLongIntString(long seq, int code, String msg);
    
    public abstract void onLong(long value);

    public abstract void onLongInt(long value,int code);
    
    public abstract void onIntLong(int code, long value);

    public abstract void onExtraMap(Map<String, Map<String, Object>> data);

    public abstract void onIntPair(int val1, int val2);

    public abstract void onIntString(int code, String value);

    public abstract void onStringInt(String value, int code);
    
    public abstract void onIntStrings(int code, String value, String tcpConnInfos);

    public abstract void onReset();

    public abstract void onOtherEvent(Message msg);

}
