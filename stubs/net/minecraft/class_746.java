// Stand-in for Minecraft 1.21.4's ClientPlayerEntity (class_746): the player, 0.6 wide, 1.8 tall.
package net.minecraft;

public class class_746 extends class_1297 {
    class_746() {
        super(0, 0, 0, 0.6, 1.8);
    }
}
