package com.tencent.sonic.sdk;

/**
 * Replaces VasSonic's engine (com.tencent.sonic:sdk, not served): creates sessions that load the page straight
 * into the bound WebView (no prefetch, no cache).
 */
public class SonicEngine {

    private static SonicEngine instance;

    private final SonicRuntime runtime;
    private final SonicConfig config;

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime, config);
        }
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        }
        return instance;
    }

    /** Null when there is no url to load. */
    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        if (url == null || url.length() == 0) {
            return null;
        }
        return new SonicSession(url, sessionConfig);
    }
}
