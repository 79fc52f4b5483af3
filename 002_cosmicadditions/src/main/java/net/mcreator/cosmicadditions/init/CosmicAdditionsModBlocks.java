/*
 * Declares the block registry for the "cosmic_additions" namespace and four blocks. Each block has
 * a path and a supplier, and the supplier runs only when the block registry event fires. Other
 * init classes read the RegistryObject handles, and the item registry wraps three of them as block
 * items.
 */
package net.mcreator.cosmicadditions.init;

import net.mcreator.cosmicadditions.block.MoonPortalBlock;
import net.mcreator.cosmicadditions.block.OxyegnFilterBlock;
import net.mcreator.cosmicadditions.block.OxygenDistributorBlock;
import net.mcreator.cosmicadditions.block.TestingBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CosmicAdditionsModBlocks {
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "cosmic_additions");
    /**
     * MOON_PORTAL has no matching call to block() in CosmicAdditionsModItems, so this code gives
     * it no item form.
     */
    public static final RegistryObject<Block> MOON_PORTAL = REGISTRY.register("moon_portal", () -> new MoonPortalBlock());
    public static final RegistryObject<Block> OXYEGN_FILTER = REGISTRY.register("oxyegn_filter", () -> new OxyegnFilterBlock());
    public static final RegistryObject<Block> TESTING = REGISTRY.register("testing", () -> new TestingBlock());
    public static final RegistryObject<Block> OXYGEN_DISTRIBUTOR = REGISTRY.register("oxygen_distributor", () -> new OxygenDistributorBlock());
}
