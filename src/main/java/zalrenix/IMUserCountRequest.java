/*
 * Holds one user id, set in the constructor, for a request whose Integer result is typed on the
 * callback passed to IMBaseRequest.
 */
package zalrenix;

import androidx.annotation.NonNull;

public class IMUserCountRequest extends IMBaseRequest<Integer> {
    private String userId;

    public IMUserCountRequest(@NonNull String userId, @NonNull ImService.ResultCallback<Integer> callback) {
        super(callback);
        this.userId = userId;
    }

    @Override
    protected String getRequestName() {
        // Returns the same string as IMUserCheckRequest, so these two differ only in class and
        // result type.
        return "IMUserProfileRequest";
    }

    public String getUserId() {
        return userId;
    }
}
