/*
 * Holds the arguments for fetching a List of ChatMessage for one user: the user id, a page size
 * and an optional cursor message. All three are set once in the constructor and read back through
 * getters, and the callback is passed to the IMBaseRequest constructor.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class IMConversationQueryRequest extends IMBaseRequest<List<ChatMessage>> {

    private String userId;
    private int limit;
    private ChatMessage cursor;

    public IMConversationQueryRequest(@NonNull String userId, int limit, @Nullable ChatMessage cursor, @NonNull ImService.ResultCallback<List<ChatMessage>> callback) {
        super(callback);
        this.userId = userId;
        this.limit = limit;
        this.cursor = cursor;
    }

    public String getUserId() {
        return userId;
    }

    public int getLimit() {
        return limit;
    }

    public ChatMessage getCursor() {
        return cursor;
    }

    @Override
    protected String getRequestName() {
        return "IMConversationRequest";
    }
}
