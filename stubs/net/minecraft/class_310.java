// Stand-in for Minecraft 1.21.4's MinecraftClient (class_310), which no registry here serves: the
// one client of the stand-in game, with a 400x300 window, the player at 0 0 0 and a world.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_746 field_1724 = new class_746();
    public class_638 field_1687 = new class_638();
    public class_437 field_1755;
    private final class_1144 soundManager = new class_1144();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 400, 300);
        System.out.println("screen " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }
}
