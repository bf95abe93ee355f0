package unnamed;

import android.content.pm.ShortcutManager;

public final class ShortcutPinSupportHelper {
    public static boolean isPinShortcutSupported(ShortcutManager shortcutManager) {
        // Check this before asking ShortcutPinHelper to pin a shortcut.
        return shortcutManager.isRequestPinShortcutSupported();
    }
}
