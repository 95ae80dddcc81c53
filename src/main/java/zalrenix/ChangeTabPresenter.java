package zalrenix;

/**
 * Presenter of the change-tab page; PresenterStartTask runs start() when posted.
 */
public interface ChangeTabPresenter {
    void start();
}
