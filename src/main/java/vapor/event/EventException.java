package vapor.event;

/**
 * 事件发布、订阅或分发出错
 */
public class EventException extends RuntimeException {
    private static final long serialVersionUID = -5268443357917062937L;

    public EventException(String message) {
        super(message);
    }

    public EventException(String message, Throwable cause) {
        super(message, cause);
    }
}
