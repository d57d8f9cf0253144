// Stand-in for Minecraft 1.21.4's PositionedSoundInstance (class_1109): a sound, its pitch and volume.
package net.minecraft;

import java.util.Locale;

public class class_1109 {
    private final class_3414 sound;
    private final float pitch;
    private final float volume;

    private class_1109(class_3414 sound, float pitch, float volume) {
        this.sound = sound;
        this.pitch = pitch;
        this.volume = volume;
    }

    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound, pitch, volume);
    }

    public static class_1109 method_47978(class_3414 sound, float pitch) {
        // Volume is fixed at 1.0 in this stub; Minecraft's two-argument form uses 0.25.
        return new class_1109(sound, pitch, 1.0f);
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%s pitch %.2f volume %.2f", sound, pitch, volume);
    }
}
