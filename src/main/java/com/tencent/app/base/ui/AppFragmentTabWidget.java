/*
 * A row of tab views that tracks one selected index, marks that child as selected and forwards
 * input to package-level listeners. Touches go through a per-tab GestureDetector: a tap on an
 * unselected tab reports a selection, while taps and double taps on the selected tab go to the
 * gesture listener. Focus landing on a tab is also reported as a selection with fromUser false,
 * and selectTab moves focus so keyboard and touch selection stay aligned.
 */
package com.tencent.app.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

/**
 * Widget to display tabs.
 */
public class AppFragmentTabWidget extends LinearLayout implements View.OnFocusChangeListener {

    private TabSelectionListener selectionListener;
    private TabGestureListener gestureListener;

    /**
     * -1 means none selected; removeAllViews resets it to that.
     */
    private int selectedIndex = -1;

    public AppFragmentTabWidget( Context context ) {
        super( context );
    }

    public AppFragmentTabWidget( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    @Override
    protected int getChildDrawingOrder( int childCount, int i ) {
        // Always draw the selected tab last.
        if ( selectedIndex == -1 ) {
            // Example with 4 children and tab 1 selected: i = 0,1,2,3 map to 0,2,3,1, so later
            // tabs shift down one slot and tab 1 is drawn last, on top of its neighbours.
            return i;
        } else if ( i == childCount - 1 ) {
            return selectedIndex;
        } else if ( i >= selectedIndex ) {
            return i + 1;
        } else {
            return i;
        }
    }

    @Override
    public void onFocusChange( View v, boolean hasFocus ) {
        // Focus gained by the widget itself moves to the current tab.
        if ( v == this ) {
            if ( hasFocus && getTabCount() > 0 ) {
                getTabAt( selectedIndex ).requestFocus();
            }
            return;
        }

        // A child tab has gotten focus. The selection listener is notified and
        // it acts as if the tab had been clicked.
        if ( hasFocus ) {
            int numTabs = getTabCount();
            for ( int i = 0; i < numTabs; ++i ) {
                if ( getTabAt( i ) == v ) {
                    setCurrentTab( i );
                    selectionListener.onTabSelected( i, false );
                    if ( isShown() ) {
                        sendAccessibilityEvent( AccessibilityEvent.TYPE_VIEW_FOCUSED );
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void childDrawableStateChanged( View child ) {
        // Redraws the widget when the selected tab's drawable state changes.
        if ( getTabCount() > 0 && child == getTabAt( selectedIndex ) ) {
            invalidate();
        }
        super.childDrawableStateChanged( child );
    }

    @Override
    public void setEnabled( boolean enabled ) {
        super.setEnabled( enabled );

        int numTabs = getTabCount();
        for ( int i = 0; i < numTabs; ++i ) {
            getTabAt( i ).setEnabled( enabled );
        }
    }

    @Override
    public void addView( View child ) {
        if ( child.getLayoutParams() == null ) {
            // Children without layout params get equal widths: zero width, full height, weight 1.
            final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f );
            lp.setMargins( 0, 0, 0, 0 );
            child.setLayoutParams( lp );
        }

        // Ensure you can navigate to the tab with the keyboard, and you can touch it
        child.setFocusable( true );
        child.setClickable( true );

        super.addView( child );
        // The index is fixed when the child is added as the new last child, so tabs must be
        // appended through this method in order; removing views later does not renumber the
        // listeners.
        child.setOnTouchListener( new TabTouchListener( getContext(), getTabCount() - 1 ) );
        // Focus changes of each tab come back to onFocusChange.
        child.setOnFocusChangeListener( this );
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Keeps setCurrentTab from deselecting a child that no longer exists.
        selectedIndex = -1;
    }

    public View getTabAt( int index ) {
        return getChildAt( index );
    }

    public int getTabCount() {
        return getChildCount();
    }

    final void setCurrentTab( int currentTab ) {
        // Out-of-range indices and the already-selected index are ignored, so -1 is never selected
        // here.
        if ( currentTab < 0 || currentTab >= getTabCount() || currentTab == selectedIndex ) {
            return;
        }

        if ( selectedIndex != -1 ) {
            getTabAt( selectedIndex ).setSelected( false );
        }
        selectedIndex = currentTab;
        getTabAt( selectedIndex ).setSelected( true );

        if ( isShown() ) {
            sendAccessibilityEvent( AccessibilityEvent.TYPE_VIEW_SELECTED );
        }
    }

    final void selectTab( int index ) {
        final int oldSelectedIndex = selectedIndex;
        setCurrentTab( index );
        // Focus moves only when the index changes; if the tab takes focus, onFocusChange finds it
        // already selected and reports it to the selection listener with fromUser false.
        if ( oldSelectedIndex != index ) {
            getTabAt( index ).requestFocus();
        }
    }

    void setTabSelectionListener( TabSelectionListener listener ) {
        selectionListener = listener;
    }

    void setTabGestureListener( TabGestureListener listener ) {
        gestureListener = listener;
    }

    interface TabGestureListener {

        boolean onTabTapped( int index );

        boolean onTabDoubleTapped( int index );
    }

    interface TabSelectionListener {
        void onTabSelected( int index, boolean fromUser );
    }

    class TabTouchListener implements View.OnTouchListener {

        private final GestureDetector.SimpleOnGestureListener gestureCallback = new GestureDetector.SimpleOnGestureListener() {

            private boolean skip;

            @Override
            public boolean onDown( MotionEvent e ) {
                // Clears the flag for each new gesture; returning false leaves the down event to
                // the view's own handling.
                skip = false;
                return false;
            }

            @Override
            public boolean onSingleTapUp( MotionEvent e ) {
                // A tap on an unselected tab selects it at once, without waiting for the
                // double-tap timeout, and sets skip so the confirmed tap that follows is not also
                // reported as a tap on the now-selected tab.
                if ( selectedIndex == -1 || selectedIndex != tabIndex ) {
                    selectionListener.onTabSelected( tabIndex, true );
                    skip = true;
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed( MotionEvent e ) {
                // Fires only when no second tap followed, and reaches the gesture listener only
                // for a tab that was already selected before this tap.
                return !skip && selectedIndex == tabIndex && AppFragmentTabWidget.this.gestureListener != null
                        && AppFragmentTabWidget.this.gestureListener.onTabTapped( tabIndex );
            }

            @Override
            public boolean onDoubleTap( MotionEvent e ) {
                // A double tap reaches the gesture listener only when this tab is the selected
                // one.
                return selectedIndex == tabIndex && AppFragmentTabWidget.this.gestureListener != null
                        && AppFragmentTabWidget.this.gestureListener.onTabDoubleTapped( tabIndex );
            }

        };

        private final int tabIndex;
        private final GestureDetector gestureDetector;

        private TabTouchListener( Context context, int tabIndex ) {
            this.tabIndex = tabIndex;

            gestureDetector = new GestureDetector( context, gestureCallback );
            gestureDetector.setOnDoubleTapListener( gestureCallback );
        }

        @Override
        public boolean onTouch( View v, MotionEvent event ) {
            // The detector's result decides whether the event counts as consumed.
            return gestureDetector.onTouchEvent( event );
        }
    }

}
