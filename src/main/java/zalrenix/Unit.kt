package zalrenix

/** 单例值对象, [toString] 返回固定名称 */
object UnitValue {

    /**
     * Single instance, so every reference returns this same string.
     */
    override fun toString(): String {
        return "zalrenix.kdz"
    }
}
