/*
 * Static wrapper that removes the long-lived shortcuts whose ids are in the given raw list.
 */
package unnamed;

import android.content.pm.ShortcutManager;

import java.util.List;

public final class ShortcutUtils {
    public static void removeShortcuts(ShortcutManager shortcutManager, List list) {
        shortcutManager.removeLongLivedShortcuts(list);
    }
}
