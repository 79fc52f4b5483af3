/*
 * Applies radiation sickness on each player tick when the player has the
 * cosmic_additions:radiation effect. onPlayerTick forwards only the END phase, so execute runs
 * once per tick rather than once per phase. execute then makes a periodic amount-1 call, keeps
 * nausea and slowness applied, and lowers OxygenLevel in the shared player-variables capability.
 */
package net.mcreator.cosmicadditions.procedures;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class RadiationEffectProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Checking the phase stops the work from running a second time in the START phase of the
		// same tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event.player);
		}
	}

	public static void execute(Entity entity) {
		// only runs on the server side
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		if (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cosmic_additions:radiation"))) : false) {
			// f_19797_ must be a multiple of 20, so this fires on 0, 20, 40 and skips the 19 ticks
			// in between.
			if (entity.f_19797_ % 20 == 0) {
				entity.m_6469_(entity.m_9236_().m_269111_().m_269264_(), 1);
			}
			// Both effects are re-added every tick with 200 ticks of duration, so they keep being
			// refreshed while radiation lasts.
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("minecraft:nausea")), 200, 0, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("minecraft:slowness")), 200, 0, false, false));
			{
				CosmicAdditionsModVariables.PlayerVariables _vars = entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CosmicAdditionsModVariables.PlayerVariables());
				// oxygen drains slowly once it is at or below half, never below zero
				if (_vars.OxygenLevel <= 50) {
					// Example: 50 becomes 49.9 and 0.05 becomes 0; above 50 nothing changes and no
					// sync is sent.
					_vars.OxygenLevel = Math.max(_vars.OxygenLevel - 0.1, 0);
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}
