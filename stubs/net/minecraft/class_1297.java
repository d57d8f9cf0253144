// Stand-in for Minecraft 1.21.4's Entity (class_1297): an id, a position, a box, glow and life.
package net.minecraft;

public class class_1297 {
    private static int nextId = 1;

    private final int id = nextId++;
    final double x, y, z;
    private final double width, height;
    boolean glowing;
    boolean removed;

    class_1297(double x, double y, double z, double width, double height) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
    }

    public int method_5628() {
        return id;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_5834(boolean glowing) {
        this.glowing = glowing;
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }
}
