/*
 * At the end of each player tick, a player with the cosmic_additions:freeze effect takes 0.3
 * damage and gets minecraft:slowness whenever f_19797_ is a multiple of 20. It also emits a
 * particle one block up on every fifth value. execute returns early for null or when m_5776_ is
 * true.
 */
package net.mcreator.cosmicadditions.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class FreezeEffectProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event.player);
		}
	}

	public static void execute(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cosmic_additions:freeze"))))) {
			// Both 20-tick checks use the same test, so damage and slowness always fall on the
			// same tick, such as f_19797_ = 60.
			if (entity.f_19797_ % 20 == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_6469_(_entity.m_9236_().m_269111_().m_269109_(), 0.3f);
			}
			// Slowness is given a duration of 20 at amplifier 0, with ambient and visible both
			// false. Its length matches the interval, so it is refreshed as it runs out while
			// freeze lasts.
			if (entity.f_19797_ % 20 == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("minecraft:slowness")), 20, 0, false, false));
			}
			if (entity.f_19797_ % 5 == 0) {
				entity.m_9236_().m_7106_(ParticleTypes.f_175821_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 0, 0, 0);
			}
		}
	}
}
