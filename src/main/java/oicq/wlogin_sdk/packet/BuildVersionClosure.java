/*
 * AspectJ around-closure that carries a SubmitMobilePacket and its join point in its state, so the
 * privacy aspect can run the plain Build.VERSION.RELEASE read through run.
 */
package oicq.wlogin_sdk.packet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuildVersionClosure extends AroundClosure {
    public BuildVersionClosure(Object[] state) {
        super(state);
    }

    @Override // zalrenix.JoinPointClosure
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        return SubmitMobilePacket.readBuildVersion((SubmitMobilePacket) closureState[0], (JoinPoint) closureState[1]);
    }
}
