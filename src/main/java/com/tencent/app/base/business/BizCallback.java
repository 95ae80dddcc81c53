package com.tencent.app.base.business;

import zalrenix.BizResultListener;

/**
 * 业务结果回调（即 {@link BizResultListener}）
 */
public interface BizCallback extends BizResultListener {
}
