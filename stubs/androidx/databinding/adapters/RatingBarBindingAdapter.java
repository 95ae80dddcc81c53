// Stand-in for the androidx data-binding adapters (databinding-adapters, not served on Maven Central), written from its callers: RatingBarBindingAdapter.
package androidx.databinding.adapters;

import android.widget.RatingBar;

public class RatingBarBindingAdapter {
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
