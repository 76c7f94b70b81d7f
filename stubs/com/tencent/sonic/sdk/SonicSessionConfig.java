package com.tencent.sonic.sdk;

/**
 * Replaces VasSonic's session configuration (com.tencent.sonic:sdk, not served).
 */
public class SonicSessionConfig {

    boolean supportLocalServer;

    SonicSessionConfig() {
    }

    public static class Builder {
        private final SonicSessionConfig config = new SonicSessionConfig();

        public Builder setSupportLocalServer(boolean supportLocalServer) {
            config.supportLocalServer = supportLocalServer;
            return this;
        }

        public SonicSessionConfig build() {
            return config;
        }
    }
}
