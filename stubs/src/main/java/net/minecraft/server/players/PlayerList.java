// Stand-in for Minecraft (not the real game): the online players and the operators.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();

    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer player : players) {
            if (player.m_20148_().equals(id)) {
                return player;
            }
        }
        return null;
    }

    public boolean m_11303_(GameProfile profile) {
        return ops.contains(profile.getId());
    }

    public void op(GameProfile profile) {
        ops.add(profile.getId());
    }

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /**
     * The overlay flag is ignored here; in Minecraft, true puts the message on the action bar
     * instead of chat.
     */
    public void m_240416_(Component message, boolean overlay) {
        for (ServerPlayer player : players) {
            player.m_213846_(message);
        }
    }
}
