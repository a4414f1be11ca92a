/*
 * Static wrapper over one shared java.util.logging logger; each message is logged at level INFO.
 */
package com.dalridex.efiling.offline.common.util.logging.core;

import java.util.logging.Logger;

/**
 * Application log of the signing classes.
 */
public class AppLogger {

    private static final Logger LOGGER = Logger.getLogger("com.dalridex.efiling.offline");

    private AppLogger() {
    }

    public static void info(final String message) {
        LOGGER.info(message);
    }
}
