/*
 * Registers one menu type, "oxygengui", using IForgeMenuType.create with OxygenguiMenu's
 * constructor as the factory, so the constructor also gets the extra data buffer sent when the
 * menu opens. CosmicAdditionsModScreens pairs this type with its screen.
 */
package net.mcreator.cosmicadditions.init;

import net.mcreator.cosmicadditions.world.inventory.OxygenguiMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CosmicAdditionsModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "cosmic_additions");
    public static final RegistryObject<MenuType<OxygenguiMenu>> OXYGENGUI = REGISTRY.register("oxygengui", () -> IForgeMenuType.create(OxygenguiMenu::new));
}
