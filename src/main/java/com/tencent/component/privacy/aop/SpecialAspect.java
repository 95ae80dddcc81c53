package com.tencent.component.privacy.aop;

/**
 * Privacy aspects for single SDKs. Turing: the device-id reads of the Turing SDK are answered with
 * null; its advice is woven into the SDK's own classes, which fetch the aspect through aspectOf().
 */
public class SpecialAspect {
    public static class Turing {
        private static final Turing INSTANCE = new Turing();

        public static Turing aspectOf() {
            return INSTANCE;
        }
    }
}
