/*
 * Refresh signal for the message module, carrying one of three kinds. Callers build it through the
 * static factories, and consumers test the kind with the is* checks. Only the unread-count factory
 * fills the payload, with a message id. The fields are package-private and mutable, so code in the
 * same package can change an event after it is built.
 */
package com.tencent.radio.message.model;

public class RefreshEvent {

    enum EventType {
        UNREAD_COUNT,
        ALL_CONVERSATION_UNREAD,
        RELATION_CHANGE
    }

    EventType type;
    /**
     * Holds the message id for unread-count events. The other two factories leave it null.
     */
    String payload;

    /**
     * 更新单条消息的未读数量
     */
    public static RefreshEvent ofUnreadCount(final String messageId) {
        final RefreshEvent refreshEvent = new RefreshEvent(EventType.UNREAD_COUNT);
        refreshEvent.payload = messageId;
        return refreshEvent;
    }

    public static RefreshEvent ofAllConversationUnread() {
        return new RefreshEvent(EventType.ALL_CONVERSATION_UNREAD);
    }

    public static RefreshEvent ofRelationChange() {
        return new RefreshEvent(EventType.RELATION_CHANGE);
    }

    /**
     * Leaves type null, so every is* check returns false until code in the package sets type.
     */
    RefreshEvent() {
    }

    RefreshEvent(final EventType type) {
        this.type = type;
    }

    public String getPayload() {
        return payload;
    }

    public boolean isUnreadCount() {
        return type == EventType.UNREAD_COUNT;
    }

    public boolean isAllConversationUnread() {
        return type == EventType.ALL_CONVERSATION_UNREAD;
    }

    public boolean isRelationChange() {
        return type == EventType.RELATION_CHANGE;
    }
}
