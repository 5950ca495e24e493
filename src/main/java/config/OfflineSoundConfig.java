package config;

/**
 * The server's offline prompt setting (SystemConfigRes OfflinePrompt), kept by SystemConfigManager
 * and carried by SystemConfigEvent: promptType 0 ONCE, 1 REPEAT, 2 CLOSE; soundType the sound set
 * (0 ISO1, 1 ISO2, 5 ISO3, 4 CUSTOM).
 */
public final class OfflineSoundConfig {
    public int promptType;
    public int soundType;
}
