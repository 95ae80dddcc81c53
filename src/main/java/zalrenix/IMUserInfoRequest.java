/*
 * Bundles a user id and a non-null ChatMessage for a request whose result is itself a ChatMessage,
 * typed on the callback passed to IMBaseRequest.
 */
package zalrenix;

import androidx.annotation.NonNull;

public class IMUserInfoRequest extends IMBaseRequest<ChatMessage> {
    private String userId;
    private ChatMessage info;

    public IMUserInfoRequest(@NonNull String userId, @NonNull ChatMessage info, @NonNull ImService.ResultCallback<ChatMessage> callback) {
        super(callback);
        this.userId = userId;
        this.info = info;
    }

    @Override
    protected String getRequestName() {
        // Uses the conversation request name shared with both conversation requests, not the
        // profile name that the other user-id requests return.
        return "IMConversationRequest";
    }

    public String getUserId() {
        return userId;
    }

    public ChatMessage getInfo() {
        return info;
    }
}
