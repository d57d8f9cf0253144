// Stand-in for Minecraft 1.21.4's SoundEvent (class_3414), known by its id.
package net.minecraft;

public class class_3414 {
    final class_2960 id;

    class_3414(String id) {
        this.id = class_2960.method_60654(id);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
