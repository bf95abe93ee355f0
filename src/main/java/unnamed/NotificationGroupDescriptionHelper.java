package unnamed;

import android.app.NotificationChannelGroup;

public final class NotificationGroupDescriptionHelper {
    public static String getGroupDescription(NotificationChannelGroup notificationChannelGroup) {
        // Returns the text set through setGroupDescription for this group.
        return notificationChannelGroup.getDescription();
    }
}
