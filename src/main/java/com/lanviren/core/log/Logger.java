/*
 * Wraps one java.util.logging logger. error logs at SEVERE with the throwable's message, which may
 * be null, and its stack trace.
 */
package com.lanviren.core.log;

import java.util.logging.Level;

/**
 * Logs through java.util.logging under the name it was made with.
 */
public class Logger {
    private final java.util.logging.Logger logger;

    public Logger(String name) {
        this.logger = java.util.logging.Logger.getLogger(name);
    }

    public void error(Throwable error) {
        logger.log(Level.SEVERE, error.getMessage(), error);
    }
}
