package zalrenix;

/**
 * 用于返回结果的容器, 由{@link TaskActivityLauncher}内部使用
 */
public interface ResultHost {
}
