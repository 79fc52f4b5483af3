// Stand-in for Minecraft (not the real game): chat text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    /** No language files here, so a translatable text reads as its key. */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
