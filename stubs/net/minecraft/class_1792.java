// Stand-in for Minecraft 1.21.4's Item (class_1792), known by its id.
package net.minecraft;

public class class_1792 {
    private final String id;

    class_1792(String id) {
        this.id = id;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public String toString() {
        return id;
    }
}
