/*
 * Loads one properties file when the class is first initialised and serves its keys through a
 * static lookup, with no way to reload.
 */
package com.dalridex.efiling.offline.dsc.signing;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Settings of the DSC signing, read from dsc-config.properties on the class path.
 */
public class DscConfiguration {

    private static final Properties PROPERTIES = new Properties();

    static {
        try (InputStream in = DscConfiguration.class.getResourceAsStream("/dsc-config.properties")) {
            PROPERTIES.load(in);
        } catch (IOException e) {
            // A static initialiser cannot throw a checked exception, so I/O failure is rethrown
            // unchecked and the class then fails to initialise.
            throw new UncheckedIOException(e);
        }
    }

    private DscConfiguration() {
    }

    public static String getConfigProperty(final String key) {
        // Gives null for a key the file lacks.
        return PROPERTIES.getProperty(key);
    }
}
