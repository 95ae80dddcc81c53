/*
 * Pairs an annotation with its member values, which are read once at construction through
 * AnnotationReader.
 */
package zalrenix;

import java.lang.annotation.Annotation;
import java.util.HashMap;

public class AnnotationWrapper<T extends Annotation>
{
  private final T annotation;
  private final HashMap<String, Object> values;

  public AnnotationWrapper(T annotation)
  {
    HashMap<String, Object> map = null;
    if (annotation != null)
    {
      // Any failure while reading leaves the map null, so getValue then returns null for every
      // name.
      try
      {
        map = AnnotationReader.getAnnotationValues(annotation);
      }
      catch (Throwable e)
      {
      }
    }
    this.annotation = annotation;
    this.values = map;
  }

  public T getAnnotation()
  {
    return this.annotation;
  }

  public <E> E getValue(String name)
  {
    // The cast is unchecked, so the type E is whatever the caller assigns the result to.
    if (this.values != null)
      return (E) this.values.get(name);
    return null;
  }
}
