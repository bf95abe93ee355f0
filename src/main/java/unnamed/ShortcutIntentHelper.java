/*
 * Static wrapper that asks ShortcutManager for the result Intent matching a given ShortcutInfo.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

public final class ShortcutIntentHelper {
    public static Intent createShortcutIntent(ShortcutManager shortcutManager, ShortcutInfo shortcutInfo) {
        return shortcutManager.createShortcutResultIntent(shortcutInfo);
    }
}
