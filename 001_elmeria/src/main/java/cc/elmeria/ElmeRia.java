/*
 * Adds server commands for homes, warps, spawn, teleport requests, /back, AFK, rules, private
 * messages and help requests to operators, and listens to login, logout, dimension-change and
 * death events. The listeners and command handlers pass player positions and UUIDs into
 * DataManager. DataManager keeps all state in static maps and writes them as JSON files under
 * config/elmeria. Commands that move a player first call setLastLocation so /back can return
 * there. Each stored location is paired with a dimension string, which getLevel later resolves
 * back to a level. DataManager.load runs at common setup and again once the server has started,
 * and commands read whatever those loads left in memory.
 */
package cc.elmeria;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The constructor runs once when the mod is constructed and only wires listeners. setup goes on
 * the mod bus, the server and player handlers go on the Forge bus, and CommandRegistry is
 * registered as a class so that its static handler receives RegisterCommandsEvent.
 */
@Mod(ElmeRia.MODID)
public class ElmeRia {
    public static final String MODID = "elmeria";

    public ElmeRia() {
        // setup is the only listener added to the mod bus, and it gives DataManager its first
        // load.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        MinecraftForge.EVENT_BUS.addListener(this::onServerStarting);
        MinecraftForge.EVENT_BUS.addListener(this::onServerStarted);
        MinecraftForge.EVENT_BUS.addListener(this::onServerStopping);
        MinecraftForge.EVENT_BUS.addListener(this::onPlayerJoin);
        MinecraftForge.EVENT_BUS.addListener(this::onPlayerLogout);
        MinecraftForge.EVENT_BUS.addListener(this::onPlayerMove);
        MinecraftForge.EVENT_BUS.addListener(this::onPlayerDeath);
        // Registering a Class object rather than an instance subscribes only its static
        // @SubscribeEvent methods, which is why onRegisterCommands is static.
        MinecraftForge.EVENT_BUS.register(CommandRegistry.class);
    }

    private void setup(final FMLCommonSetupEvent event) {
        // Without this load, DataManager keeps its field defaults until onServerStarted. Those
        // defaults include backCommandEnabled set to true and the five built-in rules.
        DataManager.load();
    }

    /**
     * Registered in the constructor but empty; all loading happens in setup and onServerStarted.
     */
    private void onServerStarting(final ServerStartingEvent event) {
    }

    private void onServerStarted(final ServerStartedEvent event) {
        // Reads the files a second time once the server is up. Each file that exists replaces its
        // in-memory value, and a file that is absent leaves the current value as it is.
        DataManager.load();
    }

    private void onServerStopping(final ServerStoppingEvent event) {
        // Final full write. It also persists state that was changed without a save of its own,
        // such as the marks left by isFirstJoin.
        DataManager.save();
    }

    /**
     * The two branches are exclusive. isFirstJoin marks the UUID as seen, so the spawn branch runs
     * at most once per player for as long as playerjoinstatus.json keeps the entry.
     */
    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) event.getEntity();
            if (DataManager.isFirstJoin(player)) {
                double[] spawnLocation = DataManager.getSpawn();
                if (spawnLocation != null) {
                    // The level comes from the "spawn" dimension entry, and the player's own
                    // m_146908_ and m_146909_ values are passed back unchanged, so only the level
                    // and coordinates come from stored data.
                    player.m_8999_(DataManager.getLevel(player, "spawn"), spawnLocation[0], spawnLocation[1], spawnLocation[2], player.m_146908_(), player.m_146909_());
                }
            } else {
                // getLogoutPosition hands the position out once and removes it, so a join without
                // a fresh logout finds null and leaves the player where the game placed them.
                double[] logoutPos = DataManager.getLogoutPosition(player);
                if (logoutPos != null) {
                    // m_6021_ receives coordinates but no level. Logout positions are stored with
                    // no dimension entry, so this restore uses whatever level the player joined
                    // into.
                    player.m_6021_(logoutPos[0], logoutPos[1], logoutPos[2]);
                }
            }
        }
    }

    /**
     * The same coordinates go to two stores: the logout position, which is used once on the next
     * join, and the last location, which /back falls back to when no death location is pending.
     */
    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) event.getEntity();
            DataManager.setLogoutPosition(player, player.m_20185_(), player.m_20186_(), player.m_20189_());
            // setLastLocation also records the dimension under "last:UUID", so /back can later
            // cross levels; each of these two calls rewrites every data file.
            DataManager.setLastLocation(player, player.m_20185_(), player.m_20186_(), player.m_20189_());
        }
    }

    /**
     * Bound to PlayerChangedDimensionEvent, so only a change of dimension clears AFK here; any
     * other movement leaves the flag set.
     */
    @SubscribeEvent
    public void onPlayerMove(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) event.getEntity();
            // isAfk reads a missing entry as false, so the message goes only to players whose flag
            // was set to true.
            if (DataManager.isAfk(player)) {
                DataManager.setAfk(player, false);
                player.m_213846_(Component.m_237113_("You are no longer AFK.").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x00FF00))));
            }
        }
    }

    /**
     * LivingDeathEvent fires for any living entity, and the instanceof check keeps only players.
     * The death location and its "death:UUID" dimension are stored so that /back prefers them over
     * the last location until they are used.
     */
    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) event.getEntity();
            DataManager.setDeathLocation(player, player.m_20185_(), player.m_20186_(), player.m_20189_());
        }
    }

    /**
     * Each command class registers itself in its constructor, so creating an instance is the
     * entire registration and the object is then dropped.
     */
    @Mod.EventBusSubscriber(modid = ElmeRia.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class CommandRegistry {
        @SubscribeEvent
        public static void onRegisterCommands(final RegisterCommandsEvent event) {
            new TpaCommand(event.getDispatcher());
            new TpacceptCommand(event.getDispatcher());
            new TpdenyCommand(event.getDispatcher());
            new HomeCommand(event.getDispatcher());
            new SetHomeCommand(event.getDispatcher());
            new DelHomeCommand(event.getDispatcher());
            new ListHomesCommand(event.getDispatcher());
            new SpawnCommand(event.getDispatcher());
            new SetSpawnCommand(event.getDispatcher());
            new SetWarpCommand(event.getDispatcher());
            new WarpCommand(event.getDispatcher());
            new DelWarpCommand(event.getDispatcher());
            new ListWarpsCommand(event.getDispatcher());
            // The flag is read only here, at registration time. A later setBackCommandEnabled call
            // changes nothing until this event fires again and the dispatcher is rebuilt.
            if (DataManager.isBackCommandEnabled()) {
                new BackCommand(event.getDispatcher());
            }
            new AfkCommand(event.getDispatcher());
            new RulesCommand(event.getDispatcher());
            new MsgCommand(event.getDispatcher());
            new ReplyCommand(event.getDispatcher());
            new TphereCommand(event.getDispatcher());
            new TpcancelCommand(event.getDispatcher());
            new HelpopCommand(event.getDispatcher());
        }
    }

    /**
     * The request is stored under the target, not the requester, because the target answers it
     * with /tpaccept or /tpdeny. A second request to the same target replaces the first.
     */
    public static class TpaCommand {
        public TpaCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("tpa")
                    .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                            .executes(context -> {
                                ServerPlayer player = context.getSource().m_81375_();
                                ServerPlayer target = EntityArgument.m_91474_(context, "player");
                                // Comparing UUIDs refuses a request to oneself; one message covers
                                // both that case and a null target.
                                if (target != null && !target.m_20148_().equals(player.m_20148_())) {
                                    // The 60s in this text matches the 60000 ms window checked in
                                    // isTpaRequestValid, so the two values have to change
                                    // together.
                                    target.m_213846_(Component.m_237113_(player.m_7755_().getString() + " wants to teleport to you. Type /tpaccept to accept or /tpdeny to deny. (Expires in 60s)")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));
                                    player.m_213846_(Component.m_237113_("Teleport request sent to " + target.m_7755_().getString() + ". Use /tpcancel to cancel.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));
                                    // addTpaRequest also stamps the current time, which starts the
                                    // 60-second window that /tpaccept checks.
                                    DataManager.addTpaRequest(player.m_20148_(), target.m_20148_());
                                    return 1;
                                } else {
                                    player.m_213846_(Component.m_237113_("Player not found or you can't teleport to yourself.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF0000))));
                                    return 0;
                                }
                            })));
        }
    }

    /**
     * The caller here is the target, and the requester is the one who moves. m_8999_ receives the
     * target's level, coordinates and facing values.
     */
    public static class TpacceptCommand {
        public TpacceptCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("tpaccept")
                    .executes(context -> {
                        ServerPlayer target = context.getSource().m_81375_();
                        UUID requesterUUID = DataManager.getTpaRequest(target.m_20148_());
                        // Both checks are needed, because an entry can exist while its timestamp
                        // is missing or too old, and either case reports no pending request.
                        // Example: a request sent at t=0 ms passes at t=59,999 and fails at
                        // t=60,000.
                        if (requesterUUID != null && DataManager.isTpaRequestValid(target.m_20148_())) {
                            // The requester is looked up among online players by UUID, and null
                            // means they are no longer online.
                            ServerPlayer requester = target.m_20194_().m_6846_().m_11259_(requesterUUID);
                            if (requester != null) {
                                // Saved before the move so the requester's /back returns them to
                                // where they stood.
                                DataManager.setLastLocation(requester, requester.m_20185_(), requester.m_20186_(), requester.m_20189_());
                                requester.m_8999_((ServerLevel) target.m_20193_(), target.m_20185_(), target.m_20186_(), target.m_20189_(), target.m_146908_(), target.m_146909_());
                                requester.m_213846_(Component.m_237113_("Teleport request accepted.")
                                        .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));
                                target.m_213846_(Component.m_237113_("You accepted the teleport request.")
                                        .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));
                                // Removal comes after the move and both messages, and it also
                                // clears the timestamp.
                                DataManager.removeTpaRequest(target.m_20148_());
                                return 1;
                            } else {
                                target.m_213846_(Component.m_237113_("Requester is no longer online.")
                                        .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF0000))));
                                return 0;
                            }
                        } else {
                            target.m_213846_(Component.m_237113_("No pending teleport requests.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF0000))));
                            return 0;
                        }
                    }));
        }
    }

    /**
     * Only getTpaRequest is consulted here, so a stored request can be denied whatever its age.
     */
    public static class TpdenyCommand {
        public TpdenyCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("tpdeny")
                    .executes(context -> {
                        ServerPlayer target = context.getSource().m_81375_();
                        UUID requesterUUID = DataManager.getTpaRequest(target.m_20148_());
                        if (requesterUUID != null) {
                            ServerPlayer requester = target.m_20194_().m_6846_().m_11259_(requesterUUID);
                            if (requester != null) {
                                requester.m_213846_(Component.m_237113_("Teleport request denied.")
                                        .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF0000))));
                                target.m_213846_(Component.m_237113_("You denied the teleport request.")
                                        .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF0000))));
                                // The request and its timestamp are removed only in this branch,
                                // where the requester was found online.
                                DataManager.removeTpaRequest(target.m_20148_());
                                return 1;
                            } else {
                                target.m_213846_(Component.m_237113_("Requester is no longer online.")
                                        .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF0000))));
                                return 0;
                            }
                        } else {
                            target.m_213846_(Component.m_237113_("No pending teleport requests.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF0000))));
                            return 0;
                        }
                    }));
        }
    }

    /**
     * Names are lowercased here and again inside DataManager, so /home Base and /home base reach
     * the same entry. StringArgumentType.word() limits names to a single unquoted word.
     */
    public static class HomeCommand {
        public HomeCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("home")
                    .then(Commands.m_82129_("homeName", StringArgumentType.word())
                            .suggests(HOME_SUGGESTIONS)
                            .executes(context -> {
                                String homeName = StringArgumentType.getString(context, "homeName").toLowerCase();
                                ServerPlayer player = context.getSource().m_81375_();
                                double[] homeLocation = DataManager.getHome(player, homeName);
                                if (homeLocation != null) {
                                    // Recorded before the move so /back can return the player to
                                    // the spot they left.
                                    DataManager.setLastLocation(player, player.m_20185_(), player.m_20186_(), player.m_20189_());
                                    // The home is reached in the dimension it was set in.
                                    player.m_8999_(DataManager.getLevel(player, "home:" + player.m_20148_() + ":" + homeName), homeLocation[0], homeLocation[1], homeLocation[2], player.m_146908_(), player.m_146909_());
                                    player.m_213846_(Component.m_237113_("Teleported to home: " + homeName)
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));
                                    return 1;
                                } else {
                                    player.m_213846_(Component.m_237113_("Home " + homeName + " not set.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF0000))));
                                    return 0;
                                }
                            })));
        }

        /**
         * Suggests the caller's own home names. A source that m_81375_ rejects with
         * CommandSyntaxException gets an empty list instead of an error, and so does a player who
         * has no homes map. Being a static field, it is set during class initialization, before
         * the constructor above uses it.
         */
        private static final SuggestionProvider<CommandSourceStack> HOME_SUGGESTIONS = (context, builder) -> {
            ServerPlayer player;
            try {
                player = context.getSource().m_81375_();
            } catch (CommandSyntaxException e) {
                return builder.buildFuture();
            }
            Map<String, double[]> homes = DataManager.listHomes(player);
            if (homes != null) {
                homes.keySet().forEach(home -> builder.suggest(home.toLowerCase()));
            }
            return builder.buildFuture();
        };
    }

    /**
     * A false result from DataManager.setHome means a new name was refused at the limit. The reply
     * hardcodes the number 5, which repeats MAX_HOMES_PER_PLAYER.
     */
    public static class SetHomeCommand {
        public SetHomeCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("sethome")
                    .then(Commands.m_82129_("homeName", StringArgumentType.word())
                            .executes(context -> {
                                String homeName = StringArgumentType.getString(context, "homeName").toLowerCase();
                                ServerPlayer player = context.getSource().m_81375_();
                                // setHome stores the coordinates and the current dimension, then
                                // saves; it lowercases the name again, so both spellings reach the
                                // same key.
                                if (DataManager.setHome(player, homeName, player.m_20185_(), player.m_20186_(), player.m_20189_())) {
                                    player.m_213846_(Component.m_237113_("Home '" + homeName + "' set.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));
                                    return 1;
                                } else {
                                    player.m_213846_(Component.m_237113_("You have reached the maximum of 5 homes.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF5555))));
                                    return 0;
                                }
                            })));
        }
    }

    /**
     * Carries its own copy of the home suggestion provider, identical in behavior to the one in
     * HomeCommand.
     */
    public static class DelHomeCommand {
        public DelHomeCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("delhome")
                    .then(Commands.m_82129_("homeName", StringArgumentType.word())
                            .suggests(HOME_SUGGESTIONS)
                            .executes(context -> {
                                String homeName = StringArgumentType.getString(context, "homeName").toLowerCase();
                                ServerPlayer player = context.getSource().m_81375_();
                                // delHome saves only when a home was actually removed, and it
                                // reports false otherwise.
                                if (DataManager.delHome(player, homeName)) {
                                    player.m_213846_(Component.m_237113_("Home " + homeName + " deleted.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x00FF00))));
                                    return 1;
                                } else {
                                    player.m_213846_(Component.m_237113_("Home " + homeName + " not found.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF0000))));
                                    return 0;
                                }
                            })));
        }

        /**
         * Same lookup as in HomeCommand: the caller's home names, or nothing when m_81375_ rejects
         * the source or the player has no homes.
         */
        private static final SuggestionProvider<CommandSourceStack> HOME_SUGGESTIONS = (context, builder) -> {
            ServerPlayer player;
            try {
                player = context.getSource().m_81375_();
            } catch (CommandSyntaxException e) {
                return builder.buildFuture();
            }
            Map<String, double[]> homes = DataManager.listHomes(player);
            if (homes != null) {
                homes.keySet().forEach(home -> builder.suggest(home.toLowerCase()));
            }
            return builder.buildFuture();
        };
    }

    /**
     * The names are the stored map's keys, which are already lowercase, joined in HashMap order,
     * so the listing does not follow the order in which homes were set.
     */
    public static class ListHomesCommand {
        public ListHomesCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("listhomes")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_81375_();
                        Map<String, double[]> homes = DataManager.listHomes(player);
                        // Null, meaning the player never set a home, and an empty map, meaning
                        // every home was deleted, lead to the same reply.
                        if (homes != null && !homes.isEmpty()) {
                            player.m_213846_(Component.m_237113_("Your homes: " + String.join(", ", homes.keySet()))
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x00FF00))));
                            return 1;
                        } else {
                            player.m_213846_(Component.m_237113_("You have no homes set.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF0000))));
                            return 0;
                        }
                    }));
        }
    }

    /**
     * Unlike the first-join move in onPlayerJoin, this records the last location first, so /back
     * returns the player to the spot where they used /spawn.
     */
    public static class SpawnCommand {
        public SpawnCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("spawn")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_81375_();
                        double[] spawnLocation = DataManager.getSpawn();
                        if (spawnLocation != null) {
                            DataManager.setLastLocation(player, player.m_20185_(), player.m_20186_(), player.m_20189_());
                            player.m_8999_(DataManager.getLevel(player, "spawn"), spawnLocation[0], spawnLocation[1], spawnLocation[2], player.m_146908_(), player.m_146909_());
                            player.m_213846_(Component.m_237113_("Teleported to spawn.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));
                            return 1;
                        } else {
                            player.m_213846_(Component.m_237113_("Spawn location not set.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF0000))));
                            return 0;
                        }
                    }));
        }
    }

    /**
     * The requires predicate keeps this command from any source that fails m_6761_(2), the same
     * gate used by /setwarp, /delwarp and /tphere.
     */
    public static class SetSpawnCommand {
        public SetSpawnCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("setspawn")
                    .requires(source -> source.m_6761_(2))
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_81375_();
                        // setDimension does not save. It runs before setSpawn so that setSpawn's
                        // save writes the new dimension together with the coordinates.
                        DataManager.setDimension("spawn", player);
                        DataManager.setSpawn(player.m_20185_(), player.m_20186_(), player.m_20189_());
                        player.m_213846_(Component.m_237113_("Spawn location set.")
                                .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x00FF00))));
                        return 1;
                    }));
        }
    }

    /**
     * Warps are shared by all players, and setting an existing name overwrites it without a
     * prompt.
     */
    public static class SetWarpCommand {
        public SetWarpCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("setwarp")
                    .requires(source -> source.m_6761_(2))
                    .then(Commands.m_82129_("warpName", StringArgumentType.word())
                            .executes(context -> {
                                String warpName = StringArgumentType.getString(context, "warpName").toLowerCase();
                                ServerPlayer player = context.getSource().m_81375_();
                                // As in /setspawn, the dimension is stored first because only
                                // setWarp saves.
                                DataManager.setDimension("warp:" + warpName, player);
                                DataManager.setWarp(warpName, player.m_20185_(), player.m_20186_(), player.m_20189_());
                                player.m_213846_(Component.m_237113_("Warp " + warpName + " set.")
                                        .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x00FF00))));
                                return 1;
                            })));
        }
    }

    public static class WarpCommand {
        public WarpCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("warp")
                    .then(Commands.m_82129_("warpName", StringArgumentType.word())
                            .suggests(WARP_SUGGESTIONS)
                            .executes(context -> {
                                String warpName = StringArgumentType.getString(context, "warpName").toLowerCase();
                                ServerPlayer player = context.getSource().m_81375_();
                                // getWarp lowercases again, so mixed-case input finds the stored
                                // key.
                                double[] warpLocation = DataManager.getWarp(warpName);
                                if (warpLocation != null) {
                                    DataManager.setLastLocation(player, player.m_20185_(), player.m_20186_(), player.m_20189_());
                                    // The "warp:" key uses the same lowercased name that /setwarp
                                    // stored. A key with no entry makes getLevel fall back to the
                                    // player's current level.
                                    player.m_8999_(DataManager.getLevel(player, "warp:" + warpName), warpLocation[0], warpLocation[1], warpLocation[2], player.m_146908_(), player.m_146909_());
                                    player.m_213846_(Component.m_237113_("Teleported to warp '" + warpName + "'.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));
                                    return 1;
                                } else {
                                    player.m_213846_(Component.m_237113_("Warp " + warpName + " not found.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF0000))));
                                    return 0;
                                }
                            })));
        }

        /**
         * Needs no player, so unlike the home providers it has no failure path; it offers every
         * warp name to every caller.
         */
        private static final SuggestionProvider<CommandSourceStack> WARP_SUGGESTIONS = (context, builder) -> {
            Map<String, double[]> warps = DataManager.listWarps();
            if (warps != null) {
                warps.keySet().forEach(warp -> builder.suggest(warp.toLowerCase()));
            }
            return builder.buildFuture();
        };
    }

    /**
     * Restricted by the same m_6761_(2) check as /setwarp, and it carries its own copy of the warp
     * suggestion provider.
     */
    public static class DelWarpCommand {
        public DelWarpCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("delwarp")
                    .requires(source -> source.m_6761_(2))
                    .then(Commands.m_82129_("warpName", StringArgumentType.word())
                            .suggests(WARP_SUGGESTIONS)
                            .executes(context -> {
                                String warpName = StringArgumentType.getString(context, "warpName").toLowerCase();
                                ServerPlayer player = context.getSource().m_81375_();
                                // delWarp returns false without saving when the lowercased name is
                                // absent.
                                if (DataManager.delWarp(warpName)) {
                                    player.m_213846_(Component.m_237113_("Warp " + warpName + " deleted.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x00FF00))));
                                    return 1;
                                } else {
                                    player.m_213846_(Component.m_237113_("Warp " + warpName + " not found.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF0000))));
                                    return 0;
                                }
                            })));
        }

        /**
         * Same behavior as the provider in WarpCommand: every stored warp name, lowercased.
         */
        private static final SuggestionProvider<CommandSourceStack> WARP_SUGGESTIONS = (context, builder) -> {
            Map<String, double[]> warps = DataManager.listWarps();
            if (warps != null) {
                warps.keySet().forEach(warp -> builder.suggest(warp.toLowerCase()));
            }
            return builder.buildFuture();
        };
    }

    /**
     * Lists every warp to any caller, in HashMap order.
     */
    public static class ListWarpsCommand {
        public ListWarpsCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("listwarps")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_81375_();
                        Map<String, double[]> warps = DataManager.listWarps();
                        // An empty map after deletions gives the same reply as a server where no
                        // warp was ever set.
                        if (warps != null && !warps.isEmpty()) {
                            player.m_213846_(Component.m_237113_("Available warps: " + String.join(", ", warps.keySet()))
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x00FF00))));
                            return 1;
                        } else {
                            player.m_213846_(Component.m_237113_("No warps set.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF0000))));
                            return 0;
                        }
                    }));
        }
    }

    /**
     * A pending death location wins over the last location. The death location is used once, while
     * the last location swaps with the current position on each use.
     */
    public static class BackCommand {
        public BackCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("back")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_81375_();
                        // All four values are read before either setLastLocation call below. That
                        // call overwrites both the last location and its "last:UUID" dimension, so
                        // reading afterwards would return the spot the player is standing on.
                        double[] deathLoc = DataManager.getDeathLocation(player);
                        double[] lastLoc = DataManager.getLastLocation(player);
                        ServerLevel deathLevel = DataManager.getLevel(player, "death:" + player.m_20148_());
                        ServerLevel lastLevel = DataManager.getLevel(player, "last:" + player.m_20148_());

                        // Example: a player dies at A, respawns at R and uses /back. They go to A,
                        // last becomes R, and the death entry is cleared. A second /back goes to R
                        // and stores A as last, so repeated use alternates between A and R.
                        if (deathLoc != null) {
                            DataManager.setLastLocation(player, player.m_20185_(), player.m_20186_(), player.m_20189_());
                            player.m_8999_(deathLevel, deathLoc[0], deathLoc[1], deathLoc[2], player.m_146908_(), player.m_146909_());
                            player.m_213846_(Component.m_237113_("Teleported back to your death location.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFFAA00))));
                            // Clearing the entry makes the death location one-shot; later /back
                            // calls fall through to the last-location branch.
                            DataManager.clearDeathLocation(player);
                            return 1;
                        } else if (lastLoc != null) {
                            DataManager.setLastLocation(player, player.m_20185_(), player.m_20186_(), player.m_20189_());
                            player.m_8999_(lastLevel, lastLoc[0], lastLoc[1], lastLoc[2], player.m_146908_(), player.m_146909_());
                            player.m_213846_(Component.m_237113_("Teleported back to your last location.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));
                            return 1;
                        } else {
                            player.m_213846_(Component.m_237113_("No previous location found.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF5555))));
                            return 0;
                        }
                    }));
        }
    }

    /**
     * toggleAfk returns the new state, and true means the player has just become AFK. Each branch
     * tells the player and broadcasts to everyone online, and the command returns 1 in both cases.
     */
    public static class AfkCommand {
        public AfkCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("afk")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_81375_();
                        if (DataManager.toggleAfk(player)) {
                            player.m_213846_(Component.m_237113_("You are now AFK.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFFD700))));
                            context.getSource().m_81377_().m_6846_().m_240416_(Component.m_237113_(player.m_7755_().getString() + " is now AFK.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFFD700))), false);
                        } else {
                            player.m_213846_(Component.m_237113_("You are no longer AFK.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x00FF00))));
                            context.getSource().m_81377_().m_6846_().m_240416_(Component.m_237113_(player.m_7755_().getString() + " is no longer AFK.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x00FF00))), false);
                        }
                        return 1;
                    }));
        }
    }

    /**
     * The lines come from rules.json if it was loaded, and otherwise from the built-in array. Each
     * rule is sent as its own chat line below the heading.
     */
    public static class RulesCommand {
        public RulesCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("rules")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_81375_();
                        String[] rules = DataManager.getRules();
                        player.m_213846_(Component.m_237113_("Server Rules:")
                                .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFFD700))));
                        for (String rule : rules) {
                            player.m_213846_(Component.m_237113_(rule)
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x00FF00))));
                        }
                        return 1;
                    }));
        }
    }

    /**
     * Recording both directions lets either side answer with /reply. Example: after A messages B,
     * A's entry points at B and B's entry points at A.
     */
    public static class MsgCommand {
        public MsgCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("msg")
                    .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                            .then(Commands.m_82129_("message", StringArgumentType.greedyString())
                                    .executes(context -> {
                                        ServerPlayer sender = context.getSource().m_81375_();
                                        ServerPlayer target = EntityArgument.m_91474_(context, "player");
                                        String message = StringArgumentType.getString(context, "message");

                                        // Comparing UUIDs refuses a message to oneself; a null
                                        // target gets the same reply.
                                        if (target != null && !target.m_20148_().equals(sender.m_20148_())) {
                                            target.m_213846_(Component.m_237113_("[" + sender.m_7755_().getString() + " \u2192 You] " + message)
                                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));
                                            sender.m_213846_(Component.m_237113_("[You \u2192 " + target.m_7755_().getString() + "] " + message)
                                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));

                                            DataManager.setLastMessageRecipient(sender.m_20148_(), target.m_20148_());
                                            DataManager.setLastMessageRecipient(target.m_20148_(), sender.m_20148_());

                                            return 1;
                                        } else {
                                            sender.m_213846_(Component.m_237113_("Player not found or you can't message yourself.")
                                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF5555))));
                                            return 0;
                                        }
                                    }))));
        }
    }

    /**
     * Only the recipient's entry is updated, because the sender's entry already points at them.
     * Example: A messages B, then C messages B. B's /reply now goes to C, while A's /reply still
     * goes to B.
     */
    public static class ReplyCommand {
        public ReplyCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("reply")
                    .then(Commands.m_82129_("message", StringArgumentType.greedyString())
                            .executes(context -> {
                                ServerPlayer sender = context.getSource().m_81375_();
                                String message = StringArgumentType.getString(context, "message");
                                UUID lastRecipient = DataManager.getLastMessageRecipient(sender.m_20148_());

                                if (lastRecipient != null) {
                                    // The stored UUID may belong to a player who has left; the
                                    // online lookup then returns null and nothing is sent.
                                    ServerPlayer target = sender.m_20194_().m_6846_().m_11259_(lastRecipient);
                                    if (target != null) {
                                        target.m_213846_(Component.m_237113_("[" + sender.m_7755_().getString() + " \u2192 You] " + message)
                                                .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));
                                        sender.m_213846_(Component.m_237113_("[You \u2192 " + target.m_7755_().getString() + "] " + message)
                                                .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));

                                        DataManager.setLastMessageRecipient(target.m_20148_(), sender.m_20148_());

                                        return 1;
                                    } else {
                                        sender.m_213846_(Component.m_237113_("Player is no longer online.")
                                                .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF5555))));
                                        return 0;
                                    }
                                } else {
                                    sender.m_213846_(Component.m_237113_("No one to reply to.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF5555))));
                                    return 0;
                                }
                            })));
        }
    }

    /**
     * The target is the one who moves here, into the caller's level and coordinates with the
     * caller's facing values. Their own last location is saved first so that they can use /back.
     */
    public static class TphereCommand {
        public TphereCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("tphere")
                    .requires(source -> source.m_6761_(2)) // Requires OP level 2 or higher
                    .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                            .executes(context -> {
                                ServerPlayer admin = context.getSource().m_81375_();
                                ServerPlayer target = EntityArgument.m_91474_(context, "player");

                                if (target != null) {
                                    DataManager.setLastLocation(target, target.m_20185_(), target.m_20186_(), target.m_20189_());
                                    target.m_8999_((ServerLevel) admin.m_20193_(), admin.m_20185_(), admin.m_20186_(), admin.m_20189_(), admin.m_146908_(), admin.m_146909_());
                                    target.m_213846_(Component.m_237113_("You have been teleported to " + admin.m_7755_().getString())
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFFAA00))));
                                    admin.m_213846_(Component.m_237113_("Teleported " + target.m_7755_().getString() + " to your location.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));
                                    return 1;
                                } else {
                                    admin.m_213846_(Component.m_237113_("Player not found.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF5555))));
                                    return 0;
                                }
                            })));
        }
    }

    /**
     * cancelTpaRequest looks the request up by requester and returns the target it was addressed
     * to, or null when the caller has no stored request.
     */
    public static class TpcancelCommand {
        public TpcancelCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("tpcancel")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_81375_();
                        UUID cancelledRequest = DataManager.cancelTpaRequest(player.m_20148_());

                        if (cancelledRequest != null) {
                            ServerPlayer target = player.m_20194_().m_6846_().m_11259_(cancelledRequest);
                            // A target who is offline gets no notice, yet the request has already
                            // been removed and the caller still sees success.
                            if (target != null) {
                                target.m_213846_(Component.m_237113_(player.m_7755_().getString() + " cancelled their teleport request.")
                                        .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFFAA00))));
                            }
                            player.m_213846_(Component.m_237113_("Teleport request cancelled.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));
                            return 1;
                        } else {
                            player.m_213846_(Component.m_237113_("No pending teleport request to cancel.")
                                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF5555))));
                            return 0;
                        }
                    }));
        }
    }

    /**
     * Sends the message to each online player for whom m_11303_ holds on their profile, the sender
     * included if they qualify. The command succeeds only when at least one such player received
     * it.
     */
    public static class HelpopCommand {
        public HelpopCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(Commands.m_82127_("helpop")
                    .then(Commands.m_82129_("message", StringArgumentType.greedyString())
                            .executes(context -> {
                                ServerPlayer sender = context.getSource().m_81375_();
                                String message = StringArgumentType.getString(context, "message");
                                MinecraftServer server = sender.m_20194_();

                                Component helpMessage = Component.m_237113_("[HELP] " + sender.m_7755_().getString() + ": " + message)
                                        .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF55FF)));

                                boolean sentToAnyOp = false;
                                for (ServerPlayer player : server.m_6846_().m_11314_()) {
                                    if (server.m_6846_().m_11303_(player.m_36316_())) {
                                        player.m_213846_(helpMessage);
                                        sentToAnyOp = true;
                                    }
                                }

                                if (sentToAnyOp) {
                                    sender.m_213846_(Component.m_237113_("Your message has been sent to online operators.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FF55))));
                                    return 1;
                                } else {
                                    sender.m_213846_(Component.m_237113_("No operators are currently online.")
                                            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF5555))));
                                    return 0;
                                }
                            })));
        }
    }

    /**
     * All state is static and kept in memory. load reads the files under config/elmeria and
     * save rewrites them. Every mutator below saves at once, so nothing waits for shutdown except
     * state changed by other means.
     */
    public static class DataManager {
        /**
         * A relative File resolves against the process working directory, so these files sit under
         * whatever directory the server was started from.
         */
        private static final File CONFIG_DIR = new File("config/elmeria");
        private static final File HOME_DATA_FILE = new File(CONFIG_DIR, "homes.json");
        private static final File SPAWN_DATA_FILE = new File(CONFIG_DIR, "spawn.json");
        private static final File WARP_DATA_FILE = new File(CONFIG_DIR, "warps.json");
        private static final File TPA_REQUESTS_FILE = new File(CONFIG_DIR, "tparequests.json");
        private static final File LAST_LOCATION_FILE = new File(CONFIG_DIR, "lastlocation.json");
        private static final File AFK_STATUS_FILE = new File(CONFIG_DIR, "afkstatus.json");
        private static final File LAST_MESSAGE_RECIPIENT_FILE = new File(CONFIG_DIR, "lastmessagerecipient.json");
        private static final File RULES_FILE = new File(CONFIG_DIR, "rules.json");
        private static final File PLAYER_JOIN_STATUS_FILE = new File(CONFIG_DIR, "playerjoinstatus.json");
        private static final File DEATH_LOCATION_FILE = new File(CONFIG_DIR, "deathlocation.json");
        private static final File LOGOUT_POSITION_FILE = new File(CONFIG_DIR, "logoutposition.json");
        private static final File CONFIG_FILE = new File(CONFIG_DIR, "config.json");
        private static final File DIMENSIONS_FILE = new File(CONFIG_DIR, "dimensions.json");
        /**
         * One Gson instance with default settings serves every read and write below.
         */
        private static final Gson GSON = new Gson();

        /**
         * Per player UUID, a map from lowercase home name to {x, y, z}; each inner map is created
         * on that player's first /sethome.
         */
        private static Map<UUID, Map<String, double[]>> homes = new HashMap<>();
        /**
         * This stays null until the first /setspawn, so until then a first join leaves the player
         * at the world spawn and /spawn answers that the spawn is not set.
         */
        private static double[] spawnLocation;
        /**
         * Lowercase warp name to {x, y, z}, shared by all players.
         */
        private static Map<String, double[]> warps = new HashMap<>();
        /**
         * Keyed by target UUID with the requester as the value, so each target holds at most one
         * pending request.
         */
        private static Map<UUID, UUID> tpaRequests = new HashMap<>();
        /**
         * Creation time in milliseconds for each target's request. It is the only map here with no
         * data file, and load and save never touch it.
         */
        private static Map<UUID, Long> tpaRequestTime = new HashMap<>();
        /**
         * Where each player stood before their latest command move, logout or /back; /back uses it
         * when no death location is pending.
         */
        private static Map<UUID, double[]> lastLocation = new HashMap<>();
        /**
         * Set on death and removed when /back uses it.
         */
        private static Map<UUID, double[]> deathLocation = new HashMap<>();
        /**
         * Set on logout and removed when the next join reads it.
         */
        private static Map<UUID, double[]> logoutPosition = new HashMap<>();
        /**
         * A missing entry reads as not AFK.
         */
        private static Map<UUID, Boolean> afkStatus = new HashMap<>();
        /**
         * Defaults to true, and config.json overrides it on load when it has the key.
         */
        private static boolean backCommandEnabled = true;
        /**
         * Maps each player to the UUID their /reply goes to.
         */
        private static Map<UUID, UUID> lastMessageRecipient = new HashMap<>();
        /**
         * Only whether a key exists matters, because isFirstJoin never reads the stored value.
         */
        private static Map<UUID, Boolean> playerJoinStatus = new HashMap<>();
        /**
         * The dimension of each stored location, under "home:UUID:name", "spawn", "warp:name",
         * "last:UUID" or "death:UUID". A location with no entry is reached in the player's level.
         */
        private static Map<String, String> dimensions = new HashMap<>();
        /**
         * Checked only when a new name is added, so a player at the limit can still overwrite an
         * existing home.
         */
        private static final int MAX_HOMES_PER_PLAYER = 5;

        /**
         * Built-in rules used until rules.json is loaded. save writes this array out, so after the
         * first save the file holds these lines and becomes what load reads.
         */
        private static String[] rules = {
                "1. Be respectful.",
                "2. No griefing.",
                "3. No spamming.",
                "4. Follow admin instructions.",
                "5. No hacking or exploiting."
        };

        /**
         * Each file is optional, and an absent one leaves its field as it is. A JSON error in any
         * file stops the method there, so files later in this order keep their previous values. If
         * the directory is missing and cannot be created, the method returns with nothing changed.
         */
        public static void load() {
            try {
                if (!CONFIG_DIR.exists()) {
                    if (!CONFIG_DIR.mkdirs()) {
                        return;
                    }
                }

                if (HOME_DATA_FILE.exists()) {
                    // The TypeToken carries the full generic type, so Gson can build a map with
                    // UUID keys and double-array values instead of untyped values.
                    Type type = new TypeToken<Map<UUID, Map<String, double[]>>>() {}.getType();
                    homes = read(HOME_DATA_FILE, type);
                }
                if (SPAWN_DATA_FILE.exists()) {
                    spawnLocation = read(SPAWN_DATA_FILE, double[].class);
                }
                if (WARP_DATA_FILE.exists()) {
                    Type type = new TypeToken<Map<String, double[]>>() {}.getType();
                    warps = read(WARP_DATA_FILE, type);
                }
                if (TPA_REQUESTS_FILE.exists()) {
                    Type type = new TypeToken<Map<UUID, UUID>>() {}.getType();
                    tpaRequests = read(TPA_REQUESTS_FILE, type);
                }
                if (LAST_LOCATION_FILE.exists()) {
                    Type type = new TypeToken<Map<UUID, double[]>>() {}.getType();
                    lastLocation = read(LAST_LOCATION_FILE, type);
                }
                if (AFK_STATUS_FILE.exists()) {
                    Type type = new TypeToken<Map<UUID, Boolean>>() {}.getType();
                    afkStatus = read(AFK_STATUS_FILE, type);
                }
                if (LAST_MESSAGE_RECIPIENT_FILE.exists()) {
                    Type type = new TypeToken<Map<UUID, UUID>>() {}.getType();
                    lastMessageRecipient = read(LAST_MESSAGE_RECIPIENT_FILE, type);
                }
                if (RULES_FILE.exists()) {
                    rules = read(RULES_FILE, String[].class);
                }
                if (PLAYER_JOIN_STATUS_FILE.exists()) {
                    Type type = new TypeToken<Map<UUID, Boolean>>() {}.getType();
                    playerJoinStatus = read(PLAYER_JOIN_STATUS_FILE, type);
                }
                if (DEATH_LOCATION_FILE.exists()) {
                    Type type = new TypeToken<Map<UUID, double[]>>() {}.getType();
                    deathLocation = read(DEATH_LOCATION_FILE, type);
                }
                if (LOGOUT_POSITION_FILE.exists()) {
                    Type type = new TypeToken<Map<UUID, double[]>>() {}.getType();
                    logoutPosition = read(LOGOUT_POSITION_FILE, type);
                }
                if (DIMENSIONS_FILE.exists()) {
                    Type type = new TypeToken<Map<String, String>>() {}.getType();
                    dimensions = read(DIMENSIONS_FILE, type);
                }
                // Only backCommandEnabled is read from config.json. When the file is absent,
                // saveConfig writes it with the current value.
                if (CONFIG_FILE.exists()) {
                    Type type = new TypeToken<Map<String, Object>>() {}.getType();
                    Map<String, Object> config = read(CONFIG_FILE, type);
                    if (config != null && config.containsKey("backCommandEnabled")) {
                        // With Object as the value type, Gson turns a JSON true or false into a
                        // Boolean, which is what lets this cast succeed.
                        backCommandEnabled = (Boolean) config.get("backCommandEnabled");
                    }
                } else {
                    saveConfig();
                }
            } catch (JsonSyntaxException e) {
                System.err.println("Failed to parse JSON data: " + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * try-with-resources closes the reader even when Gson throws.
         */
        private static <T> T read(File file, Type type) throws IOException {
            try (FileReader reader = new FileReader(file)) {
                return GSON.fromJson(reader, type);
            }
        }

        /**
         * This rewrites every data file in full, so each mutator that calls it writes all thirteen
         * files. An IOException stops the sequence, and files after the failing one keep their
         * older contents.
         */
        public static void save() {
            try {
                if (!CONFIG_DIR.exists()) {
                    if (!CONFIG_DIR.mkdirs()) {
                        return;
                    }
                }

                // Each writer is closed right after its write, and the close flushes the JSON to
                // disk before the next file is opened.
                FileWriter writer = new FileWriter(HOME_DATA_FILE);
                GSON.toJson(homes, writer);
                writer.close();

                writer = new FileWriter(SPAWN_DATA_FILE);
                GSON.toJson(spawnLocation, writer);
                writer.close();

                writer = new FileWriter(WARP_DATA_FILE);
                GSON.toJson(warps, writer);
                writer.close();

                writer = new FileWriter(TPA_REQUESTS_FILE);
                GSON.toJson(tpaRequests, writer);
                writer.close();

                writer = new FileWriter(LAST_LOCATION_FILE);
                GSON.toJson(lastLocation, writer);
                writer.close();

                writer = new FileWriter(AFK_STATUS_FILE);
                GSON.toJson(afkStatus, writer);
                writer.close();

                writer = new FileWriter(LAST_MESSAGE_RECIPIENT_FILE);
                GSON.toJson(lastMessageRecipient, writer);
                writer.close();

                writer = new FileWriter(RULES_FILE);
                GSON.toJson(rules, writer);
                writer.close();

                writer = new FileWriter(PLAYER_JOIN_STATUS_FILE);
                GSON.toJson(playerJoinStatus, writer);
                writer.close();

                writer = new FileWriter(DEATH_LOCATION_FILE);
                GSON.toJson(deathLocation, writer);
                writer.close();

                writer = new FileWriter(LOGOUT_POSITION_FILE);
                GSON.toJson(logoutPosition, writer);
                writer.close();

                writer = new FileWriter(DIMENSIONS_FILE);
                GSON.toJson(dimensions, writer);
                writer.close();

                // config.json is written last, through the same helper that setBackCommandEnabled
                // uses.
                saveConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * putIfAbsent returns null only when the UUID had no entry, so the first call per player
         * returns true and every later call returns false. The mark is not saved here and reaches
         * disk with the next save, for example the one setLogoutPosition makes on logout.
         */
        public static boolean isFirstJoin(ServerPlayer player) {
            return playerJoinStatus.putIfAbsent(player.m_20148_(), true) == null;
        }

        /**
         * Stores the string form of the player's current level key under the given key; this is
         * the same string getLevel compares against. It does not save, and each caller in this
         * file saves after calling it.
         */
        public static void setDimension(String key, ServerPlayer player) {
            dimensions.put(key, player.m_20193_().m_46472_().m_135782_().toString());
        }

        /**
         * Scans the server's levels for one whose key string equals the stored entry. A key with
         * no entry gives null from the map, which matches no level, so the player's current level
         * is returned; the same fallback applies when no loaded level carries the stored string.
         */
        public static ServerLevel getLevel(ServerPlayer player, String key) {
            for (ServerLevel level : player.m_20194_().m_129785_()) {
                if (level.m_46472_().m_135782_().toString().equals(dimensions.get(key))) {
                    return level;
                }
            }
            return (ServerLevel) player.m_20193_();
        }

        public static double[] getSpawn() {
            return spawnLocation;
        }

        /**
         * Replaces the whole array instead of editing it, then rewrites every file.
         */
        public static void setSpawn(double x, double y, double z) {
            spawnLocation = new double[]{x, y, z};
            save();
        }

        /**
         * Example with MAX_HOMES_PER_PLAYER at 5: a player holding homes a to e can reset "c", but
         * "f" returns false and nothing is changed. The dimension is stored before save so that
         * both reach disk together.
         */
        public static boolean setHome(ServerPlayer player, String homeName, double x, double y, double z) {
            Map<String, double[]> playerHomes = homes.computeIfAbsent(player.m_20148_(), k -> new HashMap<>());
            if (playerHomes.size() >= MAX_HOMES_PER_PLAYER && !playerHomes.containsKey(homeName.toLowerCase())) {
                return false;
            }
            playerHomes.put(homeName.toLowerCase(), new double[]{x, y, z});
            setDimension("home:" + player.m_20148_() + ":" + homeName.toLowerCase(), player);
            save();
            return true;
        }

        /**
         * Returns null both when the player has no homes map and when the lowercased name is
         * absent.
         */
        public static double[] getHome(ServerPlayer player, String homeName) {
            Map<String, double[]> playerHomes = homes.get(player.m_20148_());
            if (playerHomes != null) {
                return playerHomes.get(homeName.toLowerCase());
            }
            return null;
        }

        /**
         * Saves only when a home was removed, and the lowercase lookup matches the keys that
         * setHome wrote.
         */
        public static boolean delHome(ServerPlayer player, String homeName) {
            Map<String, double[]> playerHomes = homes.get(player.m_20148_());
            if (playerHomes != null && playerHomes.containsKey(homeName.toLowerCase())) {
                playerHomes.remove(homeName.toLowerCase());
                save();
                return true;
            }
            return false;
        }

        /**
         * Returns the stored map itself, not a copy, so callers see later changes; the result is
         * null for a player who never set a home.
         */
        public static Map<String, double[]> listHomes(ServerPlayer player) {
            return homes.get(player.m_20148_());
        }

        public static void setWarp(String warpName, double x, double y, double z) {
            warps.put(warpName.toLowerCase(), new double[]{x, y, z});
            save();
        }

        /**
         * Lowercases the name, so callers may pass any case.
         */
        public static double[] getWarp(String warpName) {
            return warps.get(warpName.toLowerCase());
        }

        /**
         * Saves only when the lowercased name existed.
         */
        public static boolean delWarp(String warpName) {
            if (warps.containsKey(warpName.toLowerCase())) {
                warps.remove(warpName.toLowerCase());
                save();
                return true;
            }
            return false;
        }

        /**
         * Returns the live warps map, not a copy.
         */
        public static Map<String, double[]> listWarps() {
            return warps;
        }

        /**
         * put replaces any earlier request to the same target, and the timestamp is reset along
         * with it.
         */
        public static void addTpaRequest(UUID requester, UUID target) {
            tpaRequests.put(target, requester);
            tpaRequestTime.put(target, System.currentTimeMillis());
            save();
        }

        /**
         * Valid while less than 60000 ms old. A target with no time entry counts as invalid even
         * when tpaRequests still holds a requester for it.
         */
        public static boolean isTpaRequestValid(UUID target) {
            Long requestTime = tpaRequestTime.get(target);
            if (requestTime == null) return false;
            return System.currentTimeMillis() - requestTime < 60000;
        }

        /**
         * Scans the values because the map is keyed by target. Returning right after the removal
         * ends the loop before the iterator advances over the changed map. If one requester has
         * requests to several targets, only the first one met in HashMap order is cancelled.
         */
        public static UUID cancelTpaRequest(UUID requester) {
            for (Map.Entry<UUID, UUID> entry : tpaRequests.entrySet()) {
                if (entry.getValue().equals(requester)) {
                    UUID target = entry.getKey();
                    tpaRequests.remove(target);
                    tpaRequestTime.remove(target);
                    save();
                    return target;
                }
            }
            return null;
        }

        public static UUID getTpaRequest(UUID target) {
            return tpaRequests.get(target);
        }

        /**
         * Clears the request and its timestamp together, then saves.
         */
        public static void removeTpaRequest(UUID target) {
            tpaRequests.remove(target);
            tpaRequestTime.remove(target);
            save();
        }

        /**
         * Also points "last:UUID" at the current level, replacing the previous dimension. Anyone
         * who needs the old location and its level must read both before calling this, as /back
         * does.
         */
        public static void setLastLocation(ServerPlayer player, double x, double y, double z) {
            lastLocation.put(player.m_20148_(), new double[]{x, y, z});
            setDimension("last:" + player.m_20148_(), player);
            save();
        }

        public static double[] getLastLocation(ServerPlayer player) {
            return lastLocation.get(player.m_20148_());
        }

        /**
         * A missing entry counts as false, so the first toggle turns AFK on and returns true.
         */
        public static boolean toggleAfk(ServerPlayer player) {
            boolean isAfk = afkStatus.getOrDefault(player.m_20148_(), false);
            afkStatus.put(player.m_20148_(), !isAfk);
            save();
            return !isAfk;
        }

        public static boolean isAfk(ServerPlayer player) {
            return afkStatus.getOrDefault(player.m_20148_(), false);
        }

        /**
         * Overwrites the flag directly and saves; the dimension-change handler uses this to clear
         * AFK.
         */
        public static void setAfk(ServerPlayer player, boolean isAfk) {
            afkStatus.put(player.m_20148_(), isAfk);
            save();
        }

        /**
         * Maps a sender to the player their /reply goes to; /msg calls this for both directions.
         */
        public static void setLastMessageRecipient(UUID senderUUID, UUID recipientUUID) {
            lastMessageRecipient.put(senderUUID, recipientUUID);
            save();
        }

        public static UUID getLastMessageRecipient(UUID senderUUID) {
            return lastMessageRecipient.get(senderUUID);
        }

        /**
         * A later death overwrites one that has not been used yet, so /back only knows the most
         * recent death.
         */
        public static void setDeathLocation(ServerPlayer player, double x, double y, double z) {
            deathLocation.put(player.m_20148_(), new double[]{x, y, z});
            setDimension("death:" + player.m_20148_(), player);
            save();
        }

        public static double[] getDeathLocation(ServerPlayer player) {
            return deathLocation.get(player.m_20148_());
        }

        /**
         * Only the coordinates are removed; the "death:UUID" dimension entry stays until the next
         * death overwrites it.
         */
        public static void clearDeathLocation(ServerPlayer player) {
            deathLocation.remove(player.m_20148_());
            save();
        }

        /**
         * Returns the stored array itself, not a copy.
         */
        public static String[] getRules() {
            return rules;
        }

        /**
         * Replaces the rules in memory and on disk, and RulesCommand shows the new lines on its
         * next run.
         */
        public static void setRules(String[] newRules) {
            rules = newRules;
            save();
        }

        /**
         * No dimension is recorded for logout positions, which matches the level-less restore in
         * onPlayerJoin.
         */
        public static void setLogoutPosition(ServerPlayer player, double x, double y, double z) {
            logoutPosition.put(player.m_20148_(), new double[]{x, y, z});
            save();
        }

        /**
         * Reading consumes the entry: it is removed and saved, so each logout position is applied
         * at most once.
         */
        public static double[] getLogoutPosition(ServerPlayer player) {
            double[] pos = logoutPosition.get(player.m_20148_());
            if (pos != null) {
                logoutPosition.remove(player.m_20148_());
                save();
            }
            return pos;
        }

        public static boolean isBackCommandEnabled() {
            return backCommandEnabled;
        }

        /**
         * Writes only config.json. /back appears or disappears only when commands are registered
         * again.
         */
        public static void setBackCommandEnabled(boolean enabled) {
            backCommandEnabled = enabled;
            saveConfig();
        }

        /**
         * The comment_backCommand key is there for whoever edits the file by hand; load reads only
         * backCommandEnabled.
         */
        private static void saveConfig() {
            try {
                Map<String, Object> config = new HashMap<>();
                config.put("backCommandEnabled", backCommandEnabled);
                config.put("comment_backCommand", "Set to false to disable the /back command");

                FileWriter writer = new FileWriter(CONFIG_FILE);
                GSON.toJson(config, writer);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
