// Stand-in for Minecraft 1.21.4's ItemStack (class_1799): one of an item.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;

    class_1799(class_1792 item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return item.toString();
    }
}
