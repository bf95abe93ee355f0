/*
 * Static wrapper that marks a MessagingStyle as a group conversation or not, and returns the style
 * the platform call gives back.
 */
package unnamed;

import android.app.Notification;

public final class MessagingGroupHelper {
    public static Notification.MessagingStyle setGroupConversation(Notification.MessagingStyle messagingStyle, boolean isGroupConversation) {
        return messagingStyle.setGroupConversation(isGroupConversation);
    }
}
