package zalrenix;

import com.tencent.upload.uinterface.IUploadReport;

/**
 * Upload report sink handed to the upload service; the upload stand-in reports nothing through it.
 */
public class UploadReporter implements IUploadReport {
}
