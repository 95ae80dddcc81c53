package zalrenix

/**
 * 我的合辑红点业务逻辑处理类（红点标志位 32，16 之后第一个未用的位）
 */
class AnthologyRedPointProcess : MaskRedPointProcess("FMRedPointManager.Anthology", 32)
