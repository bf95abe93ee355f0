package unnamed;

import android.app.NotificationChannelGroup;

public final class NotificationGroupHelper {
    /**
     * Sets the user-visible text for the group; getGroupDescription reads it back.
     */
    public static void setGroupDescription(NotificationChannelGroup notificationChannelGroup, String description) {
        notificationChannelGroup.setDescription(description);
    }
}
