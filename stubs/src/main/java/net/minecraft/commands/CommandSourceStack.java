// Stand-in for Minecraft (not the real game): who runs a command (a player, or the server console).
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final MinecraftServer server;
    private final int permission;

    /**
     * Holds only an entity, a server and a permission level, while the game's source also carries
     * a position, a level and a display name.
     */
    public CommandSourceStack(Entity entity, MinecraftServer server, int permission) {
        this.entity = entity;
        this.server = server;
        this.permission = permission;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) {
            return player;
        }
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }
}
