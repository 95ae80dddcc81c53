package zalrenix;

/**
 * Messages for the error codes that UploadRequest reports before a task reaches the upload service.
 */
public final class UploadErrors {
    private UploadErrors() {
    }

    public static String errorMessage(int code) {
        switch (code) {
            case 1700:
                return "upload file path is empty";
            case 1702:
                return "login ticket is empty";
            case 1703:
                return "invalid uin";
            case 1705:
                return "account manager is not ready";
            default:
                return "upload error " + code;
        }
    }
}
