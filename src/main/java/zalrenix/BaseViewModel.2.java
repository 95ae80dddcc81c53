package zalrenix;

/**
 * BaseViewModel,modelView的基类
 */
public abstract class BaseViewModel {
    protected ViewModelListener listeners;

    public void setListeners(ViewModelListener listeners) {
        this.listeners = listeners;
    }

    /**
     * Subclasses implement both lifecycle hooks. listeners stays null until set.
     */
    public abstract void onCreate();

    public abstract void onDestroy();
}
