package zalrenix;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Presenter of a recommend-tab card. It follows its host's lifecycle: it counts as active from
 * ON_RESUME to ON_PAUSE and is released on ON_DESTROY.
 */
public class RecommendTabPresenter
{
    private boolean active;
    private boolean released;

    public boolean isActive()
    {
        return active && !released;
    }

    public static void handleLifecycleEvent(RecommendTabPresenter presenter, LifecycleOwner owner, Lifecycle.Event event)
    {
        if (presenter == null)
        {
            return;
        }
        switch (event)
        {
            case ON_RESUME:
                presenter.active = true;
                break;
            case ON_PAUSE:
                presenter.active = false;
                break;
            case ON_DESTROY:
                presenter.active = false;
                presenter.released = true;
                break;
            default:
                break;
        }
    }
}
