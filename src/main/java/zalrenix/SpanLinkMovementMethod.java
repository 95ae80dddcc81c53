/*
 * Turns taps on a TextView into ClickableSpan clicks. On a down touch it selects the span under
 * the finger, and on an up touch it clicks that span. Other actions, and touches that miss a span,
 * return false and never reach LinkMovementMethod's own handling.
 */
package zalrenix;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanLinkMovementMethod extends LinkMovementMethod
{
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
    {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Maps the touch into layout coordinates by removing padding and adding scroll, then
            // finds the character offset on that line.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            // Only the first span at the offset is used.
            if (link.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                }
                else {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                }
                return true;
            }
            else {
                Selection.removeSelection(buffer);
            }
        }

        return false;
    }

    public static SpanLinkMovementMethod create()
    {
        return new SpanLinkMovementMethod();
    }
}
