/*
 * Draws the TNT overlay: an item icon at the configured position and scale, with an optional
 * countdown beneath it. The target and the time left come from TrackerManager, so nothing is drawn
 * until update there has found an entity. Drawing is also skipped when field_1842 is set or
 * field_1755 is non-null. The timer colour is computed from the seconds left, and the timer is
 * centred under the icon using both scale factors.
 */
package dev.ua._klaidi4_.spacetnttracker.client.render;

import dev.ua._klaidi4_.spacetnttracker.client.config.ConfigManager;
import dev.ua._klaidi4_.spacetnttracker.client.managers.TrackerManager;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1074;
import net.minecraft.class_1541;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class HudRenderer implements HudRenderCallback {

    public void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1690.field_1842 || mc.field_1755 != null) return;

        ConfigManager config = ConfigManager.getInstance();
        if (!config.isEnabled()) return;

        class_1541 tnt = TrackerManager.getNearestTnt();
        if (tnt == null) return;

        double secondsLeft = TrackerManager.getSecondsLeft();

        // Підготовка параметрів з конфігу
        int tntX = config.getTntX();
        int tntY = config.getTntY();
        // The config stores scales in tenths, so 10 gives 1.0 and 15 gives 1.5.
        float tntScale = config.getTntScale() / 10.0f;
        float textScale = config.getTextScale() / 10.0f;

        // 1. РЕНДЕР ПРЕДМЕТА TNT
        context.method_51448().method_22903();
        context.method_51448().method_46416(tntX, tntY, 0);
        context.method_51448().method_22905(tntScale, tntScale, 1.0f);

        // Малюємо предмет (TNT) на вказаних координатах
        context.method_51427(class_1802.field_8626.method_7854(), 0, 0);
        context.method_51448().method_22909();

        // 2. РЕНДЕР ТАЙМЕРА (ЧАСУ)
        if (config.isShowTimer()) {
            context.method_51448().method_22903();

            // Позиціонуємо таймер під TNT, беручи до уваги зміщення по Y та масштаб
            float timerOffset = 16 * tntScale + 2;
            context.method_51448().method_46416(tntX, tntY + timerOffset, 0);
            context.method_51448().method_22905(textScale, textScale, 1.0f);

            // Форматуємо текст (залишаємо 2 знаки після коми)
            String formattedTime = String.format("%.2f", secondsLeft);
            String text = class_1074.method_4662("text.spacetnttracker.seconds", formattedTime);

            int color = calculateTextColor(secondsLeft);

            // Центруємо текст відносно центру TNT (8 пікселів - це половина ширини / масштабу)
            int textWidth = mc.field_1772.method_1727(text);
            // Positions here are in text-scaled units, so the icon centre of 8 * tntScale is
            // divided by textScale. For example, tntScale 2.0, textScale 1.0 and a width of 30
            // give 16 - 15 = 1.
            int textX = (int)((8 * tntScale / textScale) - (textWidth / 2f));

            // Використовуємо drawTextWithShadow для кращого вигляду
            context.method_25303(mc.field_1772, text, textX, 0, color);

            context.method_51448().method_22909();
        }
    }

    /**
     * From 1.5 to 3 s, red falls from 255 to 85 as time rises while green stays at 255. At or
     * below 1.5 s, red stays at 255 and green falls to 85 as time runs out. For example, 2.25 s
     * gives a factor of 0.5, red 170 and 0xFFAAFF55, while 0 s gives 0xFFFF5555.
     */
    private int calculateTextColor(double timeSeconds) {
        if (timeSeconds > 3.0) return 0xFF55FF55; // Зелений

        if (timeSeconds > 1.5) {
            float factor = (float) ((timeSeconds - 1.5) / 1.5);
            int r = (int) lerp(255, 85, factor);
            int g = (int) lerp(255, 255, factor);
            int b = (int) lerp(85, 85, factor);
            return 0xFF000000 | (r << 16) | (g << 8) | b;
        }

        float factor = (float) (timeSeconds / 1.5);
        int r = (int) lerp(255, 255, factor);
        int g = (int) lerp(85, 255, factor);
        int b = (int) lerp(85, 85, factor);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * A factor of 0 gives start and 1 gives end. There is no clamp, but both branches above pass
     * factors from 0 to 1 because the seconds are never negative.
     */
    private float lerp(float start, float end, float factor) {
        return start + factor * (end - start);
    }
}
