/*
 * Mutable counters for a run of TLV items: a 1-based index, a start timestamp, a running total
 * length and a per-item length, with buildKey naming the current item.
 */
package zalrenix;

public class TlvStats {
    public int index = 1;
    public long startTime = System.currentTimeMillis();
    protected int totalLength = 0;
    protected int perLength = 0;
    String name = null;


    /**
     * Measured from construction or from the last resetTime call.
     */
    public long elapsedMillis() {
        return System.currentTimeMillis() - startTime;
    }

    public void incIndex() {
        index++;
    }

    public void resetTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Example: name "login" and index 3 give "login_tlvIndex3"; with no name set, the prefix is
     * the text null.
     */
    public String buildKey() {
        return String.format("%s_tlvIndex%d", name, index);
    }

    public void addLength(int l) {
        totalLength += l;
    }

    public int getTotalLength() {
        return totalLength;
    }

    public int getPerLength() {
        return perLength;
    }

    public void setPerLength(int perLength) {
        this.perLength = perLength;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(buildKey()).append(" ").append("TLV PER LENGTH = ").append(perLength);
        return sb.toString();
    }

    public void setName(String name) {
        this.name = name;
    }
}
