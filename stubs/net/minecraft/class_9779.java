// Stand-in for Minecraft 1.21.4's RenderTickCounter (class_9779), handed to the HUD listeners.
package net.minecraft;

/**
 * Empty, unlike Minecraft's, which gives the tick delta.
 */
public class class_9779 {
}
