// Stand-in for the game and Forge's loader (not the real game): loads the mods, starts the server and
// carries out console lines (see the README), printing what players would see.
package standin;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Host implements Function<String, List<String>> {
    private static Host current;
    private final PrintStream echo;
    private List<String> out = new ArrayList<>();
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel overworld = server.getLevel(new ResourceLocation("overworld"));
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final List<IEventBus> modBuses = new ArrayList<>();
    private final Map<String, ServerPlayer> players = new LinkedHashMap<>();
    private final Map<ServerPlayer, LocalPlayer> clients = new LinkedHashMap<>();
    private int containerCounter;
    private boolean stopped;

    /** Starts a game with the given mods in a class loader of its own, so that no state is shared with other starts. */
    @SuppressWarnings("unchecked")
    public static Function<String, List<String>> fresh(String... modClasses) throws Exception {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(entry).toURI().toURL());
        }
        ClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
        return (Function<String, List<String>>) loader.loadClass(Host.class.getName())
                .getConstructor(PrintStream.class, String[].class).newInstance(new PrintStream(OutputStream.nullOutputStream()), modClasses);
    }

    public Host(PrintStream echo, String... modClasses) throws Exception {
        this.echo = echo;
        current = this;
        addGameContent();
        for (String modClass : modClasses) {
            IEventBus modBus = new EventBus();
            modBuses.add(modBus);
            new FMLJavaModLoadingContext(modBus);
            Class<?> main = Class.forName(modClass, true, Host.class.getClassLoader());
            for (Class<?> type : classesOf(main.getPackageName())) {
                // Only classes under the main class's package folders are scanned, and the
                // subscriber's modid and dist are not read, so client-only subscribers register
                // too; Forge scans the whole mod file and skips subscribers meant for the other
                // side.
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            main.getConstructor().newInstance();
        }
        for (ResourceKey<?> registry : List.copyOf(ForgeRegistry.ALL.keySet())) {
            postToMods(new RegisterEvent(registry));
        }
        postToMods(new RegisterCapabilitiesEvent());
        postToMods(new FMLCommonSetupEvent());
        // Client setup runs in the same start as the server setup; in the game it fires only on a
        // physical client.
        postToMods(new FMLClientSetupEvent());
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
        postToMods(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        layers.forEach((location, definition) -> {
            LayerDefinition baked = definition.get();
            print("baked layer " + location + " " + baked.textureWidth + "x" + baked.textureHeight);
        });
        // Commands are registered after ServerStartingEvent here; in the game
        // RegisterCommandsEvent comes earlier, when the server's resources load, and again on each
        // reload.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        print("Server started with " + String.join(", ", modClasses));
    }

    public static Host current() {
        return current;
    }

    public void print(String line) {
        out.add(line);
        echo.println(line);
    }

    private void postToMods(Event event) {
        modBuses.forEach(bus -> bus.post(event));
    }

    /** The game's own content that the mods look up, and the other mod's space suits and rocket seat. */
    private static void addGameContent() {
        ForgeRegistry<Block> blocks = (ForgeRegistry<Block>) ForgeRegistries.BLOCKS;
        blocks.register(new ResourceLocation("air"), Blocks.f_50016_);
        blocks.register(new ResourceLocation("redstone_block"), Blocks.f_50330_);
        ForgeRegistry<Item> items = (ForgeRegistry<Item>) ForgeRegistries.ITEMS;
        items.register(new ResourceLocation("air"), Items.f_41852_);
        items.register(new ResourceLocation("water_bucket"), Items.f_42447_);
        items.register(new ResourceLocation("redstone_block"), new BlockItem(Blocks.f_50330_, new Item.Properties()));
        for (String metal : new String[] {"steel", "titanium", "nickel"}) {
            for (String piece : new String[] {"helmet", "chestplate", "leggings", "boots"}) {
                items.register(new ResourceLocation("cosmos", metal + "_suit_" + piece), new Item(new Item.Properties().m_41487_(1)));
            }
        }
        ForgeRegistry<MobEffect> effects = (ForgeRegistry<MobEffect>) ForgeRegistries.MOB_EFFECTS;
        effects.register(new ResourceLocation("slowness"), new MobEffect(MobEffectCategory.HARMFUL, 5926017) {
        });
        effects.register(new ResourceLocation("nausea"), new MobEffect(MobEffectCategory.HARMFUL, 5578058) {
        });
        ForgeRegistry.of(Registries.f_279569_).register(new ResourceLocation("tools_and_utilities"), CreativeModeTab.builder().m_257652_());
    }

    /** Every class in a package and below it, from the folders of the class path. */
    private static List<Class<?>> classesOf(String packageName) throws Exception {
        List<Class<?>> found = new ArrayList<>();
        Enumeration<URL> roots = Host.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (roots.hasMoreElements()) {
            Path root = Path.of(roots.nextElement().toURI());
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    found.add(Class.forName(packageName + "." + name.substring(0, name.length() - 6), false, Host.class.getClassLoader()));
                }
            }
        }
        return found;
    }

    /** Carries out one console line and returns what was printed since the last line (at first, the start too). */
    @Override
    public List<String> apply(String line) {
        String[] words = line.trim().split(" +");
        if (line.isBlank()) {
            // nothing to do
        } else if (words[0].startsWith("/")) {
            runCommand(new CommandSourceStack(null, server, 4), line.trim().substring(1), "[Server] ");
        } else if (words.length > 1 && words[1].startsWith("/")) {
            ServerPlayer player = online(words[0]);
            if (player != null) {
                runCommand(source(player), line.substring(line.indexOf('/') + 1), "[" + words[0] + "] ");
            }
        } else {
            switch (words[0]) {
                case "join" -> join(words[1]);
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "tab" -> tabs();
                case "stop" -> stop();
                default -> {
                    ServerPlayer player = words.length > 1 ? online(words[1]) : null;
                    if (player != null) {
                        playerLine(player, words, line);
                    } else if (words.length < 2) {
                        print("Unknown console line: " + line);
                    }
                }
            }
        }
        List<String> printed = out;
        out = new ArrayList<>();
        return printed;
    }

    private ServerPlayer online(String name) {
        ServerPlayer player = findOnline(name);
        if (player == null) {
            print("No player " + name + " is online");
        }
        return player;
    }

    private ServerPlayer findOnline(String name) {
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (player.m_36316_().getName().equals(name)) {
                return player;
            }
        }
        return null;
    }

    private CommandSourceStack source(ServerPlayer player) {
        return new CommandSourceStack(player, server, server.m_6846_().m_11303_(player.m_36316_()) ? 4 : 0);
    }

    private void runCommand(CommandSourceStack source, String command, String prefix) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            print(prefix + e.getMessage());
        }
    }

    private void playerLine(ServerPlayer player, String[] words, String line) {
        String name = words[1];
        switch (words[0]) {
            case "leave" -> leave(player);
            case "op" -> {
                server.m_6846_().op(player.m_36316_());
                print("Made " + name + " a server operator");
            }
            case "suggest" -> print("[" + name + "] suggestions: "
                    + String.join(", ", dispatcher.suggest(line.substring(line.indexOf('/') + 1), source(player))));
            case "move" -> player.m_6021_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            case "dim" -> changeDimension(player, server.getLevel(new ResourceLocation(words[2])));
            case "die" -> player.m_6667_(player.m_9236_().m_269111_().m_269341_());
            case "wear" -> equip(player, EquipmentSlot.valueOf(Map.of("head", "HEAD", "chest", "CHEST", "legs", "LEGS", "feet", "FEET").get(words[2])), words[3]);
            case "hold" -> equip(player, EquipmentSlot.MAINHAND, words[2]);
            case "craft" -> {
                ItemStack stack = new ItemStack(item(words[2]));
                stack.m_41720_().m_7836_(stack, player.m_9236_(), player);
                player.m_8061_(EquipmentSlot.MAINHAND, stack);
            }
            case "useitem" -> player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
            case "place" -> {
                Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(words[5]));
                BlockPos pos = pos(words);
                BlockState state = block.m_5573_(new BlockPlaceContext(player));
                player.m_9236_().m_46597_(pos, state);
                print("[" + name + "] placed " + state + " at " + pos);
            }
            case "use" -> {
                BlockPos pos = pos(words);
                BlockState state = player.m_9236_().m_8055_(pos);
                state.m_60734_().m_6227_(state, player.m_9236_(), pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
            }
            case "put", "take" -> {
                if (player.f_36096_ == null) {
                    print("[" + name + "] no menu is open");
                    return;
                }
                Slot slot = player.f_36096_.f_38839_.get(Integer.parseInt(words[2]));
                ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
                // The slot's stack and the held stack are swapped directly, so none of the menu's
                // click rules, such as which items a slot accepts, are checked as the game would.
                player.m_8061_(EquipmentSlot.MAINHAND, slot.m_7993_());
                slot.m_5852_(held);
            }
            case "close" -> closeMenu(player);
            case "ride" -> player.startRiding(words[2].equals("none") ? null
                    : new Entity(new EntityType<>(new ResourceLocation(words[2])), player.m_9236_()) {
                    });
            case "status" -> status(player);
            case "hud" -> onClientOf(player, () -> MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(new GuiGraphics(this::print))));
            default -> print("Unknown console line: " + line);
        }
    }

    private static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
    }

    private Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            throw new IllegalArgumentException("Unknown item " + id);
        }
        return item;
    }

    private void equip(ServerPlayer player, EquipmentSlot slot, String id) {
        ItemStack stack = id.equals("air") ? ItemStack.f_41583_ : new ItemStack(item(id));
        // Both the server and client copies are set directly; the game would sync the client by
        // packet.
        player.m_8061_(slot, stack);
        clients.get(player).m_8061_(slot, stack.m_41777_());
    }

    private void join(String name) {
        if (findOnline(name) != null) {
            print(name + " is already online");
            return;
        }
        // A player who rejoins gets back the same object with all its state; the game builds a new
        // player from saved data each time.
        ServerPlayer player = players.get(name);
        if (player == null) {
            GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
            player = new ServerPlayer(overworld, profile);
            // New players start at 0 64 0 in the overworld, not at the world spawn as in the game.
            player.m_6021_(0, 64, 0);
            player.gatherCapabilities();
            LocalPlayer client = new LocalPlayer(new ClientLevel(overworld.m_46472_()), profile);
            client.gatherCapabilities();
            players.put(name, player);
            clients.put(player, client);
        }
        server.m_6846_().m_11314_().add(player);
        player.m_9236_().m_6907_().add(player);
        print(name + " joined the game");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private void leave(ServerPlayer player) {
        closeMenu(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.m_6846_().m_11314_().remove(player);
        player.m_9236_().m_6907_().remove(player);
        print(player.m_36316_().getName() + " left the game");
    }

    public void changeDimension(ServerPlayer player, ServerLevel level) {
        Level from = player.m_9236_();
        // Only the level changes; the position is kept and no travel event is posted first, where
        // Forge posts EntityTravelToDimensionEvent and lets it cancel the move.
        if (from != level) {
            moveToLevel(player, level);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, from.m_46472_(), level.m_46472_()));
        }
    }

    private static void moveToLevel(ServerPlayer player, Level level) {
        player.m_9236_().m_6907_().remove(player);
        player.setLevel(level);
        level.m_6907_().add(player);
    }

    /** After a death: back at the world spawn with full health and air and no effects. */
    public void respawn(ServerPlayer player) {
        // The same player object is kept; in the game respawning builds a new player and Forge
        // posts PlayerEvent.Clone before PlayerRespawnEvent, which never happens here.
        player.m_21221_().clear();
        player.m_21153_(20);
        player.m_20301_(300);
        moveToLevel(player, overworld);
        player.m_6021_(0, 64, 0);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            // Each tick only posts tick events and ticks online players; levels, blocks and other
            // entities do not tick as in the game.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
            for (ServerPlayer player : List.copyOf(server.m_6846_().m_11314_())) {
                player.f_19797_++;
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                player.tick();
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        }
    }

    /** Runs client-side work (a packet's handling, a frame) with the player's client as the local player. */
    public void onClientOf(ServerPlayer player, Runnable work) {
        // Work runs at once on the calling thread; in the game client work runs on the client's
        // own thread.
        Minecraft.m_91087_().f_91074_ = clients.get(player);
        work.run();
    }

    /** Opens a menu on the server, then on the player's client from the extra data, and draws its screen once. */
    public void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        closeMenu(player);
        // Ids come from one counter shared by all players and never wrap; the game keeps a counter
        // per player that cycles through 1 to 100.
        int id = ++containerCounter;
        player.f_36096_ = provider.m_7208_(id, player.m_150109_(), player);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buffer);
        LocalPlayer client = clients.get(player);
        onClientOf(player, () -> {
            client.f_36096_ = player.f_36096_.m_6772_().create(id, client.m_150109_(), buffer);
            Screen screen = MenuScreens.create(client.f_36096_, client.m_150109_(), provider.m_5446_());
            print("[" + player.m_36316_().getName() + "] screen " + (screen == null ? "none" : screen.getClass().getSimpleName()) + " open");
            if (screen != null) {
                // Screens get a fixed 427 by 240 size and are drawn once with the mouse at 0 0; in
                // the game size follows the scaled window and drawing repeats every frame.
                screen.m_6575_(Minecraft.m_91087_(), 427, 240);
                screen.m_88315_(new GuiGraphics(this::print), 0, 0, 0);
            }
        });
    }

    private void closeMenu(ServerPlayer player) {
        if (player.f_36096_ != null) {
            player.f_36096_.m_6877_(player);
            player.f_36096_ = null;
            clients.get(player).f_36096_ = null;
        }
    }

    private void status(ServerPlayer player) {
        String name = "[" + player.m_36316_().getName() + "] ";
        print(name + "at " + player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_() + " in "
                + player.m_9236_().m_46472_().m_135782_() + ", health " + player.m_21223_() + ", air " + player.m_20146_()
                + (player.m_20202_() == null ? "" : ", riding " + player.m_20202_().m_6095_()));
        List<String> effects = new ArrayList<>();
        player.m_21221_().forEach((effect, instance) -> effects.add(ForgeRegistries.MOB_EFFECTS.getKey(effect) + " " + instance.m_19557_()));
        print(name + "effects: " + (effects.isEmpty() ? "none" : String.join(", ", effects)));
        print(name + "armour: head " + player.m_6844_(EquipmentSlot.HEAD) + ", chest " + player.m_6844_(EquipmentSlot.CHEST)
                + ", legs " + player.m_6844_(EquipmentSlot.LEGS) + ", feet " + player.m_6844_(EquipmentSlot.FEET));
        print(name + "hand: " + player.m_21120_(InteractionHand.MAIN_HAND) + "; inventory: " + player.m_150109_().items);
        AbstractContainerMenu menu = player.f_36096_;
        if (menu != null) {
            List<String> slots = new ArrayList<>();
            menu.f_38839_.forEach(slot -> slots.add(slot.m_7993_().toString()));
            print(name + "menu: " + String.join(" | ", slots));
        }
        print(name + "data: " + data(player));
    }

    /** The public fields of the data that the mods attached to the player, as the game would save them. */
    private static String data(Entity entity) {
        // Capabilities are shown through public fields read by reflection rather than through
        // their own save code, so private state does not appear.
        List<String> parts = new ArrayList<>();
        for (Capability<?> capability : CapabilityManager.all()) {
            entity.getCapability(capability, null).ifPresent(attached -> {
                for (Field field : attached.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        try {
                            parts.add(field.getName() + "=" + field.get(attached));
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            });
        }
        return parts.isEmpty() ? "none" : String.join(", ", parts);
    }

    private void tabs() {
        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(Registries.f_279569_);
        tabs.getEntries().forEach((id, tab) -> {
            List<ItemLike> entries = new ArrayList<>();
            tab.buildContents(entries::add);
            postToMods(new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.f_279569_, id), entries));
            print("tab " + id + " (icon " + tab.getIconItem().m_41720_() + "): "
                    + String.join(", ", entries.stream().map(entry -> entry.m_5456_().toString()).toList()));
        });
    }

    private void stop() {
        if (!stopped) {
            stopped = true;
            MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
            List.copyOf(server.m_6846_().m_11314_()).forEach(this::leave);
            print("Server stopped");
        }
    }

    public boolean isStopped() {
        return stopped;
    }
}
