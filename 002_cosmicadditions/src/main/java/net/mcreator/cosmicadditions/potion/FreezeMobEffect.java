/*
 * Harmful mob effect that passes only its category and the colour -16777216 and overrides nothing.
 */
package net.mcreator.cosmicadditions.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FreezeMobEffect extends MobEffect {
	public FreezeMobEffect() {
		super(MobEffectCategory.HARMFUL, -16777216);
	}
}
