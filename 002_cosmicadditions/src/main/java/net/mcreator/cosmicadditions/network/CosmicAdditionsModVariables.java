/*
 * Gives every Player a PlayerVariables object through a Forge capability and copies it from the
 * server to that player's client. Attaching happens on the Forge bus when a player entity is
 * created; setup and capability registration happen on the mod bus. Server-side code changes the
 * fields and then calls syncPlayerVariables. That call sends one message on channel index 0, and
 * the client handler copies the five values into the local player's own object. The wire format is
 * fixed by two methods that must stay in step: buffer writes the fields and the reading
 * constructor reads them back in the same order.
 */
package net.mcreator.cosmicadditions.network;

import java.util.function.Supplier;

import net.mcreator.cosmicadditions.CosmicAdditionsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CosmicAdditionsModVariables {
	/**
	 * The token's type argument selects the capability, and the manager fills in this handle once
	 * PlayerVariables is registered below.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers the sync message as index 0 on the channel, with buffer as the encoder, the
		// buffer constructor as the decoder and handler to apply it. Another message type on this
		// channel needs a different index.
		CosmicAdditionsMod.PACKET_HANDLER.registerMessage(0, PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void register(RegisterCapabilitiesEvent event) {
		// Makes the PlayerVariables type known to Forge; without this the handle above is never
		// filled and lookups return empty.
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		// Every player, on the server and on its own client, gets its own PlayerVariables.
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player) {
				// Each player gets a fresh provider, so every entity starts from the field
				// defaults below.
				event.addCapability(new ResourceLocation("cosmic_additions", "player_variables"), new PlayerVariablesProvider());
			}
		}
	}

	public static class PlayerVariables {
		// 100 is a full supply, the cap every refill stops at; 15 is the overworld's temperature.
		public double OxygenLevel = 100;
		/**
		 * A message read from the network starts from these defaults too, then every field is
		 * overwritten.
		 */
		public double RadiationExposure = 0;
		public double TemperatureValue = 15;
		public String ThermalState = "neutral";
		public double Time = 0;

		public void syncPlayerVariables(Entity entity) {
			// Does nothing unless the entity is a server-side player. Otherwise it sends this
			// object's current values to that one player's client only.
			if (entity instanceof ServerPlayer serverPlayer)
				CosmicAdditionsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	private static class PlayerVariablesProvider implements ICapabilityProvider {
		/**
		 * The LazyOptional always wraps this same instance, so every lookup on the entity returns
		 * the one object and changes to it are kept.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty result, whatever side is passed.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * Reads three doubles, a string and one more double, matching the order buffer writes them
		 * in. Reordering either method without the other would load values into the wrong fields.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.OxygenLevel = buffer.readDouble();
			this.data.RadiationExposure = buffer.readDouble();
			this.data.TemperatureValue = buffer.readDouble();
			this.data.ThermalState = buffer.m_130277_();
			this.data.Time = buffer.readDouble();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			// Keeps a reference to the caller's object rather than a copy.
			this.data = data;
		}

		/**
		 * This write order defines the wire format: OxygenLevel, RadiationExposure,
		 * TemperatureValue, ThermalState, Time.
		 */
		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeDouble(message.data.OxygenLevel);
			buffer.writeDouble(message.data.RadiationExposure);
			buffer.writeDouble(message.data.TemperatureValue);
			buffer.m_130070_(message.data.ThermalState);
			buffer.writeDouble(message.data.Time);
		}

		// Runs on the player's client: the values are copied into the client player's own copy.
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// enqueueWork moves the copy off the network thread onto the client's main thread. If
			// the client player has no capability, ifPresent skips the copy.
			context.enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
				variables.OxygenLevel = message.data.OxygenLevel;
				variables.RadiationExposure = message.data.RadiationExposure;
				variables.TemperatureValue = message.data.TemperatureValue;
				variables.ThermalState = message.data.ThermalState;
				variables.Time = message.data.Time;
			}));
			// Marks the packet as handled; the copy itself runs later, on the queued task.
			context.setPacketHandled(true);
		}
	}
}
