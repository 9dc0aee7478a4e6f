package life.fairconnect.logframework;

/**
 * An alert notification shown while a monitored check fails; iconId and largeIconId are drawable
 * names, iconColor 0 means no colour and id 0 a random id.
 */
public class NotificationConfig {
    /**
     * Package-private with no getters: only classes of this package can read the config.
     */
    int id;
    String title, message, iconId, largeIconId;
    int iconColor;

    /**
     * Nothing is checked here; 0 for id or iconColor keeps the meaning given above.
     */
    public NotificationConfig(int id, String title, String message, String iconId, String largeIconId, int iconColor) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.iconId = iconId;
        this.largeIconId = largeIconId;
        this.iconColor = iconColor;
    }
}
