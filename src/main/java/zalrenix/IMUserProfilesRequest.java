/*
 * Holds a list of user ids for a request whose result maps String keys to FriendProfile values,
 * typed on the callback passed to IMBaseRequest.
 */
package zalrenix;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public class IMUserProfilesRequest extends IMBaseRequest<Map<String, FriendProfile>> {

    private List<String> userIds;

    public IMUserProfilesRequest(@NonNull List<String> userIds, @NonNull ImService.ResultCallback<Map<String, FriendProfile>> callback) {
        super(callback);
        // Stores the caller's list reference without copying, so later changes to that list show
        // through getUserIds.
        this.userIds = userIds;
    }

    @Override
    protected String getRequestName() {
        return "IMUserProfileRequest";
    }

    public List<String> getUserIds() {
        return userIds;
    }
}
