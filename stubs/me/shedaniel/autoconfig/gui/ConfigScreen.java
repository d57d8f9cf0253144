// Stand-in for the Cloth Config screen that AutoConfig builds: a title, then one row a field
// (label: value) 20 pixels apart from y 40. A click toggles a boolean or focuses a text, typed
// characters and BACKSPACE edit the focused text, the wheel steps a number within its bounds, and
// leaving saves and returns to the parent screen.
package me.shedaniel.autoconfig.gui;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import net.minecraft.class_1074;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class ConfigScreen extends class_437 {
    private final ConfigHolder<?> holder;
    private final class_437 parent;
    private final String name;
    private final List<Field> fields = new ArrayList<>();
    private Field focused;

    public ConfigScreen(ConfigHolder<?> holder, class_437 parent) {
        super(class_2561.method_43470("Config"));
        this.holder = holder;
        this.parent = parent;
        Class<?> type = holder.getConfig().getClass();
        this.name = type.getAnnotation(Config.class).name();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(ConfigEntry.Gui.Excluded.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        String title = class_1074.method_4662("text.autoconfig." + name + ".title");
        context.method_27534(field_22793, class_2561.method_43470(title), field_22789 / 2, 15, 0xFFFFFFFF);
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            String label = class_1074.method_4662("text.autoconfig." + name + ".option." + field.getName());
            String text = label + ": " + get(field) + (field == focused ? "_" : "");
            context.method_25303(field_22793, text, 20, 40 + 20 * i, 0xFFFFFFFF);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        Field field = row(mouseY);
        focused = field != null && field.getType() == String.class ? field : null;
        if (field != null && field.getType() == boolean.class) set(field, !(boolean) get(field));
        return field != null;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        Field field = row(mouseY);
        if (field == null || field.getType() != int.class) return false;
        long value = (int) get(field) + (long) Math.signum(verticalAmount);
        ConfigEntry.BoundedDiscrete bounds = field.getAnnotation(ConfigEntry.BoundedDiscrete.class);
        if (bounds != null) value = Math.max(bounds.min(), Math.min(bounds.max(), value));
        set(field, (int) value);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != GLFW.GLFW_KEY_BACKSPACE || focused == null) return super.method_25404(keyCode, scanCode, modifiers);
        String text = (String) get(focused);
        if (!text.isEmpty()) set(focused, text.substring(0, text.length() - 1));
        return true;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (focused == null) return false;
        set(focused, get(focused) + String.valueOf(chr));
        return true;
    }

    @Override
    public void method_25419() {
        holder.save();
        field_22787.method_1507(parent);
    }

    private Field row(double mouseY) {
        // Rows sit at fixed heights with no scrolling in this stub, unlike Cloth Config's
        // scrollable list of entries.
        int index = (int) Math.floor((mouseY - 40) / 20);
        return index >= 0 && index < fields.size() ? fields.get(index) : null;
    }

    private Object get(Field field) {
        try {
            return field.get(holder.getConfig());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void set(Field field, Object value) {
        try {
            // Each edit lands in the live config at once here, whereas Cloth Config's screen
            // applies entries to it only on save.
            field.set(holder.getConfig(), value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
