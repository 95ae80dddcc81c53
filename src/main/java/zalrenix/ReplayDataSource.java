/*
 * Source of raw response bytes for DRM metrics and key requests, selected by scheme UUID.
 */
package zalrenix;

import java.util.UUID;

/**
 * DrmApi的数据源接口，负责请求KeyRequest和DrmMetrics
 */

public interface ReplayDataSource {

    byte[] fetch(UUID drmScheme, DrmApi.DrmMetrics drmMetrics) throws Exception;

    byte[] fetch(UUID drmScheme, DrmApi.KeyRequest request) throws Exception;
}
