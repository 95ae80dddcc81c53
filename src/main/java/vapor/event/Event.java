package vapor.event;

/**
 * 事件发布与订阅的选项
 */
public final class Event {
    private Event() {
    }

    /**
     * 发布时指定的事件类型；除下面的特殊值外，也可以是事件的任一父类型。
     */
    public static final class Types {
        private Types() {
        }

        /** 事件中心的默认类型（即 {@link #RUNTIME}） */
        public static final Class<?> DEFAULT = Default.class;
        /** 事件对象的实际类型 */
        public static final Class<?> RUNTIME = Runtime.class;
        /** 事件类型层级中的每个类型 */
        public static final Class<?> ALL = All.class;

        private static final class Default {
        }

        private static final class Runtime {
        }

        private static final class All {
        }
    }

    /**
     * 事件的有效期
     */
    public enum Period {
        /** 只发给当前的订阅者 */
        NORMAL,
        /** 同时保留最新的一个，之后注册的订阅者也会收到 */
        STICKY
    }

    /**
     * 订阅者的持有方式
     */
    public enum Retention {
        /** 强引用，直到反注册 */
        ALWAYS,
        /** 弱引用，订阅者被回收后自动移除 */
        WEAK
    }

    /**
     * 注册时的过滤
     */
    public enum Filter {
        /** 接收所有事件，包括已保留的粘性事件 */
        ALL,
        /** 注册时不补发粘性事件 */
        NO_STICKY
    }

    /**
     * {@link EventMode#INSTANCE} 模式的订阅者自己安排事件的执行
     */
    public interface Dispatcher {
        /**
         * @return 是否接受执行；返回 false 时本次调用被取消
         */
        boolean dispatch(Class<?> type, Runnable invocation);
    }
}
