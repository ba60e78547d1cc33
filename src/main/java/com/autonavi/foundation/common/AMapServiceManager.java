/*
 * Keeps one service object per interface type in a static concurrent map; registering a type again
 * replaces the earlier object.
 */
package com.autonavi.foundation.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Services registered by type; getService returns null for a type that has none.
 */
public class AMapServiceManager {
    /**
     * ConcurrentHashMap accepts no null keys or values, so registering null throws
     * NullPointerException.
     */
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }
}
