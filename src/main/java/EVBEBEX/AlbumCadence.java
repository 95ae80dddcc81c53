/*
 * Records one album's cadence figures, an album ID plus five ints for steps, distance, cost, score
 * and running date, as a JCE struct under tags 0 to 5. Constructors take the ints in tag order, so
 * declaration order does not match the wire order. Only albumId can be left out on write, while
 * the five ints are always sent.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AlbumCadence extends JceStruct {
    private static final long serialVersionUID = 0;
    @Nullable
    public String albumId = "";
    /**
     * Declared before distance but sent at tag 3, because writeTo and readFrom, not declaration
     * order, define the layout.
     */
    public int cost = 0;
    public int distance = 0;
    public int runningDate = 0;
    public int score = 0;
    public int steps = 0;

    public AlbumCadence() {
    }

    public AlbumCadence(String albumId) {
        this.albumId = albumId;
    }

    public AlbumCadence(String albumId, int steps) {
        this.albumId = albumId;
        this.steps = steps;
    }

    public AlbumCadence(String albumId, int steps, int distance) {
        this.albumId = albumId;
        this.steps = steps;
        this.distance = distance;
    }

    public AlbumCadence(String albumId, int steps, int distance, int cost) {
        this.albumId = albumId;
        this.steps = steps;
        this.distance = distance;
        this.cost = cost;
    }

    public AlbumCadence(String albumId, int steps, int distance, int cost, int score) {
        this.albumId = albumId;
        this.steps = steps;
        this.distance = distance;
        this.cost = cost;
        this.score = score;
    }

    public AlbumCadence(String albumId, int steps, int distance, int cost, int score, int runningDate) {
        this.albumId = albumId;
        this.steps = steps;
        this.distance = distance;
        this.cost = cost;
        this.score = score;
        this.runningDate = runningDate;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.albumId != null) {
            jceOutputStream.write(this.albumId, 0);
        }
        // For new AlbumCadence("x", 1200), the stream holds tag 0 "x", tag 1 1200 and zeros at
        // tags 2 to 5.
        jceOutputStream.write(this.steps, 1);
        jceOutputStream.write(this.distance, 2);
        jceOutputStream.write(this.cost, 3);
        jceOutputStream.write(this.score, 4);
        jceOutputStream.write(this.runningDate, 5);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.albumId = jceInputStream.readString(0, false);
        // Each int read falls back to the field's current value when its tag is missing, so
        // readFrom on a reused object can keep older numbers.
        this.steps = jceInputStream.read(this.steps, 1, false);
        this.distance = jceInputStream.read(this.distance, 2, false);
        this.cost = jceInputStream.read(this.cost, 3, false);
        this.score = jceInputStream.read(this.score, 4, false);
        this.runningDate = jceInputStream.read(this.runningDate, 5, false);
    }
}
