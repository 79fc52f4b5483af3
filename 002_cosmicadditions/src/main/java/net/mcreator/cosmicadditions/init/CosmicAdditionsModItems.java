/*
 * Registers the mod's items in the "cosmic_additions" namespace: standalone items built from their
 * own classes, the four emergency space suit pieces built from nested subclasses, and block items
 * for three entries from CosmicAdditionsModBlocks. Each field is a lazy handle whose supplier runs
 * only when the item registry event fires. Forge fires block registration before item
 * registration, so the blocks these suppliers read already exist by then.
 */
package net.mcreator.cosmicadditions.init;

import net.mcreator.cosmicadditions.item.EmergencySpaceSuitItem;
import net.mcreator.cosmicadditions.item.MoonItem;
import net.mcreator.cosmicadditions.item.PlateItem;
import net.mcreator.cosmicadditions.item.RefinedCoalItem;
import net.mcreator.cosmicadditions.item.SinteticItem;
import net.mcreator.cosmicadditions.item.TestItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CosmicAdditionsModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "cosmic_additions");
    public static final RegistryObject<Item> PLATE = REGISTRY.register("plate", () -> new PlateItem());
    public static final RegistryObject<Item> SINTETIC = REGISTRY.register("sintetic", () -> new SinteticItem());
    /**
     * Each armor piece is a separate registry entry with its own id, and the creative tab in
     * CosmicAdditionsModTabs lists all four.
     */
    public static final RegistryObject<Item> EMERGENCY_SPACE_SUIT_HELMET = REGISTRY.register("emergency_space_suit_helmet", () -> new EmergencySpaceSuitItem.Helmet());
    public static final RegistryObject<Item> EMERGENCY_SPACE_SUIT_CHESTPLATE = REGISTRY.register("emergency_space_suit_chestplate", () -> new EmergencySpaceSuitItem.Chestplate());
    public static final RegistryObject<Item> EMERGENCY_SPACE_SUIT_LEGGINGS = REGISTRY.register("emergency_space_suit_leggings", () -> new EmergencySpaceSuitItem.Leggings());
    public static final RegistryObject<Item> EMERGENCY_SPACE_SUIT_BOOTS = REGISTRY.register("emergency_space_suit_boots", () -> new EmergencySpaceSuitItem.Boots());
    public static final RegistryObject<Item> MOON = REGISTRY.register("moon", () -> new MoonItem());
    public static final RegistryObject<Item> TEST = REGISTRY.register("test", () -> new TestItem());
    public static final RegistryObject<Item> REFINED_COAL = REGISTRY.register("refined_coal", () -> new RefinedCoalItem());
    /**
     * These three entries go through block(), which reuses the block's id, so each item and its
     * block share one name.
     */
    public static final RegistryObject<Item> OXYEGN_FILTER = block(CosmicAdditionsModBlocks.OXYEGN_FILTER);
    public static final RegistryObject<Item> TESTING = block(CosmicAdditionsModBlocks.TESTING);
    public static final RegistryObject<Item> OXYGEN_DISTRIBUTOR = block(CosmicAdditionsModBlocks.OXYGEN_DISTRIBUTOR);

    // Registers a plain BlockItem under the block's registry path
    private static RegistryObject<Item> block(RegistryObject<Block> block) {
        // block.get() sits inside the supplier rather than running at call time, because at class
        // load the block is not registered yet and get() would fail.
        return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
