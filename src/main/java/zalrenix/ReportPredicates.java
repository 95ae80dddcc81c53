/*
 * Two single-method test interfaces: one generic over any value, one taking a Button.
 */
package zalrenix;

import EVBEBEX.Button;

public interface ReportPredicates
{
    interface ValuePredicate<T> {
        boolean test(T data);
    }

    interface ButtonPredicate {
        boolean test(Button button);
    }
}
