/*
 * Defines the mod's own creative tab and adds one item to a built-in tab. A deferred register
 * builds the tab lazily through a chain of builder calls. The chain passes a Component made from a
 * string key, a supplier that makes an ItemStack of TEST, and a lambda that receives (parameters,
 * tabData) and hands six entries to tabData. The event handler runs once per tab, so it filters by
 * tab key.
 */
package net.mcreator.cosmicadditions.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CosmicAdditionsModTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "cosmic_additions");
    public static final RegistryObject<CreativeModeTab> COSMIC_ADDITIONS = REGISTRY.register("cosmic_additions",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.cosmic_additions.cosmic_additions")).m_257737_(() -> new ItemStack(CosmicAdditionsModItems.TEST.get())).m_257501_((parameters, tabData) -> {
                tabData.m_246326_(CosmicAdditionsModItems.EMERGENCY_SPACE_SUIT_HELMET.get());
                tabData.m_246326_(CosmicAdditionsModItems.EMERGENCY_SPACE_SUIT_CHESTPLATE.get());
                tabData.m_246326_(CosmicAdditionsModItems.EMERGENCY_SPACE_SUIT_LEGGINGS.get());
                tabData.m_246326_(CosmicAdditionsModItems.EMERGENCY_SPACE_SUIT_BOOTS.get());
                tabData.m_246326_(CosmicAdditionsModItems.TEST.get());
                // The filter comes from its block's m_5456_ result, not from the OXYEGN_FILTER
                // item handle.
                tabData.m_246326_(CosmicAdditionsModBlocks.OXYEGN_FILTER.get().m_5456_());
            }).m_257652_());

    @SubscribeEvent
    public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
        // MOON goes only into the tab whose key matches CreativeModeTabs.f_256869_, and every
        // other tab is left unchanged.
        if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {

            tabData.m_246326_(CosmicAdditionsModItems.MOON.get());
        }
    }
}
