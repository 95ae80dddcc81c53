/*
 * Shows a content view in its own panel window, wrapped in a bubble background with an up arrow
 * and a down arrow, and placed above an anchor view when it fits, otherwise below it or centered
 * on it. showAsDropDown registers a scroll listener on the anchor, builds window layout params and
 * flags, builds the view tree, computes the position and arrow side, then adds the root view
 * through WindowManager. Each scroll of the anchor's view tree reruns the placement and pushes it
 * through update. The inner root layout dismisses on the back key and on outside touches, and on
 * each touch it lights up the pressed-state layers of the bubble and arrows. dismiss removes the
 * window, detaches the content view and the scroll listener, and notifies the DismissListener.
 */
package com.tencent.radio.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.tencent.radio.R;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.ref.WeakReference;

/**
 * Manages its window through WindowManager directly rather than extending PopupWindow; it uses
 * only PopupWindow's input-method constants.
 */
@SuppressWarnings("MagicNumber")
public class BubblePopupWindow
{
    /**
     * Merged into the root layout's drawable state while the bubble sits above the anchor, so
     * stateful drawables can react to state_above_anchor.
     */
    private static final int[] ABOVE_ANCHOR_STATE = new int[] {android.R.attr.state_above_anchor};

    /**
     * Side picked by the last computePosition, stored by updateArrow; read by getAnimationStyle
     * and by the root layout's onCreateDrawableState.
     */
    private boolean aboveAnchor;
    private DismissListener dismissListener;
    private FrameLayout bubbleContainer;
    /**
     * Pressed-state layers drawn over the normal images of the bubble and both arrows; they draw
     * nothing until the root layout gives them a non-empty clip range, and a range of (0, 0) hides
     * them again.
     */
    private ClipDrawable backgroundProxy;
    private ClipDrawable arrowUpProxy;
    private ClipDrawable arrowDownProxy;
    /**
     * Held weakly, so this reference alone does not keep the anchor view alive; cleared by
     * unregisterScrollListener.
     */
    private WeakReference<View> anchorRef;
    /**
     * Offsets from showAsDropDown, kept so the scroll listener can recompute the same placement.
     */
    private int anchorOffsetX;
    private int anchorOffsetY;
    /**
     * Created in buildPopupView; after updateArrow one is VISIBLE and the other INVISIBLE.
     */
    private ImageView arrowUpView;
    private ImageView arrowDownView;
    /**
     * Root handed to the window manager; null before the first show and after dismiss, which the
     * scroll listener checks before recomputing.
     */
    private View popupRoot;
    /**
     * Set by showAsDropDown and not cleared in this class; makes getAnimationStyle pick the
     * drop-down animations.
     */
    private boolean attachedToAnchor;

    /**
     * Window options read by computeFlags and createLayoutParams; only focusable and watchOutside
     * have setters in this class, the rest keep these initial values.
     */
    private int inputMethodMode = PopupWindow.INPUT_METHOD_FROM_FOCUSABLE;
    private int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;
    private boolean focusable;
    private boolean alternativeFocusable = true;
    private boolean limitToScreen = true;
    private boolean layoutInScreen;
    private boolean watchOutside = false;
    /**
     * A negative value lets isHardwareAccelerated decide by SDK level; 1 turns on split touch, any
     * other value leaves it off.
     */
    private int layoutMode = -1;
    /**
     * keepInScreen gates clampPosition; scrollToShow makes computePosition ask the anchor to
     * scroll when the bubble would be clipped.
     */
    private boolean keepInScreen = true;
    private boolean scrollToShow = true;
    private boolean fitsSystemWindows = false;
    // acquire from 'getLocationInWindow'
    private int[] anchorLocationInWindow = new int[2];
    // acquire from 'getLocationOnScreen'
    private int[] anchorLocationOnScreen = new int[2];
    /**
     * Guards against a second show and against swapping the content view while the window is
     * added.
     */
    private boolean showing;
    private boolean notTouchModal;
    /**
     * Panel type, attached to the anchor window through the token set in createLayoutParams.
     */
    private int windowType = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
    private boolean extraFlagSet = false;
    /**
     * -1 means choose the animation by side in getAnimationStyle; any other value is used as the
     * window animation as is.
     */
    private int animationStyle = -1;
    private Context context;
    private WindowManager windowManager;
    /**
     * Sizes from setWidth and setHeight, copied into the resolved sizes and the layout params on
     * each show.
     */
    private int requestedWidth;
    private int requestedHeight;
    private int widthSpec;
    private int heightSpec;
    private int resolvedWidth;
    private int resolvedHeight;
    /**
     * Layout-param size captured in buildPopupView; a WRAP_CONTENT value makes measureContent
     * measure the root view.
     */
    private int contentWidth;
    private int contentHeight;
    private View contentView;
    private Drawable backgroundDrawable;
    /**
     * If it consumes a touch, the root layout stops dispatch there and skips the pressed-highlight
     * update.
     */
    private View.OnTouchListener touchListener;
    /**
     * Scratch rect reused on every touch for the pressed child's bounds.
     */
    private Rect drawingRect = new Rect();

    /**
     * Takes only the context and its window manager from the arguments; the attribute set and
     * style values are not read here.
     */
    public BubblePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Create a new popup window which can display the <tt>contentView</tt>.
     * The dimension of the window are (width,height).
     *
     * @param contentView the popup's content
     * @param width       the popup's width
     * @param height      the popup's height
     * @param focusable   true if the popup can be focused, false otherwise
     */
    public BubblePopupWindow(View contentView, int width, int height, boolean focusable)
    {
        // With a null view, context and window manager stay unset until setContentView2 later
        // receives a non-null view.
        if (contentView != null)
        {
            context = contentView.getContext();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        setContentView2(contentView);
        setWidth(width);
        setHeight(height);
        setFocusable(focusable);
    }

    public BubblePopupWindow(Context context)
    {
        this(context, null);
    }

    public BubblePopupWindow(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.popupWindowStyle);
    }

    public BubblePopupWindow(Context context, AttributeSet attrs, int defStyleAttr)
    {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Create a new, empty, non focusable popup window of dimension (0,0).
     */
    public BubblePopupWindow()
    {
        // Leaves context and window manager null, so setContentView2 must be given a view before
        // showAsDropDown will show anything.
        this(null, 0, 0);
    }

    /**
     * Create a new non focusable popup window which can display the
     * <tt>contentView</tt>. The dimension of the window are (width,height).
     *
     * @param contentView the popup's content
     * @param width       the popup's width
     * @param height      the popup's height
     */
    public BubblePopupWindow(View contentView, int width, int height)
    {
        this(contentView, width, height, false);
    }

    /**
     * <p>Change the popup's content view. Has no effect while the popup is showing.</p>
     *
     * @param contentView the new content view
     */
    public void setContentView2(View contentView)
    {
        // Ignored while showing, since the current content view is then a child of the bubble
        // container.
        if (isShowing())
        {
            return;
        }

        this.contentView = contentView;

        // Only fills context and window manager when no constructor did, taking them from the
        // first non-null view.
        if (context == null && contentView != null)
        {
            context = contentView.getContext();
        }

        if (windowManager == null && contentView != null)
        {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
    }

    /**
     * <p>Indicate whether the popup window can grab the focus.</p>
     *
     * @param focusable true is the popup can grab the focus, false otherwise.
     */
    public void setFocusable(boolean focusable)
    {
        this.focusable = focusable;
    }

    /**
     * <p>Indicate whether the popup window will be informed of touch events outside
     * of its window.</p>
     *
     * @param watchOutside true if the popup should receive outside
     *                     touch events, false otherwise
     */
    public void setWatchOutside(boolean watchOutside)
    {
        this.watchOutside = watchOutside;
    }

    /**
     * Decides whether {@link WindowManager.LayoutParams#FLAG_SPLIT_TOUCH} is set on the window.
     */
    public boolean isHardwareAccelerated()
    {
        // Example: layoutMode -1 with a context gives true on Honeycomb or later; without a
        // context, or with layoutMode set, only a value of 1 gives true.
        if (layoutMode < 0 && context != null)
        {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
        }
        return layoutMode == 1;
    }

    /**
     * <p>Change the desired height for this popup window.</p>
     *
     * @param height int
     */
    public void setHeight(int height)
    {
        this.requestedHeight = height;
    }

    /**
     * <p>Change the desired width for this popup window.</p>
     *
     * @param width int
     */
    public void setWidth(int width)
    {
        this.requestedWidth = width;
    }

    /**
     * <p>Indicate whether this popup window is showing on screen.</p>
     *
     * @return true if the popup is showing, false otherwise
     */
    public boolean isShowing()
    {
        return this.showing;
    }

    /**
     * <p>Display the content view in a popup window anchored to the given view.</p>
     * <p/>
     * <p>If the popup is showing, calling this method will take no action.</p>
     *
     * @param parent View: the anchor view, also used to get the
     *               {@link android.view.View#getWindowToken()}
     *               token from.
     */
    public void showAsDropDown(View parent)
    {
        showAsDropDown(parent, 0, 0);
    }

    /**
     * <p>Display the content view in a popup window anchored to the given view.</p>
     * <p/>
     * <p>If the popup is showing, calling this method will take no action.</p>
     *
     * @param parentView View: the anchor view, also used to get the
     *                   {@link android.view.View#getWindowToken()}
     *                   token from.
     * @param xOff       int: x the popup's x location offset.
     * @param yOff       int: y the popup's y location offset.
     */
    public void showAsDropDown(View parentView, int xOff, int yOff)
    {
        // Returns quietly, without showing or throwing, when already shown or when there is no
        // content view.
        if (isShowing() || contentView == null)
        {
            return;
        }
        // Unregisters any earlier anchor, then stores the offsets the scroll listener reuses.
        registerScrollListener(parentView, xOff, yOff);

        showing = true;
        attachedToAnchor = true;
        // The anchor's window token makes the popup a panel of the anchor's window.
        final WindowManager.LayoutParams p = createLayoutParams(parentView.getWindowToken());
        // The tree must exist before computePosition, which measures the root and moves the arrow
        // views.
        buildPopupView(p);
        computePosition(parentView, p, xOff, yOff);

        if (heightSpec < 0)
        {
            p.height = resolvedHeight = heightSpec;
        }
        if (widthSpec < 0)
        {
            p.width = resolvedWidth = widthSpec;
        }

        // Chosen after computePosition because the default animation depends on the side it
        // picked.
        p.windowAnimations = getAnimationStyle();

        addToWindow(p);
    }

    /**
     * Shows the arrow that points at the anchor, the up arrow when the bubble is below and the
     * down arrow when above, and sets its left margin so its center sits anchorCenter pixels from
     * the root's left edge. Example: anchorCenter 100 with a 20 px wide arrow gives a left margin
     * of 90. The width comes from the last measure pass, which measureContent runs for
     * WRAP_CONTENT sizes.
     */
    private void updateArrow(boolean above, int anchorCenter)
    {
        aboveAnchor = above;
        View arrow = !above ? arrowUpView : arrowDownView;
        View hideArrow = !above ? arrowDownView : arrowUpView;

        int arrowWidth = arrow.getMeasuredWidth();

        arrow.setVisibility(View.VISIBLE);
        ((ViewGroup.MarginLayoutParams) arrow.getLayoutParams()).leftMargin = anchorCenter - arrowWidth / 2;

        // INVISIBLE rather than GONE keeps the hidden arrow taking part in measurement.
        hideArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a fresh tree on each show: the root layout holds a container with 13 dp top and
     * bottom padding, which holds the bubble container with the content view centered in it; the
     * two arrow images sit in the root at its top-left and bottom-left corners. Also records the
     * layout-param size for measureContent.
     */
    private void buildPopupView(WindowManager.LayoutParams p)
    {
        // Throws IllegalStateException when the content view, context or window manager is
        // missing.
        if (contentView == null || context == null || windowManager == null)
        {
            throw new IllegalStateException("You must specify a valid content view by "
                                            + "calling setContentView() before attempting to show the popup.");
        }

        PopupContentLayout contentViewRoot = new PopupContentLayout(context);

        FrameLayout bubblePaddingContainer = new FrameLayout(context);
        bubblePaddingContainer.setPadding(0, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                13.0f, context.getResources().getDisplayMetrics())), 0,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0f,
                        context.getResources().getDisplayMetrics())));
        contentViewRoot.addView(bubblePaddingContainer, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        bubbleContainer = new FrameLayout(context);
        bubblePaddingContainer.addView(bubbleContainer, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        Drawable d1 = context.getResources().getDrawable(R.drawable.group_bubble_popup_bg_normal);
        // The pressed layer sits above the normal background, so it covers it only where its clip
        // range lets it draw.
        backgroundProxy = new ClipDrawable(
                context.getResources().getDrawable(R.drawable.group_bubble_popup_bg_pressed));
        LayerDrawable d = new LayerDrawable(new Drawable[] {d1, backgroundProxy});
        bubbleContainer.setBackgroundDrawable(d);

        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // dismiss removes the content view from this container again, so the view can be added to
        // the new tree built on the next show.
        bubbleContainer.addView(contentView, lps);

        arrowUpView = new ImageView(context);
        arrowUpProxy = new ClipDrawable(
                context.getResources().getDrawable(R.drawable.group_bubble_popup_arrow_up_pressed));
        d = new LayerDrawable(new Drawable[] {context.getResources()
                        .getDrawable(R.drawable.group_bubble_popup_arrow_up_normal), arrowUpProxy});
        arrowUpView.setBackgroundDrawable(d);
        lps = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.TOP);
        contentViewRoot.addView(arrowUpView, lps);

        arrowDownView = new ImageView(context);
        arrowDownProxy = new ClipDrawable(
                context.getResources().getDrawable(R.drawable.group_bubble_popup_arrow_down_pressed));
        d = new LayerDrawable(new Drawable[] {
                context.getResources().getDrawable(R.drawable.group_bubble_popup_arrow_down_normal), arrowDownProxy});
        arrowDownView.setBackgroundDrawable(d);
        lps = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.BOTTOM);
        contentViewRoot.addView(arrowDownView, lps);

        popupRoot = contentViewRoot;

        contentWidth = p.width;
        contentHeight = p.height;
    }

    /**
     * Sets the package name when a context exists and applies fitsSystemWindows on API 15 and up
     * before adding the root to the window manager.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void addToWindow(WindowManager.LayoutParams p)
    {
        if (context != null)
        {
            p.packageName = context.getPackageName();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
        {
            popupRoot.setFitsSystemWindows(fitsSystemWindows);
        }
        windowManager.addView(popupRoot, p);
    }

    /**
     * Starts at the requested size with top-left gravity; computePosition later changes gravity
     * and position. The title carries the object's identity hash in hex.
     */
    private WindowManager.LayoutParams createLayoutParams(IBinder token)
    {
        // generates the layout parameters for the drop down
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.gravity = Gravity.LEFT | Gravity.TOP;

        // remember the requested height/width values
        p.width = resolvedWidth = requestedWidth;
        p.height = resolvedHeight = requestedHeight;

        if (backgroundDrawable != null)
        {
            p.format = backgroundDrawable.getOpacity();
        }
        else
        {
            p.format = PixelFormat.TRANSLUCENT;
        }
        p.flags = computeFlags(p.flags);

        p.type = windowType;
        p.token = token;
        p.softInputMode = softInputMode;

        p.setTitle("PopupWindow:" + Integer.toHexString(hashCode()));

        return p;
    }

    /**
     * Clears every flag this class controls and then sets each one from its field, so running it
     * again on existing flags, as update does, changes only these bits. FLAG_SPLIT_TOUCH is
     * cleared only on Honeycomb or later, the first level that defines it.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private int computeFlags(int curFlags)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            curFlags &= ~(
                    WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                            | WindowManager.LayoutParams.FLAG_SPLIT_TOUCH
            );
        }
        else
        {
            curFlags &= ~(
                    WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            );
        }
        if (extraFlagSet)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES;
        }
        // ALT_FOCUSABLE_IM inverts the input-method behavior implied by focusability: it is set
        // for a non-focusable popup that needs the input method and for a focusable one that does
        // not.
        if (!focusable)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            if (inputMethodMode == PopupWindow.INPUT_METHOD_NEEDED)
            {
                curFlags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
            }
        }
        else if (inputMethodMode == PopupWindow.INPUT_METHOD_NOT_NEEDED)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        }
        if (!alternativeFocusable)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        if (watchOutside)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        }
        if (!limitToScreen)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        }
        if (isHardwareAccelerated())
        {
            curFlags |= WindowManager.LayoutParams.FLAG_SPLIT_TOUCH;
        }
        if (layoutInScreen)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }
        if (fitsSystemWindows)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        }
        if (notTouchModal)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        return curFlags;
    }

    /**
     * With no explicit style, an anchored popup gets DropDownUp above the anchor and DropDownDown
     * below it; otherwise 0.
     */
    private int getAnimationStyle()
    {
        if (animationStyle == -1)
        {
            if (attachedToAnchor)
            {
                return aboveAnchor ? R.style.DropDownUp : R.style.DropDownDown;
            }
            return 0;
        }
        return animationStyle;
    }

    /**
     * Places the popup and picks its side. It starts above the anchor with bottom gravity and
     * centers it horizontally on the anchor. If it would cross the visible frame's top or run past
     * the root's right edge, it can first scroll the anchor, then falls back to below the anchor,
     * or to centered on it when below does not fit either. It then clamps, converts the above case
     * to a distance from the bottom, nudges the bubble toward the anchor and places the arrow.
     * Returns true when the bubble ended up above.
     */
    private boolean computePosition(View anchor, WindowManager.LayoutParams p, int xOffset, int yOffset)
    {
        anchor.getLocationInWindow(anchorLocationInWindow);

        // init by the anchor's location in its window
        View root = anchor.getRootView();
        p.x = anchorLocationInWindow[0] + xOffset;
        p.y = anchorLocationInWindow[1] + yOffset;

        // let the popupWindow above at anchor view
        boolean aboveAnchor = true;
        // we should calculate the distance from the bottom
        p.gravity = Gravity.LEFT | Gravity.BOTTOM;

        anchor.getLocationOnScreen(anchorLocationOnScreen);
        Rect screenFrame = new Rect();
        anchor.getWindowVisibleDisplayFrame(screenFrame);
        boolean verticalCenteredHolder = false;

        // the anchor's visible rect, used when the popup is centered on the anchor
        Rect anchorGlobalRect = new Rect();
        anchor.getGlobalVisibleRect(anchorGlobalRect);
        // measure the popupView's size
        int[] popupSize = measureContent();
        int popupWidth = popupSize[0];
        int popupHeight = popupSize[1];

        // calculate the x, place it at anchor view's center
        if (popupWidth > 0)
        {
            p.x = anchorLocationOnScreen[0] + anchor.getWidth() / 2 - popupWidth / 2
                  + xOffset;
        }

        // the popup doesn't fit above the anchor or runs past the root view's right edge
        if (anchorLocationOnScreen[1] + yOffset - popupHeight < screenFrame.top
            || p.x + popupWidth - root.getWidth() > 0)
        {
            // if the popupWindow be clipped, then try to scroll the view into a wider visible area
            if (scrollToShow)
            {
                // using Rect to scroll to specified area(the rectStart..rectEnd)
                int x = anchor.getScrollX();
                int y = anchor.getScrollY();
                Rect rect = new Rect(x, y, x + popupWidth + xOffset,
                        y + (popupHeight + anchor.getHeight() + yOffset));
                // Asks the anchor's parents to scroll a rect as large as popup plus anchor into
                // view; the positions are re-read afterwards because the anchor may have moved.
                anchor.requestRectangleOnScreen(rect, true);

                // reset the parameters
                anchor.getLocationInWindow(anchorLocationInWindow);
                if (popupWidth > 0)
                {
                    p.x = anchorLocationInWindow[0] + anchor.getWidth() / 2
                          - popupWidth / 2 + xOffset;
                }
                else
                {
                    p.x = anchorLocationInWindow[0] + xOffset;
                }
                p.y = anchorLocationInWindow[1] + yOffset;

                anchor.getLocationOnScreen(anchorLocationOnScreen);
            }

            if (anchorLocationOnScreen[1] + yOffset - popupHeight < screenFrame.top)
            {
                // no room above: center the popup on the anchor if it doesn't fit below either,
                // otherwise show it below the anchor
                boolean verticalCenter = anchorGlobalRect.bottom + popupHeight + yOffset > screenFrame.bottom;
                if (verticalCenter)
                {
                    // center the popup vertically
                    int realTop = anchorGlobalRect.top;

                    p.y = realTop + anchorGlobalRect.height() / 2 + yOffset;
                    verticalCenteredHolder = true;
                }
                else
                {
                    p.y = anchorLocationInWindow[1] + anchor.getHeight() + yOffset;
                    p.gravity = Gravity.TOP | Gravity.LEFT;
                    // Below the anchor, p.y is measured from the top, so gravity switches to TOP.
                    aboveAnchor = false;
                }
            }
            else
            {
                // Reached when the popup fits above and only the right-edge test failed; keeps it
                // above at the anchor's window y.
                p.y = anchorLocationInWindow[1] + yOffset;
            }
        }

        // make sure the popup window's location always in the screen when keepInScreen is true
        if (keepInScreen)
        {
            clampPosition(p, screenFrame, popupWidth, aboveAnchor, verticalCenteredHolder, yOffset);
        }

        if (aboveAnchor && !verticalCenteredHolder)
        {
            // Converts the anchor's top into a distance from the bottom. Example: root 1800 tall,
            // anchor top at y 600: p.y = 1200, so the bubble's bottom sits at the anchor's top.
            // The centered case skips this.
            p.y = root.getHeight() - p.y;
        }

        int arrowPos = 0;
        // Anchor center relative to the popup's left edge. Example: 200 + 50 + 0 - 170 = 80, so
        // the arrow is centered 80 px in.
        arrowPos = anchorLocationOnScreen[0] + anchor.getWidth() / 2 + xOffset - p.x;
        if (aboveAnchor)
        {
            // Above, lowering the bottom offset by 5 dp moves the bubble 5 dp down toward the
            // anchor; below, with top gravity, 3 dp moves it up to overlap the anchor.
            int arrowHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f,
                    context.getResources().getDisplayMetrics()));
            p.y -= arrowHeight;
        }
        else
        {
            int overlapHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f,
                    context.getResources().getDisplayMetrics()));
            p.y -= overlapHeight;
        }
        updateArrow(aboveAnchor, arrowPos);
        return aboveAnchor;
    }

    /**
     * Returns the popup size: fixed sizes pass through, and a WRAP_CONTENT dimension is taken from
     * measuring the root with unspecified specs, i.e. its natural size. Example: width 300 and
     * height WRAP_CONTENT gives {300, measured height}. A MATCH_PARENT value comes back as -1.
     */
    private int[] measureContent()
    {
        int popupWidth = contentWidth;
        int popupHeight = contentHeight;

        if ((popupWidth == ViewGroup.LayoutParams.WRAP_CONTENT) || (popupHeight == ViewGroup.LayoutParams.WRAP_CONTENT))
        {
            // get the size of popupRoot
            popupRoot.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (popupWidth == ViewGroup.LayoutParams.WRAP_CONTENT)
            {
                popupWidth = popupRoot.getMeasuredWidth();
            }
            if (popupHeight == ViewGroup.LayoutParams.WRAP_CONTENT)
            {
                popupHeight = popupRoot.getMeasuredHeight();
            }
        }
        return new int[] {popupWidth, popupHeight};
    }

    /**
     * Pulls the popup back inside the visible frame horizontally and, depending on the side,
     * vertically, then adds DISPLAY_CLIP_VERTICAL so the window manager clips the window
     * vertically to the display.
     */
    private void clampPosition(WindowManager.LayoutParams p, Rect screenFrame, int popupWidth, boolean aboveAnchor, boolean verticalCenteredHolder, int yOffset)
    {
        // make sure the popup window's location always in the screen
        // calculate the popup window's right edge
        int xDiff = screenFrame.right - screenFrame.left;
        // The right edge is compared with the frame's width. Example: frame 0..1080, p.x 1000,
        // width 160: right edge 1160 exceeds 1080, so p.x becomes 920.
        int finalRight = p.x + popupWidth;

        if (finalRight > xDiff)
        {
            // the right side of the popup is beyond the screen
            // finalRight - screenWidth is how much we need to drag
            // here we make it shift to left, so subtract.
            p.x -= finalRight - xDiff;
        }
        // After the left clamp, the requested width is capped at the frame width.
        if (p.x < screenFrame.left)
        {
            p.x = screenFrame.left;
            p.width = Math.min(p.width, xDiff);
        }

        // Above (not centered), a negative projected top is added to p.y before computePosition
        // flips it; otherwise p.y is kept at or below the frame top.
        if (aboveAnchor && !verticalCenteredHolder)
        {
            int finalTop = anchorLocationOnScreen[1] + yOffset - contentHeight;
            if (finalTop < 0)
            {
                p.y += finalTop;
            }
        }
        else
        {
            p.y = Math.max(p.y, screenFrame.top);
        }
        p.gravity |= Gravity.DISPLAY_CLIP_VERTICAL;
    }

    /**
     * Dismiss the popup window.
     */
    public void dismiss()
    {
        // Does nothing unless shown; showing is cleared before removal, so a call made during
        // removal returns at once.
        if (isShowing() && popupRoot != null)
        {
            showing = false;

            unregisterScrollListener();

            // removeViewImmediate removes the window synchronously; the finally block still
            // detaches the content and notifies the listener if removal throws.
            try
            {
                windowManager.removeViewImmediate(popupRoot);
            }
            finally
            {
                if (popupRoot != contentView && popupRoot instanceof ViewGroup)
                {
                    bubbleContainer.removeView(contentView);
                }
                popupRoot = null;
                if (dismissListener != null)
                {
                    dismissListener.onDismiss();
                }
            }
        }
    }

    /**
     * Width or height -1 means keep the current value; any other value is stored first, so it also
     * applies to the next show when not showing. When shown, it compares size, position, animation
     * and flags with the window's current params and calls updateViewLayout only if something
     * changed or force is true.
     */
    public void update(int x, int y, int width, int height, boolean force)
    {
        if (width != -1)
        {
            this.resolvedWidth = width;
            setWidth(width);
        }

        if (height != -1)
        {
            this.resolvedHeight = height;
            setHeight(height);
        }

        if (!isShowing() || contentView == null)
        {
            return;
        }

        // These params are the window's live layout params object, so the comparisons below run
        // against what the window was last given.
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) popupRoot.getLayoutParams();

        boolean update = force;

        int finalWidth = widthSpec < 0 ? widthSpec : resolvedWidth;
        if (width != -1 && p.width != finalWidth)
        {
            this.resolvedWidth = finalWidth;
            p.width = finalWidth;
            update = true;
        }

        int finalHeight = heightSpec < 0 ? heightSpec : resolvedHeight;
        if (height != -1 && p.height != finalHeight)
        {
            this.resolvedHeight = finalHeight;
            p.height = finalHeight;
            update = true;
        }

        if (p.x != x)
        {
            p.x = x;
            update = true;
        }

        if (p.y != y)
        {
            p.y = y;
            update = true;
        }

        int newAnim = getAnimationStyle();
        if (newAnim != p.windowAnimations)
        {
            p.windowAnimations = newAnim;
            update = true;
        }

        int newFlags = computeFlags(p.flags);
        if (newFlags != p.flags)
        {
            p.flags = newFlags;
            update = true;
        }

        if (update)
        {
            windowManager.updateViewLayout(popupRoot, p);
        }
    }

    /**
     * Clears anchorRef even when the anchor is gone, so a late scroll callback finds no anchor and
     * does nothing.
     */
    private void unregisterScrollListener()
    {
        View anchor = anchorRef != null ? anchorRef.get() : null;
        if (anchor != null)
        {
            ViewTreeObserver vto = anchor.getViewTreeObserver();
            vto.removeOnScrollChangedListener(scrollListener);
        }
        anchorRef = null;
    }

    /**
     * Only one anchor is tracked: the previous one is unregistered before the new one is stored.
     */
    private void registerScrollListener(View anchor, int xOff, int yOff)
    {
        unregisterScrollListener();

        anchorRef = new WeakReference<View>(anchor);
        ViewTreeObserver vto = anchor.getViewTreeObserver();
        if (vto != null)
        {
            vto.addOnScrollChangedListener(scrollListener);
        }

        anchorOffsetX = xOff;
        anchorOffsetY = yOff;
    }

    /**
     * On each scroll in the anchor's view tree, reruns the placement with the stored offsets and
     * applies it; does nothing once the anchor is collected or the popup is dismissed.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener()
    {
        @Override
        public void onScrollChanged()
        {
            final View anchor = anchorRef != null ? anchorRef.get() : null;
            if (anchor != null && popupRoot != null)
            {
                WindowManager.LayoutParams p = (WindowManager.LayoutParams) popupRoot.getLayoutParams();
                // computePosition writes into the same params object that update reads, so update
                // finds no difference, and only force = true makes it apply the new position.
                computePosition(anchor, p, anchorOffsetX, anchorOffsetY);
                update(p.x, p.y, -1, -1, true);
            }
        }
    };

    /**
     * Root of the popup window: adds the above-anchor drawable state, dismisses on back and on
     * outside touches, and keeps the pressed highlight in step with the pressed child of the
     * content view.
     */
    class PopupContentLayout extends FrameLayout
    {
        public PopupContentLayout(Context context)
        {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace)
        {
            final int[] drawableState;

            if (aboveAnchor)
            {
                // 1 more needed for the above anchor state
                drawableState = super.onCreateDrawableState(extraSpace + 1);
                View.mergeDrawableStates(drawableState, ABOVE_ANCHOR_STATE);
            }
            else
            {
                drawableState = super.onCreateDrawableState(extraSpace);
            }

            return drawableState;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event)
        {
            // Back is tracked on its first down (repeats ignored) and dismisses on the matching up
            // unless canceled; without a dispatcher state it is dispatched normally.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            {
                if (getKeyDispatcherState() == null)
                {
                    return super.dispatchKeyEvent(event);
                }

                if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0)
                {
                    KeyEvent.DispatcherState state = getKeyDispatcherState();
                    if (state != null)
                    {
                        state.startTracking(event, this);
                    }
                    return true;
                }
                else if (event.getAction() == KeyEvent.ACTION_UP)
                {
                    KeyEvent.DispatcherState state = getKeyDispatcherState();
                    if (state != null && state.isTracking(event) && !event.isCanceled())
                    {
                        BubblePopupWindow.this.dismiss();
                        return true;
                    }
                }
                return super.dispatchKeyEvent(event);
            }
            else
            {
                return super.dispatchKeyEvent(event);
            }
        }

        /**
         * Children handle the event first, so their pressed state is current when the first
         * pressed view under the content is looked up. Clip ranges are only recomputed when that
         * view differs from the last one.
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent ev)
        {
            if (touchListener != null && touchListener.onTouch(this, ev))
            {
                return true;
            }

            boolean handled = super.dispatchTouchEvent(ev);

            View touchChild = findPressedChild(contentView);
            if (pressedView != null || touchChild != null)
            {
                if (pressedView != touchChild)
                {
                    pressedView = touchChild;
                    if (pressedView != null)
                    {
                        // below is calculate the pressedView's rect not just its outer rect
                        pressedView.getDrawingRect(drawingRect);
                        offsetRect(pressedView, contentView, drawingRect);
                        int s = 0;
                        int e = 0;
                        boolean fillLeft = false;
                        // If the pressed view touches the content's left edge, the start stays 0;
                        // if it reaches the right edge, the end becomes the root's width. An edge
                        // that does not touch is taken from the view's bounds in bubble-container
                        // coordinates.
                        if (drawingRect.left == 0)
                        {
                            fillLeft = true;
                        }
                        boolean fillRight = false;
                        if (drawingRect.right == contentView.getWidth())
                        {
                            fillRight = true;
                            e = popupRoot.getWidth();
                        }
                        if (!fillLeft || !fillRight)
                        {
                            // if pressedView's bounds is not fill the contentView, do it from container
                            pressedView.getDrawingRect(drawingRect);
                            offsetRect(pressedView, bubbleContainer, drawingRect);
                            if (!fillLeft)
                            {
                                s = drawingRect.left;
                            }
                            if (!fillRight)
                            {
                                e = drawingRect.right;
                            }
                        }
                        // The pressed background is clipped to its full bounds, so it shows
                        // entirely; the arrows are clipped to [s, e] shifted into each arrow's
                        // coordinates. Example: s 40, e 120, arrow left 70 gives an arrow range of
                        // -30..50.
                        Rect mbgRect = backgroundProxy.getBounds();
                        backgroundProxy.setClipRange(mbgRect.left, mbgRect.right);
                        arrowUpProxy.setClipRange(s - arrowUpView.getLeft(), e - arrowUpView.getLeft());
                        arrowDownProxy.setClipRange(s - arrowDownView.getLeft(), e - arrowDownView.getLeft());
                    }
                    else
                    {
                        // No pressed view: empty ranges hide all pressed layers.
                        backgroundProxy.setClipRange(0, 0);
                        arrowUpProxy.setClipRange(0, 0);
                        arrowDownProxy.setClipRange(0, 0);
                    }
                    bubbleContainer.invalidate();
                }
            }
            return handled;
        }

        /**
         * Adds each view's top and left offset while walking up the parent chain, turning child
         * coordinates into parent coordinates; parent must be child itself or one of its
         * ancestors.
         */
        private void offsetRect(View child, View parent, Rect rect)
        {
            if (child != parent)
            {
                rect.top += child.getTop();
                rect.bottom += child.getTop();

                rect.left += child.getLeft();
                rect.right += child.getLeft();

                offsetRect((View) child.getParent(), parent, rect);
            }
        }

        /**
         * Depth-first search: returns root if it is pressed, otherwise the first pressed
         * descendant in child order, or null.
         */
        private View findPressedChild(View root)
        {
            View pressedView = null;
            if (!root.isPressed())
            {
                if (root instanceof ViewGroup)
                {
                    for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                    {
                        View view = ((ViewGroup) root).getChildAt(i);
                        view = findPressedChild(view);
                        if (view != null)
                        {
                            pressedView = view;
                            break;
                        }
                    }
                }
            }
            else
            {
                pressedView = root;
            }

            return pressedView;
        }

        /**
         * Pressed view from the previous touch, compared so clip ranges are not rebuilt on every
         * move.
         */
        private View pressedView = null;

        @SuppressFBWarnings
        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            final int x = (int) event.getX();
            final int y = (int) event.getY();

            // A down outside the root's bounds or an ACTION_OUTSIDE event dismisses and is
            // consumed; ACTION_OUTSIDE arrives only when FLAG_WATCH_OUTSIDE_TOUCH is set, i.e.
            // when watchOutside is true.
            if ((event.getAction() == MotionEvent.ACTION_DOWN)
                && ((x < 0) || (x >= getWidth()) || (y < 0) || (y >= getHeight())))
            {
                dismiss();
            }
            else if (event.getAction() == MotionEvent.ACTION_OUTSIDE)
            {
                dismiss();
            }
            else
            {
                return super.onTouchEvent(event);
            }

            return true;
        }

        @Override
        public void sendAccessibilityEvent(int eventType)
        {
            // forward accessibility events to the content view when there is one
            if (contentView != null)
            {
                contentView.sendAccessibilityEvent(eventType);
            }
            else
            {
                super.sendAccessibilityEvent(eventType);
            }
        }
    }

    /**
     * Forwards every Drawable call to the wrapped drawable and registers itself as that drawable's
     * callback, so the wrapped drawable's invalidations and scheduling are relayed as its own. A
     * null drawable throws IllegalArgumentException.
     */
    abstract class DrawableProxy extends Drawable implements Drawable.Callback
    {
        protected Drawable proxy;
        private boolean mutated;

        public DrawableProxy(Drawable proxy)
        {
            if (proxy == null)
            {
                throw new IllegalArgumentException("proxy drawable can't be null!");
            }
            this.proxy = proxy;
            this.proxy.setCallback(this);
        }

        @Override
        public int getChangingConfigurations()
        {
            return proxy.getChangingConfigurations();
        }

        @Override
        public boolean getPadding(Rect padding)
        {
            return proxy.getPadding(padding);
        }

        @Override
        public void setAlpha(int alpha)
        {
            proxy.setAlpha(alpha);
        }

        @Override
        public void setDither(boolean dither)
        {
            proxy.setDither(dither);
        }

        @Override
        public void setColorFilter(ColorFilter cf)
        {
            if (proxy != null)
            {
                proxy.setColorFilter(cf);
            }
        }

        @Override
        protected void onBoundsChange(Rect bounds)
        {
            if (proxy != null)
            {
                proxy.setBounds(bounds);
            }
        }

        @Override
        public boolean isStateful()
        {
            return proxy.isStateful();
        }

        @Override
        protected boolean onStateChange(int[] state)
        {
            return proxy.setState(state);
        }

        @Override
        protected boolean onLevelChange(int level)
        {
            return proxy.setLevel(level);
        }

        @Override
        public int getIntrinsicWidth()
        {
            return proxy.getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicHeight()
        {
            return proxy.getIntrinsicHeight();
        }

        @Override
        public int getMinimumWidth()
        {
            return proxy.getMinimumWidth();
        }

        @Override
        public int getMinimumHeight()
        {
            return proxy.getMinimumHeight();
        }

        @Override
        public int getOpacity()
        {
            return proxy.getOpacity();
        }

        @Override
        public Drawable mutate()
        {
            // Mutates the wrapped drawable once, and only when the base class mutate returns this
            // object.
            if (!mutated && super.mutate() == this)
            {
                proxy.mutate();
                mutated = true;
            }
            return this;
        }

        @Override
        public void invalidateDrawable(Drawable who)
        {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when)
        {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what)
        {
            unscheduleSelf(what);
        }
    }

    /**
     * Draws the wrapped drawable only between clipLeft and clipRight horizontally, over the full
     * bounds height. Example: range (10, 50) draws x 10 to 50; a range with clipRight not above
     * clipLeft draws nothing.
     */
    class ClipDrawable extends DrawableProxy
    {
        int clipLeft;
        int clipRight;

        public ClipDrawable(Drawable proxy)
        {
            super(proxy);
        }

        public void setClipRange(int s, int e)
        {
            clipLeft = s;
            clipRight = e;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas)
        {
            Rect rect = getBounds();
            if (clipRight > clipLeft)
            {
                int restoreCount = canvas.save();
                canvas.clipRect(clipLeft, 0, clipRight, rect.height());
                proxy.draw(canvas);
                canvas.restoreToCount(restoreCount);
            }
        }
    }

    /**
     * Called from dismiss after the window is removed, including when removal threw.
     */
    public static interface DismissListener
    {
        public void onDismiss();
    }
}
