package zalrenix;

/**
 * 测试接口
 */
public interface ObjectPredicate {

    /**
     * 断言对象是否符合预期
     *
     * @param object 期望的object
     * @return 若符合预期则返回true，否则根据子类语意返回false或抛出异常
     */
    boolean test(Object object);

}
