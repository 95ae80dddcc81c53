/*
 * Closure that the aspect runs to obtain Build.MODEL; its state array is packed by
 * CrashTracer.printHeader with the tracer at index 0 and the join point at index 1.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure through which the privacy aspect reads Build.MODEL
public class BuildModelClosure extends AroundClosure
{
  public BuildModelClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    paramArrayOfObject = this.state;
    return CrashTracer.getModel((CrashTracer)paramArrayOfObject[0], (JoinPoint)paramArrayOfObject[1]);
  }
}
