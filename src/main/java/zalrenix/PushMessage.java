/*
 * Holds one pushed message: its payload bytes, a time, an add time, a source byte and a flag byte.
 * writeToIntent and fromIntent pass an array of these through Intent extras. They use a count key
 * plus per-index keys such as "push.time0", "push.data0", so both sides must use the same key
 * names. create stamps the current time, but fromIntent overwrites it with the stored value.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

public final class PushMessage {
    private long addTime;
    private byte[] data;
    private byte flag;
    private byte src;
    private long time;

    public static PushMessage[] fromIntent(Intent it) {
        int count = it.getIntExtra("push.count", 0);
        Bundle extras = it.getExtras();
        int available = extras == null ? 0 : extras.size();
        // The count is clamped between 0 and the number of extras. With "push.count" 3 and only 2
        // extras in total, two messages are built; a negative count gives an empty array.
        count = Math.max(0, Math.min(count, available));
        PushMessage[] msgs = new PushMessage[count];
        for (int i = 0; i < msgs.length; i++) {
            String prefix = String.valueOf(i);
            msgs[i] = create();
            // A missing key yields 0 for the times, src and flag, and null for the data.
            msgs[i].setTime(it.getLongExtra("push.time" + prefix, 0));
            msgs[i].setData(it.getByteArrayExtra("push.data" + prefix));
            msgs[i].setAddTime(it.getLongExtra("push.addTime" + prefix, 0));
            msgs[i].setSrc(it.getByteExtra("push.src" + prefix, (byte) 0));
            msgs[i].setFlag(it.getByteExtra("push.flag" + prefix, (byte) 0));
        }
        return msgs;
    }

    public static void writeToIntent(Intent dst, PushMessage[] msgs) {
        dst.putExtra("push.count", msgs.length);
        for (int i = 0; i < msgs.length; i++) {
            // The same type value is written once per message. An empty array therefore writes
            // only "push.count" 0 and no type.
            dst.putExtra("push.type", 1);
            dst.putExtra("push.time" + String.valueOf(i), msgs[i].getTime());
            dst.putExtra("push.data" + String.valueOf(i), msgs[i].getData());
            dst.putExtra("push.addTime" + String.valueOf(i), msgs[i].getAddTime());
            dst.putExtra("push.src" + String.valueOf(i), msgs[i].getSrc());
            dst.putExtra("push.flag" + String.valueOf(i), msgs[i].getFlag());
        }
    }

    public static PushMessage create() {
        // Private constructor plus this factory means every instance starts with the creation
        // time, until setTime changes it.
        return new PushMessage(System.currentTimeMillis());
    }

    private PushMessage(long msgTime) {
        this.time = 0;
        this.data = null;
        setTime(msgTime);
    }

    public long getAddTime() {
        return this.addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte getSrc() {
        return this.src;
    }

    public void setSrc(byte src) {
        this.src = src;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public byte getFlag() {
        return this.flag;
    }
}
