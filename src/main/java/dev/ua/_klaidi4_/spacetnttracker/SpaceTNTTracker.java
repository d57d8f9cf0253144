/*
 * Client entry point: it registers the AutoConfig settings and publishes them through
 * ConfigManager's static instance, then binds the O key and adds HudRenderer to the HUD callback.
 * On each client tick it runs TrackerManager.update before checking the key that opens MenuScreen.
 */
package dev.ua._klaidi4_.spacetnttracker;

import dev.ua._klaidi4_.spacetnttracker.client.config.ConfigManager;
import dev.ua._klaidi4_.spacetnttracker.client.managers.TrackerManager;
import dev.ua._klaidi4_.spacetnttracker.client.menu.MenuScreen;
import dev.ua._klaidi4_.spacetnttracker.client.render.HudRenderer;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class SpaceTNTTracker implements ClientModInitializer {
    public static ConfigManager config;
    private static class_304 openMenuKey;

    @Override
    public void onInitializeClient() {
        // Registration must come before getConfigHolder, and the loaded object is stored both here
        // and through setInstance, so any caller of ConfigManager.getInstance edits the same
        // object AutoConfig saves.
        AutoConfig.register(ConfigManager.class, GsonConfigSerializer::new);
        config = AutoConfig.getConfigHolder(ConfigManager.class).getConfig();
        ConfigManager.setInstance(config);

        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.spacetnttracker.open_menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O,
                "category.spacetnttracker.main"
        ));

        HudRenderCallback.EVENT.register(new HudRenderer());

        // Each tick updates the tracker first and only then polls the key; the while loop repeats
        // as long as method_1436 returns true, and MenuScreen is only passed to method_1507 while
        // client.field_1755 is null.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Оновлення логіки треккера кожен тик
            TrackerManager.update(client);

            // Обробка відкриття екрану по натисканню клавіші
            while (openMenuKey.method_1436()) {
                if (client.field_1755 == null) {
                    // Відкриваємо меню
                    client.method_1507(new MenuScreen());
                }
            }
        });
    }
}
