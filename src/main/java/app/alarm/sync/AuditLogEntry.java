/*
 * Immutable holder pairing an audit log type with its detail text; both fields are set once in the
 * constructor.
 */
package app.alarm.sync;

import com.wellania.alarmguard.network.gpb.AppAuditLogOuterClass;

/**
 * 审计日志条目
 */
public final class AuditLogEntry {

    public final AppAuditLogOuterClass.AppAuditLog.AuditLogType type;
    public final String detail;

    public AuditLogEntry(AppAuditLogOuterClass.AppAuditLog.AuditLogType type, String detail) {
        this.type = type;
        this.detail = detail;
    }
}
