package zalrenix;

/**
 * 下载完成后比较文件与任务的期望值（如 md5）；匹配时该任务不再写入目标路径
 */
public interface ContentMatcher {
    boolean matches(String savePath, String matchValue);
}
