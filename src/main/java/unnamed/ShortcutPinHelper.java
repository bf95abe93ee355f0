package unnamed;

import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

public final class ShortcutPinHelper {
    public static boolean requestPinShortcut(ShortcutManager shortcutManager, ShortcutInfo shortcutInfo, IntentSender intentSender) {
        // The intentSender may be null. True means the request was accepted, not that the shortcut
        // got pinned.
        return shortcutManager.requestPinShortcut(shortcutInfo, intentSender);
    }
}
