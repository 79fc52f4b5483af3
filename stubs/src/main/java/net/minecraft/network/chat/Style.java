// Stand-in for Minecraft (not the real game): the colour of chat text.
package net.minecraft.network.chat;

public class Style {
    public static final Style EMPTY = new Style(null);
    private final TextColor color;

    private Style(TextColor color) {
        this.color = color;
    }

    public Style m_131148_(TextColor color) {
        return new Style(color);
    }
}
