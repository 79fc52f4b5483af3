/*
 * Registers a single painting variant, "home_from_away", in the mod's namespace.
 */
package net.mcreator.cosmicadditions.init;

import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CosmicAdditionsModPaintings {
    public static final DeferredRegister<PaintingVariant> REGISTRY = DeferredRegister.create(ForgeRegistries.PAINTING_VARIANTS, "cosmic_additions");
    /**
     * The two 32s are width and height in pixels, so at 16 pixels per block the painting spans two
     * by two blocks.
     */
    public static final RegistryObject<PaintingVariant> HOME_FROM_AWAY = REGISTRY.register("home_from_away", () -> new PaintingVariant(32, 32));
}
