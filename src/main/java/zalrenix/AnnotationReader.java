/*
 * Reads an annotation's member values into a map from name to value by reflecting into the private
 * state of the runtime proxy that implements the annotation. It expects the proxy's invocation
 * handler to hold an array in a field named elements. It expects each element to have a name field
 * and a no-argument validateValue method. If either shape is missing, the reflection call throws.
 */
package zalrenix;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

public final class AnnotationReader
{
  /**
   * These reflection handles are resolved once, from the first handler and element seen, and are
   * reused on every later call.
   */
  private static Field elementsField;
  private static Field nameField;
  private static Method validateValueMethod;

  public static HashMap<String, Object> getAnnotationValues(Annotation annotation)
    throws Exception
  {
    HashMap<String, Object> values = new HashMap<String, Object>();
    InvocationHandler handler = Proxy.getInvocationHandler(annotation);
    if (elementsField == null)
    {
      elementsField = handler.getClass().getDeclaredField("elements");
      elementsField.setAccessible(true);
    }
    Object[] elements = (Object[])elementsField.get(handler);
    int count = elements.length;
    int i = 0;
    while (i < count)
    {
      Object element = elements[i];
      if (nameField == null)
      {
        Class<?> elementClass = element.getClass();
        nameField = elementClass.getDeclaredField("name");
        nameField.setAccessible(true);
        validateValueMethod = elementClass.getDeclaredMethod("validateValue", new Class[0]);
        validateValueMethod.setAccessible(true);
      }
      // The result of validateValue is stored under the element's name, so a repeated name
      // replaces the earlier entry.
      values.put((String)nameField.get(element), validateValueMethod.invoke(element, new Object[0]));
      i += 1;
    }
    return values;
  }
}
