package unnamed;

/**
 * Tells the open screens that a new push message has arrived; MainTabActivity refreshes its badge.
 */
public class MessageManager {
    private static final MessageManager INSTANCE = new MessageManager();

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public void notifyMessage(String message) {
        RxBus.getInstance().post(message);
    }
}
