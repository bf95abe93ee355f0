/*
 * Static wrapper that sets whether a RemoteAction shows its icon.
 */
package unnamed;

import android.app.RemoteAction;

public final class RemoteActionHelper2 {
    public static void setActionIconVisible(RemoteAction remoteAction, boolean shouldShowIcon) {
        remoteAction.setShouldShowIcon(shouldShowIcon);
    }
}
