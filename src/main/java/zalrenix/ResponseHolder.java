/*
 * Carries a request together with a success flag and the response body bytes. The constructor sets
 * all three fields, and only the getters expose them afterwards.
 */
package zalrenix;

public class ResponseHolder {
    private BaseRequest payload = null;//数据包
    private boolean success = false;//是否成功
    private byte[] body = null;//包体数据

    public ResponseHolder(BaseRequest payload, boolean success, byte[] body) {
        this.payload = payload;
        this.success = success;
        this.body = body;
    }

    public BaseRequest getPayload() {
        return this.payload;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public byte[] getBody() {
        return this.body;
    }
}
