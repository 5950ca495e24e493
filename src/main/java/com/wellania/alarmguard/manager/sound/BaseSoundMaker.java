package com.wellania.alarmguard.manager.sound;

/**
 * Holds the sound makers' role enum, which callers name BaseSoundMaker.MakerRole.
 */
public final class BaseSoundMaker {

    /**
     * 角色
     */
    public enum MakerRole {
        /**
         * First constant, so its ordinal is 0; the listed roles follow it.
         */
        UNKONWN,
        /**
         * 报警音角色
         */
        ALARM_SOUND,
        /**
         * 事件音角色
         */
        EVENT_SOUND,
        /**
         * 离线音角色
         */
        OFFLINE_SOUND,
        /**
         * 关闭提醒音
         */
        SOUND_CLOSE
    }
}
