/*
 * Carries an error code, an optional message and an ErrorDetail with network, source and sub-error
 * fields.
 */
package zalrenix;

public final class ErrorResult {
    public ErrorDetail detail = new ErrorDetail();
    /**
     * Every constructor assigns errorCode, so -20001 is always replaced; the message constructor
     * sets it to 0.
     */
    public int errorCode = -20001;
    public String errorMessage;

    public static final class ErrorDetail {
        public int detailSource;
        public int errCode;
        public String ipAddr;
        public int networkCode = 0;
        public String subErrCode;
    }

    public ErrorResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorResult(int errorCode, ErrorDetail detail) {
        // The detail passed in replaces the default object and may be null.
        this.errorCode = errorCode;
        this.detail = detail;
    }

    public ErrorResult(String errorMessage, ErrorDetail detail) {
        this.errorCode = 0;
        this.errorMessage = errorMessage;
        this.detail = detail;
    }
}
