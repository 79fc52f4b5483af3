// Stand-in for Forge (not the real loader): one capability per type name.
package net.minecraftforge.common.capabilities;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class CapabilityManager {
    static final Map<String, Capability<?>> CAPABILITIES = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> type) {
        return (Capability<T>) CAPABILITIES.computeIfAbsent(type.getType(), Capability::new);
    }

    public static Collection<Capability<?>> all() {
        return CAPABILITIES.values();
    }
}
