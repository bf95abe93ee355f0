package unnamed;

import android.app.RemoteAction;

public final class RemoteActionHelper {
    public static boolean shouldShowIcon(RemoteAction remoteAction) {
        // Tells whether the action's icon should be shown with its title.
        return remoteAction.shouldShowIcon();
    }
}
