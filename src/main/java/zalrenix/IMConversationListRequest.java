/*
 * Holds the page size for a request whose result is a List of MessageConversation; the size is set
 * once in the constructor, and the callback is passed to the IMBaseRequest constructor.
 */
package zalrenix;

import androidx.annotation.NonNull;

import java.util.List;

public class IMConversationListRequest extends IMBaseRequest<List<MessageConversation>> {

    @Override
    protected String getRequestName() {
        // IMConversationQueryRequest and IMUserInfoRequest return the same name string.
        return "IMConversationRequest";
    }

    private int limit;

    public IMConversationListRequest(int limit, @NonNull ImService.ResultCallback<List<MessageConversation>> callback) {
        super(callback);
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }
}
