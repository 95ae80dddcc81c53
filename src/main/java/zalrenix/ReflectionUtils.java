package zalrenix;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection utilities
 *
 * Scope values: 1 looks up public members (including inherited ones),
 * 2 looks up members declared by the class itself.
 */
public final class ReflectionUtils
{
    /**
     * Returns a field named {@code name} from {@code clazz}.
     *
     * @param clazz class to compare its fields
     * @param name name of a field
     * @param scope The scope of a field.
     * @return a field object of the same name, or null if not exists
     *
     * @see Class#getField(String)
     * @see Class#getDeclaredField(String)
     */
    public static Field getField(Class<?> clazz, String name, int scope)
    {
        // Returns null for an unknown scope or a failed lookup; this method does not throw.
        Field field = null;
        try
        {
            switch (scope)
            {
                case 1:
                    field = clazz.getField(name);
                    break;
                case 2:
                    field = clazz.getDeclaredField(name);
                    break;
                default:
                    Logger3.error("ReflectUtils", "fail to get field because no defined scope " + scope);
                    break;
            }
        }
        catch (Throwable e)
        {
            Logger3.warn("ReflectUtils", "fail to get field " + name + " of " + clazz + " with scope " + scope + " because " + e.getMessage());
        }

        return field;
    }

    /**
     * Returns field value from object by its name.
     *
     * @param className name of field containing class
     * @param fieldName name of a field to read
     * @param instance target object; {@code null} if target field is static
     * @return field value, or null on failure
     */
    public static Object getFieldValue(String className, String fieldName, Object instance, int scope)
    {
        Class<?> clazz = null;
        try
        {
            clazz = Class.forName(className);
        }
        catch (Throwable e)
        {
            Logger3.warn("ReflectUtils", "fail to get " + fieldName + " of " + className + " because " + e.getMessage());
            return null;
        }

        return getFieldValue(clazz, fieldName, instance, scope);
    }

    /**
     * Returns field value from object by its name.
     *
     * @param clazz field containing class
     * @param fieldName name of a field to read
     * @param instance target object; {@code null} if target field is static
     * @return field value, or null on failure
     */
    public static Object getFieldValue(Class<?> clazz, String fieldName, Object instance, int scope)
    {
        Object value = null;

        try
        {
            // A null field from getField makes setAccessible throw. That exception is caught
            // below, and null is returned.
            Field field = getField(clazz, fieldName, scope);
            field.setAccessible(true);
            // The instance is ignored for static fields. A primitive field's value comes back
            // boxed.
            value = field.get(instance);
        }
        catch (Throwable e)
        {
            // A failure and a field that really holds null both return null.
            Logger3.warn("ReflectUtils", "fail to get " + fieldName + " of " + clazz + " with " + instance + " and scope " + scope + " because " + e.getMessage());
        }

        return value;
    }

    public static boolean setFieldValue(String className, String fieldName, Object instance, Object value, int scope)
    {
        Class<?> clazz = null;
        try
        {
            clazz = Class.forName(className);
        }
        catch (Throwable e)
        {
            Logger3.warn("ReflectUtils", "fail to set field " + fieldName + " of " + className + " because " + e.getMessage());
            // Also false when the class cannot be loaded.
            return false;
        }

        return setFieldValue(clazz, fieldName, instance, value, scope);
    }

    public static boolean setFieldValue(Class<?> clazz, String fieldName, Object instance, Object value, int scope)
    {
        boolean succ = false;
        try
        {
            Field field = getField(clazz, fieldName, scope);
            field.setAccessible(true);
            field.set(instance, value);
            // Reached only when the set completed. Any failure leaves succ false.
            succ = true;
        }
        catch (Throwable e)
        {
            Logger3.warn("ReflectUtils", "fail to set field " + fieldName + " of " + clazz + " with " + instance + " and scope " + scope + " because " + e.getMessage());
        }

        return succ;
    }

    /**
     * Returns method object by its name.
     *
     * @param clazz  declaring class
     * @param name name of the method
     * @param parameterTypes types of non-implicit arguments
     * @param scope scope of a target method
     * @return a method, or null if not exists
     *
     * @see Class#getMethod(String, Class[])
     * @see Class#getDeclaredMethod(String, Class[])
     */
    public static Method getMethod(Class<?> clazz, String name, Class<?>[] parameterTypes, int scope)
    {
        // Returns null for an unknown scope or a failed lookup; this method does not throw.
        Method method = null;
        try
        {
            switch (scope)
            {
                case 1:
                    method = clazz.getMethod(name, parameterTypes);
                    break;
                case 2:
                    method = clazz.getDeclaredMethod(name, parameterTypes);
                    break;
                default:
                    Logger3.error("ReflectUtils", "fail to get method because no defined scope " + scope);
                    break;
            }
        }
        catch (Throwable e)
        {
            Logger3.warn("ReflectUtils", "fail to get method " + name + " of " + clazz + " with scope " + scope + " because " + e.getMessage());
        }

        return method;
    }

    /**
     * Invokes method by reflection, deriving parameter types from the arguments.
     *
     * @param className name of a class having target method
     * @param methodName name of a target method
     * @param instance an instance to having target method (null if the target method is a static method)
     * @param args arguments to input
     * @return return value of the target method, or null on failure
     * @throws IllegalArgumentException if any argument is null
     */
    public static Object invokeMethod(String className, String methodName, Object instance, Object[] args, int scope)
    {
        // getArgumentTypes runs outside any try block, so its IllegalArgumentException reaches the
        // caller. Types are runtime classes: an Integer argument looks up (Integer), not (int) or
        // a supertype.
        return invokeMethod(className, methodName, getArgumentTypes(args), instance, args, scope);
    }

    /**
     * Invokes method by reflection.
     *
     * @param className name of a class having target method
     * @param methodName name of a target method
     * @param paramTypes Array of raw parameter types of a target method
     * @param instance an instance to having target method (null if the target method is a static method)
     * @param args arguments to input
     * @return return value of the target method, or null on failure
     */
    public static Object invokeMethod(String className, String methodName, Class<?>[] paramTypes, Object instance, Object[] args, int scope)
    {
        Class<?> clazz = null;
        try
        {
            clazz = Class.forName(className);
        }
        catch (Throwable e)
        {
            Logger3.warn("ReflectUtils", "fail to invoke method " + methodName + " of " + className + " because " + e.getMessage());
            return null;
        }

        return invokeMethod(clazz, methodName, paramTypes, instance, args, scope);
    }

    /**
     * Invokes method by reflection.
     *
     * @param clazz class to find its method
     * @param methodName name of a target method
     * @param paramTypes Array of raw parameter types of a target method
     * @param instance an instance to having target method (null if the target method is a static method)
     * @param args arguments to input
     * @return return value of the target method, or null on failure
     */
    public static Object invokeMethod(Class<?> clazz, String methodName, Class<?>[] paramTypes, Object instance, Object[] args, int scope)
    {
        Object retVal = null;
        try
        {
            // A null method makes setAccessible throw. That is caught below, and null is returned.
            Method method = getMethod(clazz, methodName, paramTypes, scope);
            method.setAccessible(true);
            // Exceptions thrown by the target arrive wrapped, and are logged and swallowed like
            // lookup failures. Null is also returned for void methods.
            retVal = method.invoke(instance, args);
        }
        catch (Throwable e)
        {
            Logger3.warn("ReflectUtils", "fail to invoke method " + methodName + " of " + clazz + " with scope " + scope + " because " + e.getMessage());
        }

        return retVal;
    }

    private static Class<?>[] getArgumentTypes(Object[] args)
    {
        Class<?>[] paramClazzes = null;
        // Null or empty args give null parameter types, which getMethod treats as a no-argument
        // signature.
        if (args != null && args.length > 0)
        {
            paramClazzes = new Class<?>[args.length];
            int index = 0;
            for (Object arg : args)
            {
                if (arg == null)
                {
                    // A null argument has no class, so no type can be inferred for it.
                    throw new IllegalArgumentException("Null argument is not permitted for automatic argument class type assumption.");
                }

                paramClazzes[index++] = arg.getClass();
            }
        }

        return paramClazzes;
    }
}
