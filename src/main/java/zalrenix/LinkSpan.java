/*
 * A clickable text span that passes taps, with its LinkTarget, to an optional listener. It draws
 * in a fixed color when one is set, and otherwise in ClickableSpan's default link style.
 */
package zalrenix;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan
{
    public interface SpanClickListener
    {
        void onSpanClick(LinkTarget target);
    }

    public LinkTarget target;
    private SpanClickListener listener;
    /**
     * Integer.MIN_VALUE means no color has been chosen.
     */
    private int color = Integer.MIN_VALUE;

    @Override
    public void onClick(View widget)
    {
        if (listener == null) {
            return;
        }

        listener.onSpanClick(target);
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        if (color != Integer.MIN_VALUE) {
            ds.setColor(color);
        }
        else {
            super.updateDrawState(ds);
        }
    }
}
