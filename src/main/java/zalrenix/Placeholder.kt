package zalrenix

/** 无成员的单例对象 */
object Placeholder
