package org.bukkit.configuration;

/**
 * Stand-in for Bukkit's error for a file that is not a YAML mapping.
 */
public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
