// Stand-in for the WNS SDK's ScoreServerDataList (Tencent, not served): the scored servers of one
// network, with the time they were last written.
package com.tencent.wns.speedtest;

import java.io.Serializable;
import java.util.ArrayList;

public class ScoreServerDataList implements Serializable {
    private static final long serialVersionUID = 1L;

    private final ArrayList<ScoreServerData> list = new ArrayList<>();
    private long timeStamp;

    /** Puts data in place of the entry for the same server, or appends it. */
    public void replace(ScoreServerData data) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).sameServer(data)) {
                list.set(i, data);
                return;
            }
        }
        list.add(data);
    }

    public ArrayList<ScoreServerData> getList() {
        return list;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return list + " @" + timeStamp;
    }
}
