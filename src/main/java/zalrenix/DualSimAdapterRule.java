/*
 * Value holder for one cloud adapter rule: the ids that identify it plus named parameters, each a
 * type code and a raw string that DualSimBundleWriter converts into Bundle entries.
 */
package zalrenix;

import java.util.Map;

public final class DualSimAdapterRule
{
  public final int adapterId;
  /**
   * The only field that is not final, so it can be changed after construction.
   */
  public int modelCaseId;
  public final Map<String, ParamValue> params;
  public final int ruleId;
  public final int solutionId;
  
  public DualSimAdapterRule(int adapterId, int modelCaseId, int solutionId, int ruleId, Map<String, ParamValue> params)
  {
    this.adapterId = adapterId;
    this.modelCaseId = modelCaseId;
    this.solutionId = solutionId;
    this.ruleId = ruleId;
    this.params = params;
  }
  
  public static final class ParamValue
  {
    public final int type;
    public final String value;
    
    public ParamValue(int type, String value)
    {
      this.type = type;
      this.value = value;
    }
  }
}
