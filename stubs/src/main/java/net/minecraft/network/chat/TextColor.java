// Stand-in for Minecraft (not the real game): an RGB text colour.
package net.minecraft.network.chat;

public class TextColor {
    private final int value;

    private TextColor(int value) {
        this.value = value;
    }

    public static TextColor m_131266_(int rgb) {
        return new TextColor(rgb);
    }
}
