/*
 * Boots the mod once in this JVM through Main.loadMods, then drives it with text commands through
 * Main.run and checks what the game prints. run swaps System.out for a buffer while its commands
 * execute. startAgain launches a second JVM on the same class path and feeds it commands on its
 * input, to check what a later start loads from the config file. Before each test, reset copies
 * every instance field of a fresh ConfigManager onto the shared instance and clears the client's
 * screen, hidden-HUD flag and world, because all tests share them.
 */
package dev.ua._klaidi4_.spacetnttracker;

import static org.junit.jupiter.api.Assertions.*;

import dev.ua._klaidi4_.spacetnttracker.client.config.ConfigManager;
import dev.ua._klaidi4_.spacetnttracker.client.hud.HudEditorScreen;
import dev.ua._klaidi4_.spacetnttracker.client.managers.TrackerManager;
import dev.ua._klaidi4_.spacetnttracker.client.render.HudRenderer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.AutoConfig;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Starts the mod once through the stand-in game's loader, then drives it with the game's commands. */
class SpaceTNTTrackerTest {
    private static final class_310 client = class_310.method_1551();
    /**
     * Relative to the working directory, which child processes from startAgain inherit, so both
     * sides read and delete the same file.
     */
    private static final Path FILE = Path.of("config", "spacetnttracker.json");
    private static final ConfigManager DEFAULTS = new ConfigManager();
    private static final String HUD_ITEM = "item minecraft:tnt at 10 10 size 16";

    @BeforeAll
    static void start() throws Exception {
        // Deleted first so the load in loadMods finds no file from an earlier run and writes fresh
        // defaults.
        Files.deleteIfExists(FILE);
        // Once for the whole class: a second load would register a second tick listener, which
        // startRegistersSharedConfigKeyHudAndTick rejects.
        Main.loadMods();
    }

    @BeforeEach
    void reset() throws IllegalAccessException {
        // Overwrites fields in place rather than replacing the object, because the same instance
        // is what AutoConfig's holder and getInstance return; static fields are skipped.
        for (Field field : ConfigManager.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            field.set(ConfigManager.getInstance(), field.get(DEFAULTS));
        }
        client.field_1755 = null;
        client.field_1690.field_1842 = false;
        client.field_1687 = new class_638();
        run("tick 5"); // the tracker's next search finds nothing
    }

    /** What the game prints while it runs these commands. */
    private static String run(String... commands) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String command : commands) Main.run(command);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** What a new start of the game prints for these commands. */
    private static String startAgain(String input) throws Exception {
        // Same java binary and class path as this run; stderr is merged so errors show up in the
        // returned text.
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        Process game = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Main.class.getName())
                .redirectErrorStream(true).start();
        try (OutputStream in = game.getOutputStream()) {
            // Closing the stream ends the game's input; readAllBytes then waits until the child
            // closes its output.
            in.write(input.getBytes());
        }
        return new String(game.getInputStream().readAllBytes());
    }

    // The jobs

    @Test
    void startRegistersSharedConfigKeyHudAndTick() {
        assertSame(AutoConfig.getConfigHolder(ConfigManager.class).getConfig(), ConfigManager.getInstance());
        assertEquals(GLFW.GLFW_KEY_O, KeyBindingHelper.bindings.get(0).code);
        assertInstanceOf(HudRenderer.class, HudRenderCallback.EVENT.listeners.get(0));
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
    }

    @Test
    void nearestTntGlows() {
        // With no fuse argument a TNT starts at 80 (ten ticks leave 70 in nearerTntTakesTheGlow),
        // so five ticks leave 75; distance sqrt(9 + 16) = 5 is within the radius.
        assertTrue(run("tnt 3 0 4", "tick 5", "frame").contains("at 3.0 0.0 4.0 fuse 75 glowing"));
    }

    @Test
    void countdownSoundRisesAtTheSetVolume() {
        ConfigManager.getInstance().setSoundVolume(50);
        // Volume 50 prints as 0.50; the pattern accepts any pitch from 1.70 to 1.99 once the fuse
        // has run from 20 down to 10.
        String out = run("tnt 3 0 4 20", "tick 10");
        assertTrue(out.matches("(?s).*sound minecraft:block.note_block.bit pitch 1\\.[789]\\d volume 0\\.50.*"), out);
    }

    @Test
    void hudDrawsTntAndSecondsFromTheFuse() throws InterruptedException {
        run("tnt 3 0 4", "tick 6");
        Thread.sleep(300); // the clock runs on, the fuse does not
        String out = run("frame");
        // Fuse 80 - 6 = 74 ticks, and 74 / 20 = 3.70 s, whatever time the sleep added.
        assertTrue(out.contains(HUD_ITEM + "\ntext \"3.70 s\" at 0 28 scale 1 color FF55FF55"), out);
    }

    @Test
    void keyOOpensTheMenu() {
        assertTrue(run("key O", "tick").contains("screen MenuScreen"));
    }

    @Test
    void menuRowsOpenConfigScreenAndHudEditor() {
        String click = "sound minecraft:ui.button.click pitch 1.00 volume 1.00\n";
        assertTrue(run("key O", "tick", "click 150 180").endsWith(click + "screen ConfigScreen\n"));
        // Escape returns the config screen to its parent, the menu, whose row at 200 205 opens the
        // HUD editor.
        assertTrue(run("key ESCAPE", "click 200 205").endsWith(click + "screen HudEditorScreen\n"));
    }

    @Test
    void optionsScreenEditsAndSaves() throws Exception {
        // Config rows start at y 40, 20 apart, so y 105 is row (105 - 40) / 20 = 3, playSound
        // here, which the click flips; Escape then saves.
        assertTrue(run("key O", "tick", "click 150 180", "click 10 105", "key ESCAPE").endsWith("screen MenuScreen\n"));
        assertFalse(ConfigManager.getInstance().isPlaySound());
        assertTrue(Files.readString(FILE).contains("\"playSound\": false"));
    }

    @Test
    void hudEditorDragsScalesAndSavesWhilePaused() throws Exception {
        // Pressing at 20 20 grabs the widget at 10 10 with offset 10 10, so releasing at 100 80
        // stores 90 70.
        run("tnt 100 0 0", "key O", "tick", "click 200 205", "click 20 20", "drag 100 80", "release 100 80");
        assertTrue(Files.readString(FILE).contains("\"tntX\": 90,\n  \"tntY\": 70"));
        // One wheel step takes both scales from 10 to 11, giving size 16 x 11 / 10 = 17.6; the
        // tick comes while the editor is open and the fuse stays at 79.
        String out = run("scroll 100 80 1", "tick", "frame", "key ESCAPE");
        assertTrue(out.contains("fuse 79\n") && out.contains("item minecraft:tnt at 90 70 size 17.6"), out);
        assertTrue(out.endsWith("screen MenuScreen\n"));
        assertTrue(Files.readString(FILE).contains("\"textScale\": 11,\n  \"tntScale\": 11"));
    }

    @Test
    void nextStartLoadsTheSavedSettings() throws Exception {
        ConfigManager.getInstance().setTntX(90);
        AutoConfig.getConfigHolder(ConfigManager.class).save();
        assertTrue(startAgain("tnt 3 0 4\ntick\nframe\n").contains("item minecraft:tnt at 90 10 size 16"));
    }

    // Tracking

    @Test
    void nearerTntTakesTheGlow() {
        // By the frame this TNT has ticked ten times, fuse 70, but the later one at distance 3 is
        // nearer and takes the glow.
        run("tnt 10 0 0", "tick 5");
        String out = run("tnt 3 0 0", "tick 5", "frame");
        assertTrue(out.contains("at 10.0 0.0 0.0 fuse 70\n") && out.contains("at 3.0 0.0 0.0 fuse 75 glowing"), out);
    }

    @Test
    void tntOutsideRadiusIsNotTracked() {
        String out = run("tnt 100 0 0", "tick 5", "frame");
        assertFalse(out.contains("glowing") || out.contains("item"), out);
    }

    @Test
    void disablingDropsTracking() {
        run("tnt 3 0 4", "tick 5");
        ConfigManager.getInstance().setEnabled(false);
        assertFalse(run("tick", "frame").contains("glowing"));
        assertNull(TrackerManager.getNearestTnt());
    }

    // Sound

    @Test
    void noSoundWhenOffOrTheIdIsBad() {
        ConfigManager config = ConfigManager.getInstance();
        config.setPlaySound(false);
        assertFalse(run("tnt 3 0 4 20", "tick 10").contains("sound"));
        config.setPlaySound(true);
        // The first id does not parse as an identifier; the second parses but names no registered
        // sound.
        for (String id : new String[] {"Not an id!", "minecraft:no_such_sound"}) {
            config.setSoundId(id);
            assertFalse(run("tick 3").contains("sound"), id);
        }
    }

    // HUD

    @Test
    void hudDrawsNothingWithoutTntWhenHiddenOrBehindAScreen() {
        assertFalse(run("frame").contains(HUD_ITEM));
        run("tnt 3 0 4", "tick 5");
        assertFalse(run("f1", "frame", "f1").contains(HUD_ITEM));
        assertFalse(run("key O", "tick", "frame").contains(HUD_ITEM));
    }

    @Test
    void showTimerOffDrawsTheItemAlone() {
        ConfigManager.getInstance().setShowTimer(false);
        String out = run("tnt 3 0 4", "tick 5", "frame");
        assertTrue(out.contains(HUD_ITEM) && !out.contains("text"), out);
    }

    @Test
    void timerTurnsYellowThenRed() {
        // Fuse 50 - 6 = 44 gives 2.20 s; 22 more ticks leave 22, giving 1.10 s, and the colour
        // changes between the two.
        assertTrue(run("tnt 3 0 4 50", "tick 6", "frame").contains("\"2.20 s\" at 0 28 scale 1 color FFAFFF55"));
        assertTrue(run("tick 22", "frame").contains("\"1.10 s\" at 0 28 scale 1 color FFFFD155"));
    }

    // Menu and key

    @Test
    void keyOLeavesAnOpenScreenAlone() {
        run("key O");
        client.method_1507(new HudEditorScreen(null));
        assertFalse(run("tick").contains("screen"));
    }

    @Test
    void menuIgnoresClicksOutsideTheRowsAndOtherButtons() {
        String out = run("key O", "tick", "click 10 10", "click 150 180 1", "click 200 205 1");
        assertTrue(out.endsWith("screen MenuScreen\n") && !out.contains("sound"), out);
    }

    // HUD editor

    @Test
    void wheelStopsAtFiftyAndFive() {
        ConfigManager config = ConfigManager.getInstance();
        run("key O", "tick", "click 200 205");
        // Each scale sits at its bound and the wheel pushes past it, up at 50 and down at 5, so it
        // must not move.
        for (int scale : new int[] {50, 5}) {
            config.setTntScale(scale);
            config.setTextScale(scale);
            run("scroll 20 20 " + (scale == 50 ? 1 : -1));
            assertEquals(scale, config.getTntScale());
            assertEquals(scale, config.getTextScale());
        }
    }

    @Test
    void pressOutsideTheWidgetStartsNoDrag() {
        run("key O", "tick", "click 200 205", "click 300 250", "drag 350 280", "release 350 280");
        assertEquals(10, ConfigManager.getInstance().getTntX());
    }

    // Config

    @Test
    void missingConfigFileGivesDefaultsAndIsWritten() throws Exception {
        Files.delete(FILE);
        assertTrue(startAgain("tnt 3 0 4\ntick\nframe\n").contains(HUD_ITEM));
        assertTrue(Files.readString(FILE).contains("\"radius\": 64"));
    }
}
