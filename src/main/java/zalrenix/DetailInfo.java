/*
 * Plain holder for one result detail record; toString joins all five fields into one labelled,
 * comma-separated line.
 */
package zalrenix;

public final class DetailInfo {
    public int productIdentity;
    public int result;
    public String stateTag;
    public String stateTime;
    public String message;

    @Override
    public final String toString() {
        return "result:" + this.result + ", productIdentity:" + this.productIdentity + ",stateTag:" + this.stateTag + ",stateTime:" + this.stateTime + ",message:" + this.message;
    }
}
