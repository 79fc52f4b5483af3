/*
 * Refills players' oxygen near an oxygen distributor block. After each server tick, every loaded
 * level is visited and each player in it is checked. Each player's surrounding cube is searched
 * for a distributor, stopping at the first one found. A player inside a zone gains a little
 * oxygen, has radiation and thermal state reset, and has the variables synced.
 */
package net.mcreator.cosmicadditions.procedures;

import net.mcreator.cosmicadditions.init.CosmicAdditionsModBlocks;
import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OxygenZoneTick {

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Handling only the END phase runs the scan once per tick rather than at both phase
        // boundaries.
        if (event.phase == TickEvent.Phase.END) {
            for (Level world : event.getServer().m_129785_()) {
                execute(world);
            }
        }
    }

    public static void execute(Level world) {
        for (Entity entity : world.m_6907_()) {
            if (entity instanceof Player player) {
                boolean inOxygenZone = false;
                // A radius of 16 with whole coordinates spans 33 blocks per axis, so up to 35,937
                // block states are read per player per tick.
                double radius = 16.0;

                // The int casts truncate toward zero, so at x = -0.5 the lower corner becomes -16
                // rather than -17, shifting the box for negative coordinates.
                for(BlockPos pos : BlockPos.m_121940_(
                    new BlockPos((int)(player.m_20185_() - radius), (int)(player.m_20186_() - radius), (int)(player.m_20189_() - radius)),
                    new BlockPos((int)(player.m_20185_() + radius), (int)(player.m_20186_() + radius), (int)(player.m_20189_() + radius)))) {
                    
                    BlockState state = world.m_8055_(pos);
                    if (state.m_60734_() == CosmicAdditionsModBlocks.OXYGEN_DISTRIBUTOR.get()) {
                        inOxygenZone = true;
                        break;
                    }
                }

                if (inOxygenZone) {
                    var vars = player.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CosmicAdditionsModVariables.PlayerVariables());
                    // Adding 0.01 per tick at 20 ticks a second gives 0.2 per second, so filling
                    // from 0 to 100 takes 10,000 ticks. Math.min caps the level at 100.0.
                    vars.OxygenLevel = Math.min(vars.OxygenLevel + 0.01, 100.0);
                    vars.RadiationExposure = 0.0;
                    vars.ThermalState = "neutral";
                    // Sync runs only after all three fields are written, so one call carries every
                    // change.
                    vars.syncPlayerVariables(player);
                }
            }
        }
    }
}
