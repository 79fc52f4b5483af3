/*
 * Harmful mob effect that passes only its category and the colour -16776961 and overrides nothing.
 */
package net.mcreator.cosmicadditions.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BurningMobEffect extends MobEffect {
	public BurningMobEffect() {
		super(MobEffectCategory.HARMFUL, -16776961);
	}
}
