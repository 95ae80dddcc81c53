/*
 * Provides a helper that a View uses to paint a marker drawable over its content and to report
 * taps on that marker. The helper reads its drawable, checked and activated flags, size, insets
 * and gravity from styled attributes. The host view then forwards draw and onTouchEvent to it. The
 * marker shows when the helper is checked, or when it is activated and the view is selected. Its
 * position is recomputed in draw only after a setter has marked the bounds dirty. A tap that
 * starts and ends on the visible marker calls the OnMarkListener.
 */
package zalrenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可绘制标记的View
 */

public interface Markable {

    interface OnMarkListener {
        /**
         * Receives the host view when it implements Markable, otherwise the helper itself.
         */
        void onMarked(Markable view);
    }


    class MarkableHelper implements Markable {
        private Markable delegate;
        private Drawable drawable;
        private Context context;
        private View view;
        private boolean checked = false;
        private boolean activated = false;

        /**
         * A value of 0 or less, including the default -1, means the drawable's intrinsic size is
         * used.
         */
        private int width = -1, height = -1;
        // 1: 居中，2: 左上，3: 右上，4: 右下，5: 左下
        private int gravity = 1, insetX, insetY;
        /**
         * Offset of the drawable inside the view, computed from gravity by updateBounds. The
         * insets are added on top of it at draw and hit-test time.
         */
        private int alignX, alignY;
        /**
         * Set by drawable, gravity and size changes. Inset changes don't set it, because insets
         * are added at draw time and are not stored in alignX/alignY.
         */
        private boolean boundsDirty = false;
        private OnMarkListener markListener;

        /**
         * True from an ACTION_DOWN on the marker until the next up or cancel.
         */
        private boolean pressed = false;


        public MarkableHelper(View view, AttributeSet attrs) {
            this.view = view;
            this.context = view.getContext();
            if (view instanceof Markable) {
                setDelegate((Markable) view);
            }

            // The indices are positions within the Markable styleable: 0 is the drawable, 5
            // checked, 6 activated, 7 width, 1 height, 2 and 3 the insets, and 4 the gravity,
            // which defaults to 1 (centre).
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AsmrResIds.StyleableAttrs.Markable);
            Drawable drawable = typedArray.getDrawable(0);
            boolean checked = typedArray.getBoolean(5, false);
            boolean activated = typedArray.getBoolean(6, false);
            int width = typedArray.getDimensionPixelSize(7, -1);
            int height = typedArray.getDimensionPixelSize(1, -1);
            int dx = typedArray.getDimensionPixelOffset(2, 0);
            int dy = typedArray.getDimensionPixelOffset(3, 0);
            int alignment = typedArray.getInt(4, 1);

            // Applying the values through the setters marks the bounds dirty and invalidates the
            // view for any value that differs from the field defaults.
            setDrawable(drawable);
            setChecked(checked);
            setActivated(activated);
            setSize(width, height);
            setInsets(dx, dy);
            setGravity(alignment);

            // A TypedArray must be recycled after reading, and no value is read from it after this
            // point.
            typedArray.recycle();
        }

        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                view.invalidate();
            }
        }

        public void setActivated(boolean activated) {
            if (this.activated != activated) {
                this.activated = activated;
                view.invalidate();
            }
        }

        public void setDrawable(Drawable drawable) {
            if (this.drawable != drawable) {
                this.drawable = drawable;
                boundsDirty = true;
                view.invalidate();
            }
        }

        public void setDrawableRes(int drawableId) {
            setDrawable(context.getResources().getDrawable(drawableId));
        }

        public void setGravity(int gravity) {
            if (this.gravity != gravity) {
                this.gravity = gravity;
                boundsDirty = true;
                view.invalidate();
            }
        }

        public void setInsets(int dx, int dy) {
            if (this.insetX != dx || this.insetY != dy) {
                this.insetX = dx;
                this.insetY = dy;
                view.invalidate();
            }
        }

        public void setSize(int width, int height) {
            if (this.width != width || this.height != height) {
                this.width = width;
                this.height = height;
                boundsDirty = true;
                view.invalidate();
            }
        }

        /**
         * 判断View当前标记状态
         * @return `true`标记为选中，`false`标记为未选中
         */
        public boolean isMarked() {
            return checked || (activated && view.isSelected());
        }

        /**
         * 设置标记变化回调
         * @param listener
         */
        public void setOnMarkListener(OnMarkListener listener) {
            this.markListener = listener;
        }


        protected void setDelegate(Markable delegate) {
            this.delegate = delegate;
        }


        /**
         * 向指定的view提供触摸消息，根据情况判断是否需要消费touch事件。
         * @param event 触摸消息
         * @return `true`消费touch事件，`false`不消费该事件
         */
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getAction();
            // A DOWN on the marker is consumed and arms pressed; an UP on the marker while armed
            // fires the listener. An UP or CANCEL anywhere else disarms, so dragging off the
            // marker before release does not fire. hitTest only succeeds while the marker is drawn
            // and a listener is set; otherwise every event returns false.
            if (hitTest(event)) {
                if (action == MotionEvent.ACTION_DOWN) {
                    pressed = true;
                    return true;
                } else if (action == MotionEvent.ACTION_UP && pressed) {
                    notifyListener();
                    pressed = false;
                    return true;
                }
            }

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                pressed = false;
            }

            return false;
        }


        /**
         * 绘制标图纸
         * @param canvas 标记将被绘制到canvas
         */
        public void draw(Canvas canvas) {
            // Bounds are refreshed lazily on the first draw after a change, when the view's width
            // and height come from layout.
            if (boundsDirty) {
                updateBounds();
                boundsDirty = false;
            }

            if (shouldDraw()) {
                int translateX = getDrawableLeft();
                int translateY = getDrawableTop();
                // The canvas is translated instead of offsetting the bounds, so the drawable's own
                // bounds stay anchored at 0,0.
                if (translateX != 0 || translateY != 0) {
                    canvas.translate(translateX, translateY);
                }

                drawable.draw(canvas);
            }
        }


        /**
         * 更新drawable的边框
         */
        public void updateBounds() {
            if (drawable != null) {
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();
                int drawableWidth = getDrawableWidth();
                int drawableHeight = getDrawableHeight();
                // For example, a 100x60 view with a 20x20 marker and gravity 3 (top right) gives
                // alignX 80 and alignY 0.
                alignX = computeOffsetX(viewWidth, drawableWidth, gravity);
                alignY = computeOffsetY(viewHeight, drawableHeight, gravity);

                drawable.setBounds(0, 0, drawableWidth, drawableHeight);
            }
        }


        private int getDrawableWidth() {
            // Width 0 or less falls back to the intrinsic width, which Android reports as -1 for
            // drawables that have none.
            return width > 0 ? width : drawable.getIntrinsicWidth();
        }


        private int getDrawableHeight() {
            return height > 0 ? height : drawable.getIntrinsicHeight();
        }


        private int getDrawableLeft() {
            return alignX + insetX;
        }


        private int getDrawableTop() {
            return alignY + insetY;
        }


        /**
         * Gravity 3 and 4 put the child flush right, 2 and 5 put it at 0, and anything else,
         * including 1, centres it. For example, container 100 and child 30 centre at 35. A child
         * wider than its container gives a negative offset.
         */
        private static int computeOffsetX(int container, int child, int alignment) {
            int offset;
            switch (alignment) {
                case 3:
                case 4:
                    offset = container - child;
                    break;

                case 2:
                case 5:
                    offset = 0;
                    break;

                default:
                    offset = (container - child) / 2;
                    break;
            }

            return offset;
        }


        /**
         * Gravity 2 and 3 put the image at the top, 4 and 5 flush at the bottom, and any other
         * value centres it.
         */
        private static int computeOffsetY(int container, int image, int alignment) {
            int offset;
            switch (alignment) {
                case 2:
                case 3:
                    offset = 0;
                    break;

                case 4:
                case 5:
                    offset = container - image;
                    break;

                default:
                    offset = (container - image) / 2;
                    break;
            }

            return offset;
        }


        private void notifyListener() {
            if (markListener != null) {
                // Passing the delegate means listeners receive the host view rather than this
                // helper.
                Markable view = (delegate != null) ? delegate : this;
                markListener.onMarked(view);
            }
        }

        /**
         * 判断是否需要绘制Mark Drawable
         */
        private boolean shouldDraw() {
            return isMarked() && drawable != null;
        }


        /**
         * The marker rectangle includes all four edges and uses the same left and top (alignment
         * plus inset) that draw translates to. Touch coordinates are truncated to int.
         */
        private boolean hitTest(MotionEvent event) {
            boolean hit = false;
            if (shouldDraw() && markListener != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                int startX = getDrawableLeft();
                int endX = startX + getDrawableWidth();
                int startY = getDrawableTop();
                int endY = startY + getDrawableHeight();

                if (x >= startX && x <= endX && y >= startY && y <= endY) {
                    hit = true;
                }
            }

            return hit;
        }
    }
}
