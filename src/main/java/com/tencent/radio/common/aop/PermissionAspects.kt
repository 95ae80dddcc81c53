/*
 * Declares an empty aspect class, with no advice, nested in a holder class.
 */
package com.tencent.radio.common.aop

import org.aspectj.lang.annotation.Aspect

class PermissionAspects {
    @Aspect
    class ExternalStoragePermissionAspect
}
