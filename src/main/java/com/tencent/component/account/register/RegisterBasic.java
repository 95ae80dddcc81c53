package com.tencent.component.account.register;

/**
 * Marker for the parts of account registration (handlers and their adapters); it declares no methods.
 */
public interface RegisterBasic {
}
