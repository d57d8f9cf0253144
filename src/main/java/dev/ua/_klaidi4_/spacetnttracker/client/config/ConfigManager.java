/*
 * Holds the mod's settings as AutoConfig ConfigData under the name spacetnttracker, with Lombok
 * generating a getter and setter for each field. The static instance gives code without the config
 * holder access to the loaded object.
 */
package dev.ua._klaidi4_.spacetnttracker.client.config;

import lombok.Getter;
import lombok.Setter;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "spacetnttracker")
@Getter
@Setter
public class ConfigManager implements ConfigData {
    private static ConfigManager instance;

    // --- Загальні налаштування ---
    private boolean enabled = true;
    private boolean showTimer = true;
    private boolean highlightTnt = true;

    // --- Звук ---
    private boolean playSound = true;
    private String soundId = "block.note_block.bit";
    @ConfigEntry.BoundedDiscrete(min = 1, max = 100)
    private int soundVolume = 100;

    // --- HUD та Відображення ---
    @ConfigEntry.BoundedDiscrete(min = 10, max = 256)
    private int radius = 64;

    // Скейл Таймера (Текст): 10 = 100% (1.0x).
    // Ми вимагаємо мінімум 5 (0.5x) і максимум 50 (5.0x).
    @ConfigEntry.BoundedDiscrete(min = 5, max = 50)
    private int textScale = 10;

    // Скейл ТНТ (Іконка).
    @ConfigEntry.BoundedDiscrete(min = 5, max = 50)
    private int tntScale = 10;

    // --- Внутрішні змінні ---
    @ConfigEntry.Gui.Excluded
    private int tntX = 10;
    /**
     * tntX and tntY are the widget's top-left position, changed by dragging in HudEditorScreen;
     * these and widgetScale are kept out of the generated settings GUI but are still stored in the
     * file.
     */
    @ConfigEntry.Gui.Excluded
    private int tntY = 10;
    @ConfigEntry.Gui.Excluded
    private float widgetScale = 1.0f;

    /**
     * If this runs before setInstance, it returns a new object with default values that AutoConfig
     * never saves, and anyone holding that reference keeps it after a later setInstance.
     */
    public static ConfigManager getInstance() {
        if (instance == null) instance = new ConfigManager();
        return instance;
    }

    public static void setInstance(ConfigManager configManager) {
        instance = configManager;
    }
}
