// Stand-in for Forge (not the real loader): the registries the mods use.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Only six registries exist here; Forge's class has many more, such as entity types.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = make("block");
    public static final IForgeRegistry<Item> ITEMS = make("item");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make("mob_effect");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event");
    public static final IForgeRegistry<PaintingVariant> PAINTING_VARIANTS = make("painting_variant");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu");

    private static <V> IForgeRegistry<V> make(String name) {
        ResourceKey<Registry<V>> key = ResourceKey.createRegistryKey(new ResourceLocation(name));
        return ForgeRegistry.of(key);
    }
}
