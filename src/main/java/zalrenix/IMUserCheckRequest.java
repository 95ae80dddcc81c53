/*
 * Holds one user id, set in the constructor, for a request whose Boolean result is typed on the
 * callback passed to IMBaseRequest.
 */
package zalrenix;

import androidx.annotation.NonNull;

public class IMUserCheckRequest extends IMBaseRequest<Boolean> {
    private String userId;

    public IMUserCheckRequest(@NonNull String userId, @NonNull ImService.ResultCallback<Boolean> callback) {
        super(callback);
        this.userId = userId;
    }

    @Override
    protected String getRequestName() {
        // IMUserCountRequest and IMUserProfilesRequest return the same name, so the name alone
        // does not tell these requests apart.
        return "IMUserProfileRequest";
    }

    public String getUserId() {
        return userId;
    }
}
