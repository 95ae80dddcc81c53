// Stand-in for the WNS SDK's ScoreServerData (Tencent, not served): the speed-test score of one
// server address; two entries are the same server when ip and port match.
package com.tencent.wns.speedtest;

import java.io.Serializable;

public class ScoreServerData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String ip;
    public int port;
    public int score;

    public ScoreServerData(String ip, int port, int score) {
        this.ip = ip;
        this.port = port;
        this.score = score;
    }

    public boolean sameServer(ScoreServerData other) {
        return other != null && port == other.port && (ip == null ? other.ip == null : ip.equals(other.ip));
    }

    @Override
    public String toString() {
        return ip + ":" + port + " score=" + score;
    }
}
