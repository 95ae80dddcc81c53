package zalrenix;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a sound list layout binds: the list's adapter and layout manager.
 */
public interface SoundPanelPresenter {
    RecyclerView.Adapter<?> getAdapter();

    RecyclerView.LayoutManager getLayoutManager();
}
