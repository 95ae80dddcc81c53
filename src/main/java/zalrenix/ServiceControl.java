package zalrenix;

/**
 * Control the service state.Provide convenien method for managing the service start and stop.
 *
 *
 */
public interface ServiceControl {

    /**
     * 启动Service.非阻塞方式
     */
    void start();

    /**
     * 停止Service
     */
    void stop();

    interface StateListener {

        void onStateChanged(boolean running);
    }
}
