// Stand-in for Minecraft 1.21.4's SoundEvents (class_3417): the button click.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15015 = new class_3414("ui.button.click");
}
