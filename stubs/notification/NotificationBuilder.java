/*
 * build sends only title, text, icon, color and intent, and fields set here are never cut, while
 * the library's setters cut title and text to 5120 characters.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/** Stand-in for the support library's notification builder: builds through the platform's Notification.Builder. */
public final class NotificationBuilder {
    private static final int MAX_TEXT_LENGTH = 5120;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int color;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Cuts text longer than the platform keeps. */
    public static CharSequence prepareText(CharSequence text) {
        return text != null && text.length() > MAX_TEXT_LENGTH ? text.subSequence(0, MAX_TEXT_LENGTH) : text;
    }

    public Notification build() {
        return new Notification.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(notification.icon)
                .setColor(color)
                .setContentIntent(contentIntent)
                .build();
    }
}
