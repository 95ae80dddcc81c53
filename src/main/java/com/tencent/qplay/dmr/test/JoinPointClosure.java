package com.tencent.qplay.dmr.test;

import android.content.ContentResolver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state array built in DMRTestActivity.onCreate: {activity, resolver, name, join point}.
 */
public class JoinPointClosure extends AroundClosure {
    public JoinPointClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DMRTestActivity.getAndroidId((DMRTestActivity) state[0], (ContentResolver) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
