/*
 * Sets how many lines two stacked TextViews in a list item may show, based on whether the first
 * text fits on one line at the view's real width. The width is only known after layout, so
 * onPreDrawLayout and onPreDrawLayoutFor register a one-shot pre-draw listener. That listener
 * measures the text, applies the line limits and then unregisters itself. When the view's context
 * is a FragmentActivity, a lifecycle observer also drops the listener on ON_DESTROY if no draw
 * ever happened, and the listener removes that observer once it has run.
 */
package zalrenix;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class BindingHelper {

    /**
     * Does nothing while the binding has no view model, so it has to be called again once a model
     * is set.
     */
    public static void setupTitle(@NonNull PictureLeftTextRightBinding binding) {
        AlbumItemViewModel viewModel = binding.getViewModel();
        if (viewModel != null) {
            onPreDrawLayout(binding, viewModel);
        }
    }

    public static void onPreDrawLayout(@NonNull PictureLeftTextRightBinding binding, @NonNull AlbumItemViewModel viewModel) {
        TextView titleText = binding.subtitleText;
        // A one-element array lets the listener below reach the observer, which is created after
        // it. The slot stays null when the context is not a FragmentActivity, and that is what
        // keeps the cast inside onPreDraw valid.
        GenericLifecycleObserver[] lifecycleObserver = new GenericLifecycleObserver[1];
        ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                updateLayout(binding, viewModel);
                // Removing itself here keeps the measurement to a single pass; returning true lets
                // this frame draw with the new limits.
                titleText.getViewTreeObserver().removeOnPreDrawListener(this);
                if (lifecycleObserver[0] != null) {
                    ((FragmentActivity) titleText.getContext()).getLifecycle().removeObserver(lifecycleObserver[0]);
                }
                return true;
            }
        };
        titleText.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
        Context context = titleText.getContext();
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(lifecycleObserver[0] = new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (Lifecycle.Event.ON_DESTROY == event) {
                        titleText.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
                    }
                }
            });
        }
    }

    public static void onPreDrawLayoutFor(@NonNull BaseItemBinding binding, @NonNull AnthologyItemViewModel viewModel) {
        TextView descriptionText = binding.descriptionView;
        GenericLifecycleObserver[] lifecycleObserver = new GenericLifecycleObserver[1];
        ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The name decides whether the description wraps, and a non-empty desc counts as
                // the subtitle view having text of its own.
                setMaxLinesForPair(descriptionText, binding.subtitleView, isMultiLine(descriptionText, viewModel.name.get()),
                        !TextUtils.isEmpty(viewModel.desc.get()));
                descriptionText.getViewTreeObserver().removeOnPreDrawListener(this);
                if (lifecycleObserver[0] != null) {
                    ((FragmentActivity) descriptionText.getContext()).getLifecycle().removeObserver(lifecycleObserver[0]);
                }
                return true;
            }
        };
        descriptionText.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
        Context context = descriptionText.getContext();
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(lifecycleObserver[0] = new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (Lifecycle.Event.ON_DESTROY == event) {
                        descriptionText.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
                    }
                }
            });
        }
    }

    /**
     * Splits lines between the two views: first wraps and second has text gives 2 and 1; first
     * wraps alone gives 2 and 2; only second text gives 1 and 2; neither gives 1 and 3.
     */
    private static void setMaxLinesForPair(@NonNull TextView view1, @NonNull TextView view2, boolean firstMultiLine, boolean secondText) {
        if (firstMultiLine && secondText) {
            view1.setMaxLines(2);
            view2.setMaxLines(1);
        } else if (firstMultiLine) {
            view1.setMaxLines(2);
            view2.setMaxLines(2);
        } else if (secondText) {
            view1.setMaxLines(1);
            view2.setMaxLines(2);
        } else {
            view1.setMaxLines(1);
            view2.setMaxLines(3);
        }
    }

    private static void updateLayout(@NonNull PictureLeftTextRightBinding binding, @NonNull AlbumItemViewModel viewModel) {
        // A non-empty title-right icon URL reserves extra room when the title is measured.
        boolean firstLineWrap = setTextSizeAndCheckWrap(viewModel, binding.subtitleText, viewModel.title.get(),
                !TextUtils.isEmpty(viewModel.titleRightIconUrl.get()));
        // Text in any of the three lower descriptions counts as a second line.
        boolean hasSecondLine = !TextUtils.isEmpty(viewModel.descLowerRight.getTextValue()) || !TextUtils.isEmpty(viewModel.descLowerLeft.getTextValue())
                || !TextUtils.isEmpty(viewModel.descLowerMiddle.getTextValue());
        setMaxLinesForPair(binding.subtitleText, binding.countText, firstLineWrap, hasSecondLine);
        // Flushes the bindings at once because this runs inside a pre-draw pass, just before the
        // frame is drawn.
        binding.executePendingBindings();
    }

    private static boolean setTextSizeAndCheckWrap(@NonNull AlbumItemViewModel viewModel, @NonNull TextView view, @Nullable CharSequence text,
                                                   boolean based) {
        boolean wrap;
        if (TextUtils.isEmpty(text)) {
            wrap = false;
        } else {
            // The text size is set before measuring so that the paint width below reflects it;
            // viewModel.gravity supplies the sp value.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewModel.gravity.get());
            wrap = exceedsWidth(view, text, based);
        }
        return wrap;
    }

    private static boolean isMultiLine(@NonNull TextView view, @Nullable CharSequence text) {
        return exceedsWidth(view, text, false);
    }

    /**
     * Compares the text's single-line paint width against the view's content width.
     */
    private static boolean exceedsWidth(@NonNull TextView view, @Nullable CharSequence text, boolean based) {
        boolean exceeds;
        if (TextUtils.isEmpty(text)) {
            exceeds = false;
        } else {
            // Content width, e.g. a view 300 px wide with 10 px padding on each side gives 280.
            float maxWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            float textWidth = view.getPaint().measureText(text, 0, text.length());
            if (based) {
                // Adds the width of eight spaces; with a 5 px space and 270 px of text this gives
                // 310, which exceeds 280 and counts as wrapping.
                textWidth += view.getPaint().measureText(" ", 0, 1) * 8;
            }
            exceeds = textWidth > maxWidth;
        }
        return exceeds;
    }

}
