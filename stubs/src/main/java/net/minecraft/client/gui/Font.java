// Stand-in for Minecraft (not the real game): the client's font (only passed on).
package net.minecraft.client.gui;

public class Font {
}
