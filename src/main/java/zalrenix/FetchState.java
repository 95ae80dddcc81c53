/*
 * Mutable record of one attempt's address, IMSI and error data; state starts at -1.
 */
package zalrenix;

public final class FetchState {
    public String ipAddr;
    public String imsi;
    public int subErrCode;
    public int state = -1;
    public int networkType = 2;
    public int detailSource;
}
