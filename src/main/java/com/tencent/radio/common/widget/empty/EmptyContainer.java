/*
 * Holds alternative views, at most one per class key, stacked in a frame with only the selected
 * one visible. putView adds a view and hides it, showView selects it, and updateVisibility shows
 * the selection and hides every other child whenever the container is visible. With autoSwitch on,
 * showing the container hides the content view and hiding the container shows the content, so
 * content and empty state alternate. wrap builds a container for a content view, optionally adding
 * it to the content's parent.
 */
package com.tencent.radio.common.widget.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * EmptyContainer is a special ViewGroup used to manage empty views for a content view.
 */

public class EmptyContainer extends FrameLayout
{
    /**
     * Keyed by the class passed to putView, not the view's runtime class, so a view must be looked
     * up with the key it was stored under.
     */
    private final HashMap<Class<? extends View>, View> viewMap = new HashMap<>();
    private View currentView = null;
    private View contentView;
    private boolean autoSwitch;

    public EmptyContainer(Context context)
    {
        super(context);
    }

    public EmptyContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public EmptyContainer(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public <T extends View> T getViewByType(Class<T> key)
    {
        View view = viewMap.get(key);
        // The unchecked cast holds because putView's bound V extends T only lets a T be stored
        // under key T.
        @SuppressWarnings("unchecked")
        T retV = view == null ? null : (T) view;
        return retV;
    }

    public <T extends View, V extends T> void putView(Class<T> key, V v)
    {
        if (key == null)
        {
            return;
        }
        // Replacing a key removes the old view from the container, so each key has at most one
        // child. A null v leaves the key mapped to null, which getViewByType then returns.
        View old = viewMap.put(key, v);
        if (old != null)
        {
            removeView(old);
        }

        if (v != null)
        {
            // Fills the container and is centred horizontally.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            addView(v, lp);
            // Starts hidden and appears only once showView selects it.
            v.setVisibility(View.GONE);
        }
    }

    public void showView(Class<? extends View> key)
    {
        View v = getViewByType(key);
        // Unknown keys and keys mapped to null are ignored, so the current selection stays.
        if (v != null)
        {
            currentView = v;
            updateVisibility();
        }
    }

    private void updateVisibility()
    {
        // While the container is hidden the children are left alone. setVisibility runs this again
        // when it becomes visible, so a showView made while hidden takes effect then.
        if (getVisibility() == View.VISIBLE)
        {
            // A NoDataEmptyView inflates its layout lazily, so show() builds and fills it before
            // the loop makes it visible.
            if (currentView != null && currentView instanceof NoDataEmptyView)
            {
                ((NoDataEmptyView) currentView).show();
            }
            for (int i = 0; i < getChildCount(); ++i)
            {
                View child = getChildAt(i);
                child.setVisibility(child == currentView ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void setAutoSwitch(boolean autoSwitch)
    {
        this.autoSwitch = autoSwitch;
    }

    @Override
    public void setVisibility(int visibility)
    {
        // Calls super first so updateVisibility reads the new visibility.
        super.setVisibility(visibility);
        updateVisibility();
        if (autoSwitch && contentView != null)
        {
            // For example, setVisibility(VISIBLE) hides the content, while GONE or INVISIBLE shows
            // it again.
            contentView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    final void setContentView(View contentView)
    {
        this.contentView = contentView;
    }

    public static EmptyContainer wrap(View contentView, boolean autoAttach)
    {
        if (contentView == null)
        {
            throw new IllegalArgumentException("content view cannot be null");
        }

        EmptyContainer container;
        // Without autoAttach the caller must add the returned container to a layout.
        if (!autoAttach)
        {
            container = new EmptyContainer(contentView.getContext());
            container.setContentView(contentView);
        } else
        {
            ViewParent parent = contentView.getParent();
            if (parent == null || !(parent instanceof ViewGroup))
            {
                throw new IllegalStateException("auto attach require content view has valid parent");
            }
            ViewGroup p = (ViewGroup) parent;

            container = new EmptyContainer(contentView.getContext());
            // Forces the width and height in the content's layout params to MATCH_PARENT and adds
            // the container to the same parent with them, after the parent's existing children.
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
            p.addView(container, params);

            container.setContentView(contentView);
        }
        return container;
    }
}
