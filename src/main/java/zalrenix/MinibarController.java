/*
 * Lets an activity show, hide and refresh a mini bar and close its list. MinibarDelegate creates
 * the MiniBar lazily and acts only while its visible flag is set and the activity still has a
 * window and is not destroyed.
 */
package zalrenix;

import com.tencent.app.base.ui.AppBaseActivity;

public interface MinibarController
{
    void showMinibar();

    void bringMinibarToFront();

    void hideMinibar();

    void hidePlayList();

    class MinibarDelegate implements MinibarController
    {
        private AppBaseActivity activity;
        private boolean visible;
        private MiniBar minibar;

        public MinibarDelegate(AppBaseActivity activity)
        {
            this.activity = activity;
        }

        public void setVisible(boolean visible)
        {
            if (!visible) {
				// Runs before the flag changes, so a visible bar is hidden before it is dropped.
				hideMinibar();
                minibar = null;
            }

            this.visible = visible;
        }

        public boolean isPlayListShowing()
        {
            // The answer comes from minibar.tryDismissList(), which is called every time this is
            // checked.
            return visible && minibar != null && isActivityAlive() && minibar.tryDismissList();
        }

        @Override
        public void hidePlayList()
        {
            if (minibar != null && isActivityAlive()) {
                minibar.dismissList();
            }
        }

        @Override
        public void showMinibar()
        {
            if (!visible || !isActivityAlive()) {
                return;
            }

            // Created on the first show and reused until setVisible(false) drops it.
            if (minibar == null) {
                minibar = new MiniBar(activity);
            }
            minibar.show2();
        }

        @Override
        public void bringMinibarToFront()
        {
            if (visible && minibar != null && isActivityAlive()) {
                minibar.refreshLayout();
            }
        }

        @Override
        public void hideMinibar()
        {
            if (visible && minibar != null && isActivityAlive()) {
                minibar.hide2();
            }
        }

        private boolean isActivityAlive()
        {
            return !(activity == null || activity.getWindow() == null) && !activity.isActivityDestroyed();
        }
    }
}
