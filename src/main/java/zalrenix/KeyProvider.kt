package zalrenix

/**
 * 为类提供一个key
 */
interface KeyProvider {
    /**
     * 获取类的key
     *
     * @return 类的key
     */
    val key: String
}
