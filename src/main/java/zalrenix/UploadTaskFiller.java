/*
 * Copies login credentials, file details and the flow id into an upload task, packing the session
 * key and upload key into a serialized QmfTokenInfo.
 */
package zalrenix;

import com.tencent.upload.uinterface.AbstractUploadTask;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfTokenInfo;

import java.util.HashMap;
import java.util.Map;

public class UploadTaskFiller
{
    public static void fillUploadTaskFields(AbstractUploadTask task, byte[] sKey, byte[] vLoginKey, byte[] b2Gt, int qmfType, byte[] uploadKey, String uploadFilePath, String uploadFileMd5, String sRefer, int flowId, Map<String, String> transferData)
    {
        task.flowId = flowId;
        try
        {
            task.iUin = Long.parseLong(RadioContext.getInstance().getAccountContext().getUin());
        }
        catch (NumberFormatException ignored)
        {
            // uin is not numeric: leave iUin unset
        }
        task.sRefer = sRefer;
        task.iLoginType = 5;

        QmfTokenInfo qmfTokenInfo = new QmfTokenInfo();
        // Only qmfType 1 and 3 set a token type; any other value leaves Type as the newly
        // constructed object has it.
        if (qmfType == 1)
        {
            qmfTokenInfo.Type = 192;
        }
        else if (qmfType == 3)
        {
            qmfTokenInfo.Type = 224;
        }
        qmfTokenInfo.Key = sKey;
        qmfTokenInfo.ext_key = new HashMap<>();
        // The upload key is stored in ext_key under 1, and the token is serialized only after all
        // its fields are set.
        qmfTokenInfo.ext_key.put(1, uploadKey);
        task.vLoginData = qmfTokenInfo.toByteArray();
        task.vLoginKey = vLoginKey;
        task.b2Gt = b2Gt;
        task.uploadFilePath = uploadFilePath;
        task.md5 = uploadFileMd5;
        task.transferData = transferData;
    }
}
