/*
 * Receives a decoded log upload request with the uin it is for.
 */
package zalrenix;

import com.tencent.wns.jce.QMF_LOG.WnsCmdLogUploadReq;

public interface LogUploadListener {
    public boolean onLogUpload(long uin, WnsCmdLogUploadReq logReq);
}
