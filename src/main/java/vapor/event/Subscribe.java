package vapor.event;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记事件订阅方法：方法只有一个参数，参数类型即所订阅的事件类型。
 * 分发线程由 {@link #mode()} 指定（{@link #a()} 是同一设置的旧名），
 * 两者都为 {@link EventMode#INHERITED} 时使用事件中心的默认线程（主线程）。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    EventMode mode() default EventMode.INHERITED;

    EventMode a() default EventMode.INHERITED;
}
