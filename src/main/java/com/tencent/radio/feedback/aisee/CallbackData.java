package com.tencent.radio.feedback.aisee;

/**
 * JSON the feedback page passes back in its "aisee://feedback/info?data=" callback; id is the
 * feedback session id.
 */
public class CallbackData {
    private String id;

    public String getId() {
        return id;
    }
}
