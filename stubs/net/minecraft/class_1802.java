// Stand-in for Minecraft 1.21.4's Items (class_1802): the TNT item.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8626 = new class_1792("minecraft:tnt");
}
