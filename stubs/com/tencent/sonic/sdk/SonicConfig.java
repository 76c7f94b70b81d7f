package com.tencent.sonic.sdk;

/**
 * Replaces VasSonic's engine configuration (com.tencent.sonic:sdk, not served). Holds no settings.
 */
public class SonicConfig {

    SonicConfig() {
    }

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
