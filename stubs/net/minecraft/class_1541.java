// Stand-in for Minecraft 1.21.4's TntEntity (class_1541): a primed TNT whose fuse counts ticks.
package net.minecraft;

public class class_1541 extends class_1297 {
    int fuse;

    public class_1541(double x, double y, double z, int fuse) {
        super(x, y, z, 0.98, 0.98);
        this.fuse = fuse;
    }

    public int method_6969() {
        return fuse;
    }

    @Override
    public String toString() {
        return "tnt at " + x + " " + y + " " + z + " fuse " + fuse + (glowing ? " glowing" : "");
    }
}
