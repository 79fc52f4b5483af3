// Stand-in for Forge (not the real loader): opens a menu on the server and on the player's client.
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import standin.Host;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        Host.current().openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }
}
