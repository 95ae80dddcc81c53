package zalrenix

/**
 * 带类型参数的标记接口
 */
interface Provider<R>
