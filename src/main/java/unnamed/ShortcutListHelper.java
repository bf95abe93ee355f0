package unnamed;

import android.content.pm.ShortcutManager;

import java.util.List;

public final class ShortcutListHelper {
    public static List getShortcuts(ShortcutManager shortcutManager, int matchFlags) {
        // matchFlags is a bitmask of ShortcutManager FLAG_MATCH_ constants; several can be
        // combined.
        return shortcutManager.getShortcuts(matchFlags);
    }
}
