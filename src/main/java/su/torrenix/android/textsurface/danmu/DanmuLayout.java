/*
 * Frame layout with four full-size TextSurface children placed 90 degrees apart around a shared
 * pivot, all turned together by rotateDegree. appendText asks a TextAppendHelper,
 * RandomDanmuLayout by default, whether the current surface needs a turn. If not, the item goes to
 * that surface and its queue. Otherwise startRotate animates rotateDegree, moves currentIndex and
 * reposts the item. Each animation frame invalidates the view, and onDraw applies rotateDegree to
 * every surface.
 */
package su.torrenix.android.textsurface.danmu;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zalrenix.RandomDanmuLayout;
import zalrenix.TextItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import su.torrenix.android.textsurface.TextSurface;

public class DanmuLayout extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {
    private DisplayMetrics displayMetrics;
    private Random random;
    /**
     * Makes the first layout pass set the pivots and rotations exactly once.
     */
    private boolean rotationInitialized = false;
    /**
     * Running total in degrees; the animator writes it through setRotateDegree, which the
     * "rotateDegree" property name requires.
     */
    private float rotateDegree = 0f;
    /**
     * Indexes both surfaces and danmuQueues and stays within 0 to 3.
     */
    private int currentIndex = 0;
    private TextAppendHelper textAppendHelper;
    private TextSurface[] surfaces = new TextSurface[4];
    private SparseArray<ArrayList<TextItem>> danmuQueues = new SparseArray<>();

    public DanmuLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public DanmuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DanmuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getAvailableWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getAvailableHeight() {
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ensureRotationInitialized();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        applyRotation(rotateDegree);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidate();
    }

    @MainThread
    public void appendText(@NonNull TextItem textItem) {
        if (textAppendHelper == null) {
            // The default helper is created on first use only if setTextAppendHelper has not
            // supplied one.
            textAppendHelper = new RandomDanmuLayout(-displayMetrics.density * 10f, 1f, 0.6f, 400);
        }

        if (textAppendHelper.isNeedRotate(surfaces[currentIndex], textItem, danmuQueues.get(currentIndex))) {
            // A total that is not a multiple of 90 turns by -75; otherwise the turn is a random
            // -90 or -105. For example, starting at 0 a -105 turn gives -105, and since -105 % 90
            // is -15, the next turn is -75, ending at -180.
            float rotation = rotateDegree % 90 != 0 ? -75f : (random.nextFloat() > 0.5f ? -90 : -105);
            startRotate(rotation, 350, textItem);
        } else {
            textAppendHelper.appendText(surfaces[currentIndex], textItem, danmuQueues.get(currentIndex));
        }
    }

    @MainThread
    public void startRotate(float rotateDegree, long duration, final TextItem textItem) {
        // Animates from the current total to the total plus this delta.
        PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofFloat("rotateDegree", this.rotateDegree, this.rotateDegree + rotateDegree);
        int nextSurfaceIndex = (currentIndex + 1) % 4;
        // Clears every surface except the current one and the one at index+1. After a negative
        // turn the new current surface is index+3, so it starts empty.
        resetOtherSurfaces(nextSurfaceIndex, currentIndex);

        // Deltas from -45 to 45 leave the index alone; from index 0, a -90 turn selects 3.
        if (rotateDegree < -45) {
            currentIndex = (currentIndex + 3) % 4;
        } else if (rotateDegree > 45) {
            currentIndex = (currentIndex + 1) % 4;
        }

        // Posted so the item is checked again against the new current surface after this call
        // returns, which may start another turn.
        post(new Runnable() {
            @Override
            public void run() {
                appendText(textItem);
            }
        });
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, valuesHolder);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(duration);
        objectAnimator.addUpdateListener(this);
        objectAnimator.start();
    }

    private void applyRotation(float rotateDegree) {
        this.rotateDegree = rotateDegree;
        for (int i = 0; i < surfaces.length; i++) {
            View surface = surfaces[i];
            // The pivot lies a quarter-width left of each surface and three-quarters down, using
            // integer division of the measured size.
            surface.setPivotX(-getMeasuredWidth() / 4);
            surface.setPivotY(getMeasuredHeight() * 3 / 4);
            // Surface i sits at -90*i plus the total. With a total of -90, surface 3 sits at -360,
            // the same as upright, and 3 is the index a -90 turn selects.
            surface.setRotation(-90 * i + rotateDegree);
        }
    }

    /**
     * The algorithm by which danmu are displayed.
     */
    public void setTextAppendHelper(TextAppendHelper helper) {
        textAppendHelper = helper;
    }

    public void setRotateDegree(float rotateDegree) {
        this.rotateDegree = rotateDegree;
    }

    /**
     * Empties every surface and queue, goes back to index 0, and sets the rotation to zero.
     */
    public void reset() {
        currentIndex = 0;
        for (int i = 0; i < surfaces.length; i++) {
            surfaces[i].reset();
            danmuQueues.get(i).clear();
        }
        applyRotation(0f);
    }

    private void init() {
        for (int i = 0; i < surfaces.length; i++) {
            TextSurface surface = new TextSurface(getContext());
            surface.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(surface);
            // Queue key i pairs with surface i.
            danmuQueues.put(i, new ArrayList<TextItem>(5));
            surfaces[i] = surface;
        }

        // Without this, the ViewGroup would skip onDraw, and the rotation is applied there.
        setWillNotDraw(false);
        setClipToPadding(false);
        random = new Random();
        displayMetrics = getResources().getDisplayMetrics();
    }

    private void ensureRotationInitialized() {
        if (!rotationInitialized) {
            rotationInitialized = true;
            applyRotation(0f);
        }
    }

    private void resetOtherSurfaces(int index0, int index1) {
        for (int i = 0; i < surfaces.length; i++) {
            if (i != index0 && i != index1) {
                surfaces[i].reset();
                danmuQueues.get(i).clear();
            }
        }
    }

    public interface TextAppendHelper {
        void appendText(@NonNull TextSurface surface, @NonNull TextItem textItem, @NonNull List<TextItem> queue);

        boolean isNeedRotate(@NonNull TextSurface surface, @NonNull TextItem textItem, @NonNull List<TextItem> queue);
    }
}
