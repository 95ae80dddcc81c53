/*
 * Album-list view model for the recommend tab that adds an unlike popup and posts the recommend id
 * on the event bus when the item or its button is used. onPrimaryClick and onButtonClick mark the
 * charge indicator visible, post the id, then perform the action or launch the player.
 * onUnlikeClick builds the popup once, shows it, and registers a global-layout listener that
 * dismisses it. It also registers a lifecycle observer that calls resetAll on destroy, and
 * resetAll dismisses the popup and removes the listener.
 */
package zalrenix;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import vapor.event.Subscribable;

@Subscribable
public class RecommendTabPicLeftTextRightViewModel extends AlbumItemViewModel
{
    public String recommendId;
    public String recommendExtra;
    public PopupWindow popupWindow;
    private View anchorView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public RecommendTabPicLeftTextRightViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        popupWindow = null;
    }

    @Override
    public void onPrimaryClick(View view)
    {
        isChargeVisible.set(true);
        postUnlikeEvent(recommendId);
        if (action != null)
        {
            RadioContext.getInstance().getFileManager().performAction(getContext(), action);
            clickHandler.appendClickParam();
        }
        else
        {
            Logger3.info("RecommendTabPicLeftTextRightVM", "action maybe null!");
        }
    }

    @Override
    public void onButtonClick(View view)
    {
        // The charge flag and event fire here only when a listener or primary button will handle
        // the click. Otherwise the fallback onPrimaryClick does both itself, so each click fires
        // them exactly once.
        if (buttonClickListener != null || primaryButton != null)
        {
            isChargeVisible.set(true);
            postUnlikeEvent(recommendId);
        }
        if (buttonClickListener != null)
        {
            buttonClickListener.onClick(view);
        }
        else if (primaryButton != null)
        {
            PlayButtonUtils.launchPlayer(primaryButton);
        }
        else
        {
            onPrimaryClick(view);
        }
    }

    @Override
    public void onUnlikeClick(View view)
    {
        if (popupWindow == null)
        {
            // The same source text is reported again below through reportButtonClick.
            final String source = "extra=GetForYouReq|from recommend page detletView";
            popupWindow = UnlikePopWindowFactory.showUnlikePopup(view, recommendId, recommendExtra,
                    secondaryButton, source);
        }
        popupWindow.showAsDropDown(view, RadioUtil.getDimensionPixelSize2(R.dimen
                .unlike_popupwindow_xoff), RadioUtil.getDimensionPixelSize2(R.dimen
                .unlike_popupwindow_yoff));
        anchorView = view;
        // Any global layout of the anchor's view tree while the popup is showing dismisses the
        // popup.
        layoutListener = () -> {
            if (isPopupShowing())
            {
                popupWindow.dismiss();
            }
        };

        // Each unlike click adds another layout listener and another lifecycle observer. Only the
        // latest listener is kept in layoutListener, so resetAll can remove only that one.
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        fragment.getLifecycle().addObserver((GenericLifecycleObserver) (source, event) ->
        {
            if (Lifecycle.Event.ON_DESTROY == event)
            {
                resetAll();
            }
        });

        view.setEnabled(false);
        ReportHelper4.reportButtonClick(secondaryButton, "1", "extra=GetForYouReq|from recommend page " +
                "detletView");
    }

    /**
     * The null checks make this a no-op for state that is already cleared, so it can also run on
     * destroy after an earlier reset.
     */
    public void resetAll()
    {
        if (isPopupShowing())
        {
            popupWindow.dismiss();
        }
        popupWindow = null;
        if (anchorView != null && layoutListener != null)
        {
            anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            anchorView = null;
        }
    }

    private boolean isPopupShowing()
    {
        return popupWindow != null && popupWindow.isShowing();
    }

    @Subscribable
    private void postUnlikeEvent(String id)
    {
        EventBus.getInstance().postNormal(new StringHolder(id));
    }
}
