package vapor.event;

/**
 * 订阅方法的执行线程
 */
public enum EventMode {
    /** 使用事件中心的默认模式 */
    INHERITED,
    /** 发布者线程（事件中心拒绝） */
    PUBLISHER,
    /** 主线程 */
    MAIN,
    /** 后台线程池 */
    BACKGROUND,
    /** 异步线程池，每个事件可并发执行 */
    ASYNC,
    /** 由订阅者自己（{@link Event.Dispatcher}）决定 */
    INSTANCE
}
