/*
 * Draws a centred 130 by 140 card: a header with an icon, an options row and an edit-HUD row. Left
 * clicks on the two rows switch to another screen. Rendering and click handling each work out the
 * card origin again from the current screen size, and they test the same rectangles. That keeps
 * the hover highlight in line with the clickable area, so a change to the layout must be made in
 * both places. Options opens the AutoConfig screen for ConfigManager and the bottom row opens
 * HudEditorScreen, each with this screen as its parent.
 */
package dev.ua._klaidi4_.spacetnttracker.client.menu;

import dev.ua._klaidi4_.spacetnttracker.client.config.ConfigManager;
import dev.ua._klaidi4_.spacetnttracker.client.hud.HudEditorScreen;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_1074;
import net.minecraft.class_1109;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_437;

public class MenuScreen extends class_437 {
    /**
     * Both rendering and click handling centre on these sizes, so the card moves when the window
     * is resized.
     */
    private final int cardWidth = 130;
    private final int cardHeight = 140;

    public MenuScreen() {
        super(class_2561.method_43470("TNT Tracker Menu"));
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Fills the whole screen with translucent black at alpha 0x44.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x44000000);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // For example, a 400 by 300 screen gives cx = 200 - 65 = 135 and cy = 150 - 70 = 80.
        int cx = (this.field_22789 / 2) - (cardWidth / 2);
        int cy = (this.field_22790 / 2) - (cardHeight / 2);

        // --- 1. ВЕРХНЯ СЕКЦІЯ ---
        int topColor = 0xD9181818;
        // The main block starts at cy + 3. The two narrower strips above it, inset by 1 and 2
        // pixels, round off the top corners.
        context.method_25294(cx, cy + 3, cx + cardWidth, cy + 90, topColor);
        context.method_25294(cx + 1, cy + 1, cx + cardWidth - 1, cy + 3, topColor);
        context.method_25294(cx + 2, cy, cx + cardWidth - 2, cy + 1, topColor);

        // Icon
        context.method_51448().method_22903();
        // The 16-pixel shift before the 2x scale centres the icon, provided the item is drawn 16
        // pixels wide before scaling.
        context.method_51448().method_46416(cx + (cardWidth / 2f) - 16, cy + 15, 0);
        context.method_51448().method_22905(2.0f, 2.0f, 1.0f);
        context.method_51427(class_1802.field_8626.method_7854(), 0, 0);
        // Popping here keeps the 2x scale off the header text below.
        context.method_51448().method_22909();

        // Text Header
        context.method_27534(this.field_22793, class_2561.method_43470("SpaceTNTTracker"), cx + (cardWidth / 2), cy + 65, 0xFFFFFFFF);

        // --- 2. СЕРЕДНЯ СЕКЦІЯ ---
        boolean hoverOptions = isHovered(mouseX, mouseY, cx, cy + 90, cardWidth, 25);
        int midColor = hoverOptions ? 0xD9353535 : 0xD9252525;
        context.method_25294(cx, cy + 90, cx + cardWidth, cy + 115, midColor);
        // A one-pixel divider 28 pixels from the right edge separates the label from the gear
        // glyph, which is centred at cardWidth - 14.
        context.method_25294(cx + cardWidth - 28, cy + 90, cx + cardWidth - 27, cy + 115, 0x88000000);

        // cx + 51 is the middle of the 102 pixels to the left of the divider.
        context.method_27534(this.field_22793, class_2561.method_43470(class_1074.method_4662("text.spacetnttracker.menu.options")), cx + 51, cy + 98, 0xFFDDDDDD);
        context.method_27534(this.field_22793, class_2561.method_43470("\u2699"), cx + cardWidth - 14, cy + 98, 0xFFDDDDDD);

        // --- 3. НИЖНЯ СЕКЦІЯ ---
        boolean hoverEdit = isHovered(mouseX, mouseY, cx, cy + 115, cardWidth, 25);
        int bottomColor = hoverEdit ? 0xFF35D06A : 0xFF2FBA5F;
        // The same strip trick as the top, mirrored, rounds off the bottom corners down to cy +
        // cardHeight.
        context.method_25294(cx, cy + 115, cx + cardWidth, cy + 137, bottomColor);
        context.method_25294(cx + 1, cy + 137, cx + cardWidth - 1, cy + 139, bottomColor);
        context.method_25294(cx + 2, cy + 139, cx + cardWidth - 2, cy + cardHeight, bottomColor);
        context.method_27534(this.field_22793, class_2561.method_43470(class_1074.method_4662("text.spacetnttracker.menu.edit_hud")), cx + (cardWidth / 2), cy + 123, 0xFFFFFFFF);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only button 0 is handled here. Other buttons, and clicks outside both rows, go to the
        // parent.
        if (button == 0) {
            int cx = (this.field_22789 / 2) - (cardWidth / 2);
            int cy = (this.field_22790 / 2) - (cardHeight / 2);
            // Bounds are inclusive and the rows share y = cy + 115. A click exactly on that line
            // therefore opens options, because this test comes first.
            if (isHovered((int) mouseX, (int) mouseY, cx, cy + 90, cardWidth, 25)) {
                playClickSound();
                // Відкриваємо екран налаштувань AutoConfig
                class_437 configScreen = AutoConfig.getConfigScreen(ConfigManager.class, this).get();
                this.field_22787.method_1507(configScreen);
                return true;
            }
            if (isHovered((int) mouseX, (int) mouseY, cx, cy + 115, cardWidth, 25)) {
                playClickSound();
                this.field_22787.method_1507(new HudEditorScreen(this));
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Both edges are inclusive, so the area tested is w + 1 by h + 1 pixels.
     */
    private boolean isHovered(int mouseX, int mouseY, int x, int y, int w, int h) {
        return mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;
    }

    private void playClickSound() {
        this.field_22787.method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
    }
}
