/*
 * Animation made of an ordered LinkedList of child animations and tagged with a TYPE.
 */
package zalrenix;

import java.util.LinkedList;

import su.torrenix.android.textsurface.contants.TYPE;

public interface AnimationGroup extends SurfaceAnimation {

    LinkedList<SurfaceAnimation> getAnimations();

    TYPE getType();
}
