// Stand-in for Fabric Loader and the Minecraft 1.21.4 client, which no registry here serves: loads
// the mods named by fabric.mod.json, then plays the game from one command a line on standard input
// (the README lists them).
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1074;
import net.minecraft.class_1297;
import net.minecraft.class_1541;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

/**
 * Unlike the real client's Main, which starts the game from its arguments, this one ignores its
 * arguments and plays the game from standard input. loadMods reads fabric.mod.json from the
 * classpath, copies the mod's en_us.json into the translations, and constructs and initializes
 * each client entrypoint. main then passes each input line to run, which turns it into world
 * ticks, HUD and screen frames, key presses, typed characters or mouse events. The mouse position
 * it keeps between commands gives screens their pointer and drag deltas.
 */
public class Main {
    private static final class_310 client = class_310.method_1551();
    private static double mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        loadMods();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) run(line);
    }

    /** The loader: the mod's language file into I18n, then each client entrypoint. */
    public static void loadMods() throws Exception {
        JsonObject mod = read("/fabric.mod.json").getAsJsonObject();
        String id = mod.get("id").getAsString();
        read("/assets/" + id + "/lang/en_us.json").getAsJsonObject().entrySet()
                .forEach(entry -> class_1074.translations.put(entry.getKey(), entry.getValue().getAsString()));
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            Object initializer = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
            ((ClientModInitializer) initializer).onInitializeClient();
        }
    }

    private static JsonElement read(String resource) throws IOException {
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "tnt" -> {
                    double x = Double.parseDouble(words[1]), y = Double.parseDouble(words[2]), z = Double.parseDouble(words[3]);
                    int fuse = words.length > 4 ? Integer.parseInt(words[4]) : 80;
                    class_1541 tnt = new class_1541(x, y, z, fuse);
                    client.field_1687.addEntity(tnt);
                    System.out.println("tnt " + tnt.method_5628() + " at " + x + " " + y + " " + z + " fuse " + fuse);
                }
                case "tick" -> {
                    for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) tick();
                }
                case "frame" -> frame();
                case "key" -> key(words[1]);
                case "type" -> {
                    for (char chr : line.trim().substring(5).toCharArray()) {
                        if (client.field_1755 != null) client.field_1755.method_25400(chr, 0);
                    }
                }
                case "click", "drag", "release", "scroll" -> mouse(words);
                case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
                default -> System.out.println("unknown command: " + words[0]);
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            System.out.println("bad command: " + line.trim());
        }
    }

    /** One client tick at 20 a second: the world, unless the open screen pauses the game, then the mods. */
    private static void tick() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        class_437 screen = client.field_1755;
        if (screen == null || !screen.method_25421()) client.field_1687.tick();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
    }

    private static void frame() {
        for (class_1297 entity : client.field_1687.entities()) {
            System.out.println("entity " + entity.method_5628() + " " + entity);
        }
        class_332 context = new class_332();
        HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, new class_9779()));
        class_437 screen = client.field_1755;
        if (screen != null) {
            screen.method_25420(context, (int) mouseX, (int) mouseY, 0);
            screen.method_25394(context, (int) mouseX, (int) mouseY, 0);
        }
    }

    private static void key(String name) {
        int code = switch (name) {
            case "ESCAPE" -> GLFW.GLFW_KEY_ESCAPE;
            case "BACKSPACE" -> GLFW.GLFW_KEY_BACKSPACE;
            default -> name.matches("[A-Za-z]") ? Character.toUpperCase(name.charAt(0)) : -1;
        };
        if (code < 0) {
            System.out.println("unknown key: " + name);
        } else if (client.field_1755 != null) {
            client.field_1755.method_25404(code, 0, 0);
        } else {
            for (class_304 binding : KeyBindingHelper.bindings) {
                if (binding.code == code) binding.presses++;
            }
        }
    }

    private static void mouse(String[] words) {
        double x = Double.parseDouble(words[1]), y = Double.parseDouble(words[2]);
        boolean scroll = words[0].equals("scroll");
        double amount = scroll ? Double.parseDouble(words[3]) : 0;
        int button = !scroll && words.length > 3 ? Integer.parseInt(words[3]) : 0;
        double deltaX = x - mouseX, deltaY = y - mouseY;
        mouseX = x;
        mouseY = y;
        class_437 screen = client.field_1755;
        if (screen == null) return;
        switch (words[0]) {
            case "click" -> screen.method_25402(x, y, button);
            case "drag" -> screen.method_25403(x, y, button, deltaX, deltaY);
            case "release" -> screen.method_25406(x, y, button);
            default -> screen.method_25401(x, y, 0, amount);
        }
    }
}
