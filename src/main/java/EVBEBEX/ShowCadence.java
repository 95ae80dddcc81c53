/*
 * Plain data struct with a showId string at tag 0 followed by five ints at tags 1 through 5. Each
 * constructor fills a leading run of these fields in tag order and leaves the rest at their
 * defaults. writeTo skips showId when it is null but always writes the ints, and readFrom reads
 * the tags back in the same ascending order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ShowCadence
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String showId = "";
    public int steps = 0;
    public int distance = 0;
    public int cost = 0;
    public int score = 0;
    public int showCadence = 0;

    public ShowCadence() {
    }

    public ShowCadence(final String showId) {
        this.showId = showId;
    }

    public ShowCadence(final String showId, final int steps) {
        this.showId = showId;
        this.steps = steps;
    }

    public ShowCadence(final String showId, final int steps, final int distance) {
        this.showId = showId;
        this.steps = steps;
        this.distance = distance;
    }

    public ShowCadence(final String showId, final int steps, final int distance, final int cost) {
        this.showId = showId;
        this.steps = steps;
        this.distance = distance;
        this.cost = cost;
    }

    public ShowCadence(final String showId, final int steps, final int distance, final int cost, final int score) {
        this.showId = showId;
        this.steps = steps;
        this.distance = distance;
        this.cost = cost;
        this.score = score;
    }

    /**
     * Only this constructor sets every field. The shorter ones leave the trailing ints at 0; for
     * example, ShowCadence(id, 10) leaves distance, cost, score and showCadence all at 0.
     */
    public ShowCadence(final String showId, final int steps, final int distance, final int cost, final int score, final int showCadence) {
        this.showId = showId;
        this.steps = steps;
        this.distance = distance;
        this.cost = cost;
        this.score = score;
        this.showCadence = showCadence;
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.showId != null) {
            jceOutputStream.write(this.showId, 0);
        }
        jceOutputStream.write(this.steps, 1);
        jceOutputStream.write(this.distance, 2);
        jceOutputStream.write(this.cost, 3);
        jceOutputStream.write(this.score, 4);
        jceOutputStream.write(this.showCadence, 5);
    }

    public void readFrom(final JceInputStream jceInputStream) {
        // A missing tag 0 makes showId null, even though the field's declared default is "".
        this.showId = jceInputStream.readString(0, false);
        // Each int read passes the current field value as its fallback, so a missing tag keeps
        // whatever the object already held.
        this.steps = jceInputStream.read(this.steps, 1, false);
        this.distance = jceInputStream.read(this.distance, 2, false);
        this.cost = jceInputStream.read(this.cost, 3, false);
        this.score = jceInputStream.read(this.score, 4, false);
        this.showCadence = jceInputStream.read(this.showCadence, 5, false);
    }
}
