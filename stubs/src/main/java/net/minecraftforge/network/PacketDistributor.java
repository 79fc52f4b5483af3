// Stand-in for Forge (not the real loader): who a packet goes to.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import standin.Host;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) {
        return work -> Host.current().onClientOf((ServerPlayer) input.get(), work);
    }

    public interface PacketTarget {
        void deliver(Runnable handling);
    }
}
