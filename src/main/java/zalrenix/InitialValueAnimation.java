/*
 * Animation bound to a TextItem, whose starting values it takes through setInitValues.
 */
package zalrenix;

import androidx.annotation.NonNull;

public interface InitialValueAnimation extends SurfaceAnimation {

    TextItem getText();

    void setInitValues(@NonNull TextItem textItem);
}
