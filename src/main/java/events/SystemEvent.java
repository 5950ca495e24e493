package events;

import com.wellania.alarmguard.manager.event.SystemEventType;

/**
 * Posted on the EventBus when the server link, its handshake or the session changes state.
 * Subscribers switch on the type.
 */
public final class SystemEvent {
    public final SystemEventType type;

    public SystemEvent(SystemEventType type) {
        this.type = type;
    }
}
