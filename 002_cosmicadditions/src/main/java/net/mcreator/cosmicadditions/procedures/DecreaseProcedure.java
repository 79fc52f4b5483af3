/*
 * On each player tick's END phase, this reads the player's OxygenLevel from the
 * CosmicAdditionsModVariables capability. When m_5776_ is false and the player is in one of 17
 * listed dimensions with OxygenLevel at or below 0, it lowers m_20146_ by 5. The public execute
 * goes through the same private path with a null event. isInHostileDimension supplies the
 * dimension test.
 */
package net.mcreator.cosmicadditions.procedures;

import javax.annotation.Nullable;

import net.mcreator.cosmicadditions.network.CosmicAdditionsModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DecreaseProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * The event argument is never read by the private execute, so passing null changes nothing.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		// Without the capability, orElse builds a new PlayerVariables on each call. It is only
		// read here and never stored back on the entity.
		CosmicAdditionsModVariables.PlayerVariables vars = entity.getCapability(CosmicAdditionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CosmicAdditionsModVariables.PlayerVariables());
		// Without oxygen in a space dimension the air supply drains
		if (isInHostileDimension(entity) && vars.OxygenLevel <= 0) {
			// This subtracts 5 per tick with no lower bound here, so 300 becomes 295, and 0
			// becomes -5 on the next tick.
			int newAirSupply = entity.m_20146_() - 5;
			entity.m_20301_(newAirSupply);
		}
	}

	private static boolean isInHostileDimension(Entity entity) {
		// The location from m_46472_ is matched by equals against 17 fixed ids: 1 in
		// cosmic_additions and 16 in cosmos. New ResourceLocation objects are created on every
		// call.
		ResourceLocation dimension = entity.m_9236_().m_46472_().m_135782_();
		return dimension.equals(new ResourceLocation("cosmic_additions:moon")) || dimension.equals(new ResourceLocation("cosmos:b_1400_centauri")) ||dimension.equals(new ResourceLocation("cosmos:earth_moon")) ||dimension.equals(new ResourceLocation("cosmos:europa_lands"))
		|| dimension.equals(new ResourceLocation("cosmos:gaia_bh_1")) ||dimension.equals(new ResourceLocation("cosmos:glacio_lands"))|| dimension.equals(new ResourceLocation("cosmos:jupiterlands"))|| dimension.equals(new ResourceLocation("cosmos:j_1407blands")) ||dimension.equals(new ResourceLocation("cosmos:j_1900")) ||dimension.equals(new ResourceLocation("cosmos:marslands"))
		||dimension.equals(new ResourceLocation("cosmos:mercury_wasteland"))||dimension.equals(new ResourceLocation("cosmos:neptune_lands"))||dimension.equals(new ResourceLocation("cosmos:solar_system"))||dimension.equals(new ResourceLocation("cosmos:uranus_lands"))||dimension.equals(new ResourceLocation("cosmos:venuslands"))||dimension.equals(new ResourceLocation("cosmos:plutowastelands"))||dimension.equals(new ResourceLocation("cosmos:saturn_lands"));
	}
}
