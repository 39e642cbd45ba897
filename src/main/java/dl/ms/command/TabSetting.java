package dl.ms.command;

import java.util.List;

/**
 * Maps one argument to a list of completion strings.
 */
public interface TabSetting {
    List<String> getTabList(String arg);
}
