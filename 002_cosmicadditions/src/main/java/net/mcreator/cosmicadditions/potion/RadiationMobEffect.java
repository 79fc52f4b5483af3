/*
 * Neutral mob effect with colour -16724941 and one override.
 */
package net.mcreator.cosmicadditions.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class RadiationMobEffect extends MobEffect {
	public RadiationMobEffect() {
		super(MobEffectCategory.NEUTRAL, -16724941);
	}

	/**
	 * Returns true for every duration and amplifier and ignores both arguments.
	 */
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
