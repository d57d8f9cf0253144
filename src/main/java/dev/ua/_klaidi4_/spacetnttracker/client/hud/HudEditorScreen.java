/*
 * A full-screen editor that draws a preview of the TNT timer widget at its configured position,
 * with an outline around it. The player moves the widget by dragging with the left button and
 * resizes it with the mouse wheel. Render, click and scroll each rebuild the same hitbox from
 * tntX, tntY, both scales and a sample "3.00" seconds string, so changing that geometry in only
 * one place makes the drawn outline and the hit area disagree. Edits go straight into the
 * ConfigManager object. The file is saved when a drag is released and when the screen closes, and
 * closing then returns to the parent screen.
 */
package dev.ua._klaidi4_.spacetnttracker.client.hud;

import dev.ua._klaidi4_.spacetnttracker.client.config.ConfigManager;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_1074;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class HudEditorScreen extends class_437 {
    private final class_437 parent;
    private final ConfigManager config;
    /**
     * During a drag, the offsets hold the cursor position minus the widget's top-left at press
     * time, so the widget keeps the point where it was grabbed instead of snapping its corner to
     * the cursor.
     */
    private boolean isDragging = false;
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;

    public HudEditorScreen(class_437 parent) {
        super(class_2561.method_43470("HUD Editor"));
        this.parent = parent;
        // Edits here only reach disk if this is the same object AutoConfig's holder returns, which
        // SpaceTNTTracker sets up through setInstance during startup.
        this.config = ConfigManager.getInstance();
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Порожньо = реальний світ навколо
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        class_310 mc = class_310.method_1551();

        int tntX = config.getTntX();
        int tntY = config.getTntY();

        // Використовуємо окремі значення для TNT і Таймера
        float tntScale = config.getTntScale() / 10.0f;
        // Stored scales are in tenths, so the default of 10 gives 1.0 and the allowed range of
        // 5..50 gives 0.5..5.0.
        float textScale = config.getTextScale() / 10.0f;

        // 1. Розрахунок розмірів для хітбоксу
        String text = class_1074.method_4662("text.spacetnttracker.seconds", "3.00");
        // Ширина тексту з урахуванням його масштабу
        float textWidth = mc.field_1772.method_1727(text) * textScale;

        // Розмір блоку залежить від tntScale (бо іконка лише одна, вона не розтягується по ширині)
        float tntSize = 16 * tntScale;

        // Ширина хітбоксу = максимум з розмірів блоку або тексту + відступи
        int boxW = (int) Math.max(tntSize, textWidth) + 16;

        // Висота хітбоксу = (Блок * h) + (Відступ) + (Текст * h) + відступи
        int boxH = (int) (tntSize + (12 * textScale)) + 12;

        // Центруємо хітбокс по блоку (не по тексту)
        // Щоб при зміні масштабу таймера блок не стрибав
        int boxX = (int) (tntX + tntSize / 2 - boxW / 2);
        // Worked example at both scales 1.0, with the text measuring 30 pixels: tntSize is 16,
        // boxW is max(16,30)+16 = 46, and boxH is 16+12+12 = 40. boxX is tntX+8-23 = tntX-15,
        // because boxW/2 uses integer division. The box starts 6 pixels above the icon.
        int boxY = tntY - 6;

        boolean isHovered = isHovered(mouseX, mouseY, boxX, boxY, boxW, boxH);

        // Рендер рамки
        int borderCol = isHovered ? 0xAAFFFFFF : 0x44FFFFFF;
        int fillCol = isHovered ? 0x44FFFFFF : 0x1AFFFFFF;

        // The two fills are each inset by one pixel on one axis, so together they cover the box
        // except its four corner pixels. The four border strips stop two pixels short of each
        // corner, which gives the outline clipped corners.
        context.method_25294(boxX, boxY + 1, boxX + boxW, boxY + boxH - 1, fillCol);
        context.method_25294(boxX + 1, boxY, boxX + boxW - 1, boxY + boxH, fillCol);
        context.method_25294(boxX + 2, boxY, boxX + boxW - 2, boxY + 1, borderCol);
        context.method_25294(boxX + 2, boxY + boxH - 1, boxX + boxW - 2, boxY + boxH, borderCol);
        context.method_25294(boxX, boxY + 2, boxX + 1, boxY + boxH - 2, borderCol);
        context.method_25294(boxX + boxW - 1, boxY + 2, boxX + boxW, boxY + boxH - 2, borderCol);

        // 2. Рендер дамі-елемента
        drawDummyTntWidget(context, tntX, tntY, tntScale, textScale, text, mc);

        context.method_27534(this.field_22793, class_2561.method_43470(class_1074.method_4662("text.spacetnttracker.drag_instruction")), this.field_22789 / 2, 20, 0xFFFFFF);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void drawDummyTntWidget(class_332 context, int x, int y, float tntScale, float textScale, String text, class_310 mc) {
        // The icon and the text are each wrapped in a method_22903/method_22909 pair, so the
        // translate and scale set up for one part are undone before the next part is drawn.
        context.method_51448().method_22903();
        context.method_51448().method_46416(x, y, 0);
        context.method_51448().method_22905(tntScale, tntScale, 1.0f);
        context.method_51427(class_1802.field_8626.method_7854(), 0, 0);
        context.method_51448().method_22909();

        // The text starts 2 pixels below the scaled 16-pixel icon, so the gap grows with tntScale;
        // for example, a tntScale of 2.0 puts the text 34 pixels below y.
        context.method_51448().method_22903();
        // Відступ тексту залежить від розміру блоку
        context.method_51448().method_46416(x, y + (16 * tntScale) + 2, 0);
        context.method_51448().method_22905(textScale, textScale, 1.0f);

        // Inside the scaled space, an x of (8*tntScale)/textScale - width/2 lands the text's
        // centre on the icon's centre after scaling. Example: with tntScale 2.0, textScale 1.0 and
        // width 30, x = 16-15 = 1, so the text spans 1..31 around the icon's centre at 16.
        int textColor = 0xFF55FF55;

        // Центрування тексту відносно блоку ТНТ
        // Ширина блоку 16 * tntScale
        // Ширина тексту * textScale
        // Нам треба зміщення: (ШиринаБлоку/2) - (ШиринаТексту/2)

        // Зміщуємо текст вліво на половину його ширини, щоб він був по центру
        // І додаємо зміщення від центру блоку
        context.method_25303(mc.field_1772, text, (int)((8 * tntScale) / textScale - (mc.field_1772.method_1727(text) / 2.0f)), 0, textColor);

        context.method_51448().method_22909();
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only button 0 can start a drag, and the hitbox is rebuilt from the current config so it
        // matches the outline last drawn.
        if (button == 0) {
            float tntScale = config.getTntScale() / 10.0f;
            float textScale = config.getTextScale() / 10.0f;

            // Перераховуємо хітбокс
            class_310 mc = class_310.method_1551();
            String text = class_1074.method_4662("text.spacetnttracker.seconds", "3.00");
            float textWidth = mc.field_1772.method_1727(text) * textScale;
            float tntSize = 16 * tntScale;
            int boxW = (int) Math.max(tntSize, textWidth) + 16;
            int boxH = (int) (tntSize + (12 * textScale)) + 12;
            int boxX = (int) (config.getTntX() + tntSize / 2 - boxW / 2);
            int boxY = config.getTntY() - 6;

            if (isHovered((int) mouseX, (int) mouseY, boxX, boxY, boxW, boxH)) {
                isDragging = true;
                dragOffsetX = (int) mouseX - config.getTntX();
                dragOffsetY = (int) mouseY - config.getTntY();
                return true;
            }
        }
        // A click outside the box, or with another button, falls through to the default handling
        // and leaves isDragging unchanged.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // While dragging, the new top-left is the cursor position minus the press offset, and no
        // screen bounds are applied to it.
        if (isDragging) {
            config.setTntX((int) mouseX - dragOffsetX);
            config.setTntY((int) mouseY - dragOffsetY);
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Releasing the left button ends the drag and writes the file once, rather than on every
        // move.
        if (button == 0 && isDragging) {
            isDragging = false;
            AutoConfig.getConfigHolder(ConfigManager.class).save();
            return true;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        float tntScale = config.getTntScale() / 10.0f;
        float textScale = config.getTextScale() / 10.0f;

        // Перераховуємо хітбокс (копія логіки)
        class_310 mc = class_310.method_1551();
        String text = class_1074.method_4662("text.spacetnttracker.seconds", "3.00");
        float textWidth = mc.field_1772.method_1727(text) * textScale;
        float tntSize = 16 * tntScale;
        int boxW = (int) Math.max(tntSize, textWidth) + 16;
        int boxH = (int) (tntSize + (12 * textScale)) + 12;
        int boxX = (int) (config.getTntX() + tntSize / 2 - boxW / 2);
        int boxY = config.getTntY() - 6;

        if (isHovered((int) mouseX, (int) mouseY, boxX, boxY, boxW, boxH)) {
            // МАСШТАБУЮТЬСЯ ВСІ ВІДЖЕТИ РАЗОМ (міняємо обидва параметри)
            int delta = (int) Math.signum(verticalAmount);

            int newTnt = Math.max(5, Math.min(config.getTntScale() + delta, 50));
            int newTxt = Math.max(5, Math.min(config.getTextScale() + delta, 50));

            config.setTntScale(newTnt);
            config.setTextScale(newTxt);
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    /**
     * Both edges are inclusive, so the hit area is w+1 by h+1 pixels.
     */
    private boolean isHovered(int mx, int my, int x, int y, int w, int h) {
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    @Override public boolean method_25421() { return true; }

    @Override
    public void method_25419() {
        // This saves every edit, including wheel scale changes that are not saved anywhere else,
        // and then switches back to parent.
        AutoConfig.getConfigHolder(ConfigManager.class).save();
        this.field_22787.method_1507(parent);
    }
}
