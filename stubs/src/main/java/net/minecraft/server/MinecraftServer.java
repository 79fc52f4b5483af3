// Stand-in for Minecraft (not the real game): the server, its levels (made on first use) and its players.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();

    public Collection<ServerLevel> m_129785_() {
        return levels.values();
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public ServerLevel getLevel(ResourceLocation dimension) {
        // An unknown dimension makes a new level here; the game's getLevel returns null for one.
        return levels.computeIfAbsent(ResourceKey.create(Registries.DIMENSION, dimension), key -> new ServerLevel(this, key));
    }
}
