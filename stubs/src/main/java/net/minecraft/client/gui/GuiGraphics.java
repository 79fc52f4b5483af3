// Stand-in for Minecraft (not the real game): prints each draw instead of drawing it.
package net.minecraft.client.gui;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final Consumer<String> out;

    public GuiGraphics(Consumer<String> out) {
        this.out = out;
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String file = "/assets/" + texture.m_135827_() + "/" + texture.m_135815_();
        out.accept("blit " + texture + " " + x + "," + y + " " + width + "x" + height
                + (GuiGraphics.class.getResource(file) == null ? " (missing)" : ""));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        out.accept("text \"" + text + "\" " + x + "," + y);
        // Six pixels per character, ignoring the font; the game measures text with the font.
        return x + text.length() * 6;
    }
}
