/*
 * Holds a token value with its creation time and lifetime in milliseconds, converts to and from
 * value#createTime#ttl text, and judges expiry against the system clock.
 */
package zalrenix;

public class OAuthToken implements Cloneable {

    public String value;
    public long ttl;
    public long createTime;

    public transient long expireTime;

    /**
     * Only text with exactly three #-separated parts fills the fields; anything else, including
     * empty text or a value that contains #, leaves value null and the times 0. Bad numbers throw
     * NumberFormatException.
     */
    public OAuthToken(String payload) {
        String[] arr = payload.split("#");
        if (arr.length == 3) {
            this.value = arr[0];
            this.createTime = Long.parseLong(arr[1]);
            this.ttl = Long.parseLong(arr[2]);
            this.expireTime = this.createTime + this.ttl;
        }
    }

    public OAuthToken(String value, long ttl) {
        this(value, ttl, System.currentTimeMillis());
    }

    public OAuthToken(String value, long ttl, long createTime) {
        this.value = value;
        this.ttl = ttl;
        this.createTime = createTime;
        this.expireTime = createTime + ttl;
    }

    public boolean isExpired() {
        Logger7.verbose("OAuthToken",
            "ttl=" + ttl + ",System.currentTimeMillis()="
            + System.currentTimeMillis() + ", createTime="
            + createTime + ",ttl=" + ttl);
        // Example: with createTime 1000 and ttl 500, the token counts as expired from time 1500
        // onward; expireTime is not consulted.
        return ((System.currentTimeMillis() - createTime) >= ttl);
    }

    public boolean isOlderThan(long millis) {
        return ((System.currentTimeMillis() - createTime) >= millis);
    }

    @Override
    public String toString() {
        return this.value + "#" + this.createTime + "#" + this.ttl;
    }

    // 只记录 value 的长度，不记录 value 本身
    public String toCompactString() {
        return new StringBuilder().append(this.value == null ? 0 : this.value.length()).append("#")
                .append(this.createTime).append("#")
                .append(this.ttl).toString();
    }
}
