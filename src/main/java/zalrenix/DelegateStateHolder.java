package zalrenix;

import org.aspectj.lang.JoinPoint;

import java.util.concurrent.Callable;

/**
 * Holds the original bodies of up to three advised calls; aroundBodyN runs body N for the
 * around-advice closures (FlowFunctionA/B/C).
 */
public class DelegateStateHolder {
    private final Callable<?>[] bodies;

    public DelegateStateHolder(Callable<?>... bodies) {
        this.bodies = bodies;
    }

    private static Object run(DelegateStateHolder holder, int index) {
        if (holder == null || index >= holder.bodies.length || holder.bodies[index] == null) {
            return null;
        }
        try {
            return holder.bodies[index].call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Object aroundBody0(DelegateStateHolder holder, JoinPoint joinPoint) {
        return run(holder, 0);
    }

    public static Object aroundBody1(DelegateStateHolder holder, JoinPoint joinPoint) {
        return run(holder, 1);
    }

    public static Object aroundBody2(DelegateStateHolder holder, JoinPoint joinPoint) {
        return run(holder, 2);
    }
}
