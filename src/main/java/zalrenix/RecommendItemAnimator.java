package zalrenix;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the recommend list: the default add/remove/move animations; the list turns
 * change animations off itself.
 */
public class RecommendItemAnimator extends DefaultItemAnimator {
}
