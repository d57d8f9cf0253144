// Stand-in for Minecraft 1.21.4's SoundManager (class_1144): prints each sound it plays.
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1109 sound) {
        System.out.println("sound " + sound);
    }
}
