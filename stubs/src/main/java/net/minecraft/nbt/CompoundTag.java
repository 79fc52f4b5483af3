// Stand-in for Minecraft (not the real game): a named-value tag, as items carry.
package net.minecraft.nbt;

import java.util.TreeMap;

public class CompoundTag {
    private final TreeMap<String, Object> values = new TreeMap<>();

    public double m_128459_(String key) {
        // Only a stored double is read; the game also converts other numeric tags.
        return values.get(key) instanceof Double d ? d : 0;
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
