/*
 * Kinds of sender a command accepts. ALL accepts any sender.
 */
package dl.ms.command;

public enum SenderType {
    PLAYER, CONSOLE, ALL
}
