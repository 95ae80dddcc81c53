package zalrenix

/**
 * 已购红点业务逻辑处理类（红点标志位 8）
 */
class MineBoughtRedPointProcess : MaskRedPointProcess("FMRedPointManager.MineBought", 8)
