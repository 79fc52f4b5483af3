/*
 * Mod entry point, built once by Forge, that declares the mod id and a network channel and hooks
 * every content register of the mod onto the mod event bus. The channel is a static field, so it
 * exists as soon as the class loads. Message types are added to it elsewhere.
 */
package net.mcreator.cosmicadditions;

import net.mcreator.cosmicadditions.init.CosmicAdditionsModBlocks;
import net.mcreator.cosmicadditions.init.CosmicAdditionsModItems;
import net.mcreator.cosmicadditions.init.CosmicAdditionsModMenus;
import net.mcreator.cosmicadditions.init.CosmicAdditionsModMobEffects;
import net.mcreator.cosmicadditions.init.CosmicAdditionsModPaintings;
import net.mcreator.cosmicadditions.init.CosmicAdditionsModTabs;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("cosmic_additions")
public class CosmicAdditionsMod {
	public static final String MODID = "cosmic_additions";
	/**
	 * The client and server each accept the channel only from a peer reporting this same string,
	 * so raising it makes builds with the old value incompatible.
	 */
	private static final String PROTOCOL_VERSION = "1";
	// The player variables are synced to each player's client through this channel.
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	/**
	 * Each register is attached to the mod bus so its entries are created when that registry's
	 * event fires. This must happen during construction, before those events run.
	 */
	public CosmicAdditionsMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CosmicAdditionsModBlocks.REGISTRY.register(bus);
		CosmicAdditionsModItems.REGISTRY.register(bus);
		CosmicAdditionsModTabs.REGISTRY.register(bus);
		CosmicAdditionsModMobEffects.REGISTRY.register(bus);
		CosmicAdditionsModPaintings.REGISTRY.register(bus);
		CosmicAdditionsModMenus.REGISTRY.register(bus);
	}
}
