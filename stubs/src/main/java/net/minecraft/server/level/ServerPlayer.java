// Stand-in for Minecraft (not the real game): a player on the server; what it is told prints as "[NAME] text".
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import standin.Host;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
    }

    @Override
    public MinecraftServer m_20194_() {
        return ((ServerLevel) m_9236_()).getServer();
    }

    @Override
    public void m_213846_(Component message) {
        Host.current().print("[" + m_36316_().getName() + "] " + message.getString());
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        Host.current().changeDimension(this, level);
        // yRot and xRot are ignored here; the game also turns the player to them.
        m_6021_(x, y, z);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Host.current().print(m_36316_().getName() + " died");
        super.m_6667_(source);
        Host.current().respawn(this);
    }
}
