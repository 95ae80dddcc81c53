package zalrenix;

/**
 * 资源与图片地址，同 {@link RadioUtil}
 */
public final class ProgramUtil extends RadioUtil {
    private ProgramUtil() {
    }
}
