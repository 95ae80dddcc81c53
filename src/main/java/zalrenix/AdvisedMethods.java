package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.FieldSignature;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The original bodies behind the around closures FirstBodyClosure and SecondBodyClosure: each runs
 * what the join point stands for (the method call with its arguments, or the field read) and
 * returns its result.
 */
public final class AdvisedMethods {
    private AdvisedMethods() {
    }

    public static Object invokeFirstBody(JoinPoint joinPoint) {
        return invokeBody(joinPoint);
    }

    public static Object invokeSecondBody(JoinPoint joinPoint) {
        return invokeBody(joinPoint);
    }

    private static Object invokeBody(JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        try {
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                method.setAccessible(true);
                return method.invoke(joinPoint.getTarget(), joinPoint.getArgs());
            }
            if (signature instanceof FieldSignature) {
                Field field = ((FieldSignature) signature).getField();
                field.setAccessible(true);
                return field.get(joinPoint.getTarget());
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new UnsupportedOperationException("join point kind: " + joinPoint.getKind());
    }
}
