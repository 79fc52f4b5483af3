/*
 * Registers three mob effects in the "cosmic_additions" namespace, radiation, burning and freeze,
 * each built from its own MobEffect subclass when the registry event fires.
 */
package net.mcreator.cosmicadditions.init;

import net.mcreator.cosmicadditions.potion.BurningMobEffect;
import net.mcreator.cosmicadditions.potion.FreezeMobEffect;
import net.mcreator.cosmicadditions.potion.RadiationMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CosmicAdditionsModMobEffects {
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "cosmic_additions");
    /**
     * Code that applies these effects reaches them through handles such as RADIATION.get(), which
     * works only after registration has run.
     */
    public static final RegistryObject<MobEffect> RADIATION = REGISTRY.register("radiation", () -> new RadiationMobEffect());
    public static final RegistryObject<MobEffect> BURNING = REGISTRY.register("burning", () -> new BurningMobEffect());
    public static final RegistryObject<MobEffect> FREEZE = REGISTRY.register("freeze", () -> new FreezeMobEffect());
}
