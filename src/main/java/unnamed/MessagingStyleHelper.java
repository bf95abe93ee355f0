/*
 * Static wrapper that adds a historic message to a MessagingStyle and returns the style the
 * platform call gives back.
 */
package unnamed;

import android.app.Notification;

public final class MessagingStyleHelper {
    public static Notification.MessagingStyle addHistoricMessage(Notification.MessagingStyle messagingStyle, Notification.MessagingStyle.Message message) {
        return messagingStyle.addHistoricMessage(message);
    }
}
