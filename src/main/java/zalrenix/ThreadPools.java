package zalrenix;

/**
 * 线程池相关的公共类型
 */
public final class ThreadPools {
    private ThreadPools() {
    }

    /**
     * 任务的执行上下文（提交者的说明），由线程池转交给任务。
     */
    public static class TaskContext {
        public final String name;

        public TaskContext(String name) {
            this.name = name;
        }
    }
}
