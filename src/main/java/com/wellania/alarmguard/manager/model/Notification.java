package com.wellania.alarmguard.manager.model;

/**
 * The server's notice that this session was logged out. Type 1 carries a title and content to
 * show as given; for other types the app writes its own text, naming the conflicting device if
 * there is one.
 */
public class Notification {
    private int mNotificationType;
    private String mTitle;
    private String mContent;
    private String mConflictDeviceName;

    public Notification(int notificationType, String title, String content, String conflictDeviceName) {
        this.mNotificationType = notificationType;
        this.mTitle = title;
        this.mContent = content;
        this.mConflictDeviceName = conflictDeviceName;
    }

    public String getConflictDeviceName() {
        return mConflictDeviceName;
    }

    public String getContent() {
        return mContent;
    }

    public int getNotificationType() {
        return mNotificationType;
    }

    public String getTitle() {
        return mTitle;
    }
}
