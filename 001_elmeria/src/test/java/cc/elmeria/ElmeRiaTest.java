/*
 * Drives ElmeRia end to end by feeding console lines to the game function and checking the lines
 * it prints back. Before each test the config/elmeria tree is deleted and a new game is started,
 * so homes, warps, spawn, rules and config from one test never reach the next. Tests that restart
 * inside themselves keep the files written so far. A line such as "Alice /home h" runs a command
 * as that player, and bare lines such as join, move, die, dim, op, leave, suggest and status act
 * on players directly. A line starting with "/" runs from the server console, and positions are
 * read back by parsing the status line.
 */
package cc.elmeria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

/** Each test starts the stand-in game with ElmeRia and types console lines, as a player would. */
class ElmeRiaTest {
    /**
     * Directory the mod keeps its JSON files in; the tests also read config.json and homes.json
     * from it and write rules.json and config.json into it.
     */
    private static final Path CONFIG = Path.of("config/elmeria");
    /**
     * Takes one console line and returns every line printed in response, each starting with its
     * receiver in brackets, such as [Alice] or [Server].
     */
    private Function<String, List<String>> game;

    @BeforeEach
    void cleanStart() throws Exception {
        // Before the very first run the tree may not exist, and then walking it is skipped.
        if (Files.exists(CONFIG)) {
            try (Stream<Path> files = Files.walk(CONFIG)) {
                // Reverse order puts each child path after its parent, so files are deleted before
                // the directory holding them, which must be empty to be deleted; a failed delete
                // only returns false and is not checked.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        // Started after the wipe, so the game finds no files and writes its defaults again;
        // dataIsWrittenAtOnceAndReadBackAtTheNextStart relies on that for config.json.
        game = Host.fresh("cc.elmeria.ElmeRia");
    }

    /**
     * Feeds the lines in order and joins all their output into one list, so an assertion on a
     * multi-line run sees every printed line in sequence.
     */
    private List<String> run(String... lines) {
        List<String> printed = new ArrayList<>();
        for (String line : lines) {
            printed.addAll(game.apply(line));
        }
        return printed;
    }

    private String position(String name) {
        // The first status line looks like "[Bob] at 5.0 70.0 5.0 in minecraft:overworld, health
        // 20.0, air 300"; the regex keeps the three coordinates, giving "5.0 70.0 5.0". If the
        // line does not match, replaceAll returns it unchanged and the assertion shows the whole
        // line.
        return run("status " + name).get(0).replaceAll(".*\\] at (\\S+ \\S+ \\S+) in.*", "$1");
    }

    /**
     * Bob's first join puts him at the spawn Alice set. A later join puts him where he last left
     * instead. After the third join and a walk to 2 64 2, /back returns him to 1 64 1, the spot
     * where he logged out.
     */
    @Test
    void joiningGoesToSpawnFirstThenBackToTheLogoutPositionOnce() {
        run("join Alice", "op Alice", "move Alice 5 70 5", "Alice /setspawn", "join Bob");
        assertEquals("5.0 70.0 5.0", position("Bob"));
        run("move Bob 30 64 30", "leave Bob", "join Bob");
        assertEquals("30.0 64.0 30.0", position("Bob"));
        run("move Bob 1 64 1", "leave Bob");
        run("join Bob", "move Bob 2 64 2", "Bob /back");
        assertEquals("1.0 64.0 1.0", position("Bob"));
    }

    @Test
    void changingDimensionWhileAfkEndsAfk() {
        run("join Alice");
        assertTrue(run("Alice /afk").contains("[Alice] You are now AFK."));
        assertEquals(List.of("[Alice] You are no longer AFK."), run("dim Alice minecraft:the_nether"));
        // AFK already ended on the first change, so the second change prints nothing.
        assertEquals(List.of(), run("dim Alice minecraft:overworld"));
    }

    /**
     * With no spawn set, death respawns at 0 64 0. The first /back goes to the death spot and
     * names it. Each later /back swaps between the last two locations: 0 64 0, then 40 60 40, and
     * so on.
     */
    @Test
    void backAfterDyingGoesToTheDeathSpotOnceThenAlternates() {
        run("join Alice", "move Alice 40 60 40", "die Alice");
        assertEquals("0.0 64.0 0.0", position("Alice"));
        assertTrue(run("Alice /back").contains("[Alice] Teleported back to your death location."));
        assertEquals("40.0 60.0 40.0", position("Alice"));
        assertTrue(run("Alice /back").contains("[Alice] Teleported back to your last location."));
        assertEquals("0.0 64.0 0.0", position("Alice"));
        run("Alice /back");
        assertEquals("40.0 60.0 40.0", position("Alice"));
    }

    /**
     * Home, warp and spawn are all set at 3 70 3 in the nether and used from the overworld. Each
     * must land in the nether at those exact coordinates, and /back must return to the overworld.
     * The last step checks that a death location also keeps its dimension.
     */
    @Test
    void homeWarpSpawnAndBackLeadToTheDimensionTheyWereSetIn() {
        run("join Alice", "op Alice", "dim Alice minecraft:the_nether", "move Alice 3 70 3");
        run("Alice /sethome h", "Alice /setwarp w", "Alice /setspawn", "dim Alice minecraft:overworld");
        for (String command : List.of("/home h", "/warp w", "/spawn")) {
            run("Alice " + command);
            assertTrue(run("status Alice").get(0).endsWith("at 3.0 70.0 3.0 in minecraft:the_nether, health 20.0, air 300"), command);
            run("Alice /back");
            assertTrue(run("status Alice").get(0).contains("in minecraft:overworld"), command);
        }
        run("dim Alice minecraft:the_nether", "die Alice", "Alice /back");
        assertTrue(run("status Alice").get(0).contains("in minecraft:the_nether"));
    }

    @Test
    void backWithNothingStoredSaysSo() {
        run("join Alice");
        assertEquals(List.of("[Alice] No previous location found."), run("Alice /back"));
    }

    /**
     * Covers the error replies for self and unknown targets, then accept, deny and cancel. After
     * accepting, the requester Bob stands at the target's position. Cancelling tells the target
     * first and then the requester. If the requester logs out, a later accept reports that they
     * are gone.
     */
    @Test
    void teleportRequestsAreAcceptedDeniedAndCancelled() {
        run("join Alice", "join Bob", "move Alice 7 80 7");
        assertEquals(List.of("[Bob] Player not found or you can't teleport to yourself."), run("Bob /tpa Bob"));
        // The wording differs from the self case because an unknown name is rejected while the
        // player argument is parsed, before the command's own check.
        assertEquals(List.of("[Bob] No player was found"), run("Bob /tpa Carol"));
        assertTrue(run("Bob /tpa Alice").contains("[Alice] Bob wants to teleport to you. Type /tpaccept to accept or /tpdeny to deny. (Expires in 60s)"));
        assertTrue(run("Alice /tpaccept").contains("[Bob] Teleport request accepted."));
        assertEquals("7.0 80.0 7.0", position("Bob"));
        assertEquals(List.of("[Alice] No pending teleport requests."), run("Alice /tpaccept"));
        run("Bob /tpa Alice");
        assertTrue(run("Alice /tpdeny").contains("[Bob] Teleport request denied."));
        run("Bob /tpa Alice");
        assertEquals(List.of("[Alice] Bob cancelled their teleport request.", "[Bob] Teleport request cancelled."), run("Bob /tpcancel"));
        assertEquals(List.of("[Bob] No pending teleport request to cancel."), run("Bob /tpcancel"));
        run("Bob /tpa Alice", "leave Bob");
        assertEquals(List.of("[Alice] Requester is no longer online."), run("Alice /tpaccept"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void aTeleportRequestExpiresAtSixtySeconds() throws Exception {
        run("join Alice", "join Bob", "Bob /tpa Alice");
        // Loaded through the game object's class loader, so the static map reached is the one the
        // running game fills.
        Class<?> data = game.getClass().getClassLoader().loadClass("cc.elmeria.ElmeRia$DataManager");
        var stamps = data.getDeclaredField("tpaRequestTime");
        stamps.setAccessible(true);
        Map<UUID, Long> times = (Map<UUID, Long>) stamps.get(null);
        // Only Bob's request is pending, so the map's single key is the one to change.
        UUID alice = times.keySet().iterator().next();
        // Backdating the stored time by exactly 60,000 ms makes the request count as expired.
        times.put(alice, System.currentTimeMillis() - 60_000);
        assertEquals(List.of("[Alice] No pending teleport requests."), run("Alice /tpaccept"));
        // Re-stamped at 58 seconds of age, the request is accepted. The 2-second gap leaves room
        // for the time the run itself takes.
        times.put(alice, System.currentTimeMillis() - 58_000);
        assertTrue(run("Alice /tpaccept").contains("[Bob] Teleport request accepted."));
    }

    @Test
    void tphereIsForOperators() {
        run("join Alice", "join Bob", "move Alice 3 90 3");
        // A non-operator gets the game's generic unknown-command reply, as if /tphere did not
        // exist for them.
        assertEquals(List.of("[Alice] Unknown or incomplete command, see below for error"), run("Alice /tphere Bob"));
        run("op Alice");
        assertTrue(run("Alice /tphere Bob").contains("[Bob] You have been teleported to Alice"));
        assertEquals("3.0 90.0 3.0", position("Bob"));
    }

    /**
     * Names are stored in lower case: "Base" is saved as base, and "BASE" finds it. Suggestions
     * list both homes in the order shown. The listing may come in either order, so the regex
     * accepts both.
     */
    @Test
    void homesAreSetUsedListedSuggestedAndDeleted() {
        run("join Alice", "move Alice 10 70 -5");
        assertEquals(List.of("[Alice] Home 'base' set."), run("Alice /sethome Base"));
        run("move Alice 0 64 0", "Alice /sethome mine");
        assertEquals(List.of("[Alice] suggestions: base, mine"), run("suggest Alice /home "));
        assertEquals(List.of("[Alice] suggestions: base, mine"), run("suggest Alice /delhome "));
        assertEquals(List.of("[Alice] Teleported to home: base"), run("Alice /home BASE"));
        assertEquals("10.0 70.0 -5.0", position("Alice"));
        assertTrue(run("Alice /listhomes").get(0).matches("\\[Alice\\] Your homes: (base, mine|mine, base)"));
        assertEquals(List.of("[Alice] Home base deleted."), run("Alice /delhome base"));
        assertEquals(List.of("[Alice] Home base not set."), run("Alice /home base"));
        assertEquals(List.of("[Alice] Home base not found."), run("Alice /delhome base"));
        run("Alice /delhome mine");
        assertEquals(List.of("[Alice] You have no homes set."), run("Alice /listhomes"));
    }

    @Test
    void homesAreCappedAtFiveButOneCanBeMovedAtTheCap() {
        run("join Alice");
        for (int i = 1; i <= 5; i++) {
            run("Alice /sethome h" + i);
        }
        // A sixth distinct name is refused at the cap of five.
        assertEquals(List.of("[Alice] You have reached the maximum of 5 homes."), run("Alice /sethome h6"));
        run("move Alice 9 9 9");
        // Setting a name that already exists is allowed at the cap and moves that home; the next
        // steps check the new coordinates.
        assertEquals(List.of("[Alice] Home 'h3' set."), run("Alice /sethome h3"));
        run("move Alice 0 0 0", "Alice /home h3");
        assertEquals("9.0 9.0 9.0", position("Alice"));
    }

    @Test
    void spawnAndSetspawn() {
        run("join Alice", "join Bob", "move Alice 12 65 12");
        // Before any /setspawn, a joining player starts at 0 64 0.
        assertEquals("0.0 64.0 0.0", position("Bob"));
        assertEquals(List.of("[Bob] Spawn location not set."), run("Bob /spawn"));
        assertEquals(List.of("[Alice] Unknown or incomplete command, see below for error"), run("Alice /setspawn"));
        run("op Alice");
        assertEquals(List.of("[Alice] Spawn location set."), run("Alice /setspawn"));
        assertEquals(List.of("[Bob] Teleported to spawn."), run("Bob /spawn"));
        assertEquals("12.0 65.0 12.0", position("Bob"));
        // A line with no player name runs from the server console, where /spawn needs a player.
        assertEquals(List.of("[Server] A player is required to run this command here"), run("/spawn"));
    }

    /**
     * Everyone can use and list warps, but only operators can set or delete them. "Shop" is stored
     * in lower case.
     */
    @Test
    void warpsAreForEveryoneAndManagedByOperators() {
        run("join Alice", "join Bob", "op Alice", "move Alice 50 70 50");
        assertEquals(List.of("[Bob] Unknown or incomplete command, see below for error"), run("Bob /setwarp shop"));
        assertEquals(List.of("[Bob] No warps set."), run("Bob /listwarps"));
        assertEquals(List.of("[Alice] Warp shop set."), run("Alice /setwarp Shop"));
        assertEquals(List.of("[Bob] suggestions: shop"), run("suggest Bob /warp "));
        assertEquals(List.of("[Alice] suggestions: shop"), run("suggest Alice /delwarp "));
        assertEquals(List.of("[Bob] Teleported to warp 'shop'."), run("Bob /warp shop"));
        assertEquals("50.0 70.0 50.0", position("Bob"));
        assertEquals(List.of("[Bob] Available warps: shop"), run("Bob /listwarps"));
        assertEquals(List.of("[Alice] Warp shop deleted."), run("Alice /delwarp shop"));
        assertEquals(List.of("[Bob] Warp shop not found."), run("Bob /warp shop"));
    }

    @Test
    void afkIsToldToEveryone() {
        run("join Alice", "join Bob");
        // The toggling player gets a personal line and also the broadcast, so Alice sees two lines
        // and Bob one.
        assertEquals(List.of("[Alice] You are now AFK.", "[Alice] Alice is now AFK.", "[Bob] Alice is now AFK."), run("Alice /afk"));
        assertTrue(run("Alice /afk").contains("[Bob] Alice is no longer AFK."));
    }

    @Test
    void rulesComeFromRulesJsonWhenItExists() throws Exception {
        run("join Alice");
        // Without rules.json the built-in rules print six lines in all, header included.
        assertEquals(6, run("Alice /rules").size());
        // The file goes into the directory the first start created. The game is then restarted
        // without cleanStart, so the file survives for the new game to read.
        Files.writeString(CONFIG.resolve("rules.json"), "[\"Only this.\"]");
        game = Host.fresh("cc.elmeria.ElmeRia");
        run("join Alice");
        assertEquals(List.of("[Alice] Server Rules:", "[Alice] Only this."), run("Alice /rules"));
    }

    @Test
    void messagesAndReplies() {
        run("join Alice", "join Bob");
        assertEquals(List.of("[Alice] No one to reply to."), run("Alice /reply hi"));
        // The receiver's line comes first, then the sender's copy. The message also makes Alice
        // the one Bob's /reply goes to.
        assertEquals(List.of("[Bob] [Alice \u2192 You] hello there", "[Alice] [You \u2192 Bob] hello there"), run("Alice /msg Bob hello there"));
        assertEquals(List.of("[Alice] [Bob \u2192 You] hi", "[Bob] [You \u2192 Alice] hi"), run("Bob /reply hi"));
        assertEquals(List.of("[Alice] Player not found or you can't message yourself."), run("Alice /msg Alice hi"));
        run("leave Bob");
        assertEquals(List.of("[Alice] Player is no longer online."), run("Alice /reply hi"));
    }

    @Test
    void helpopGoesToOnlineOperators() {
        run("join Alice", "join Bob");
        // Operators only receive /helpop once they are online and opped; with none, the sender is
        // told so.
        assertEquals(List.of("[Bob] No operators are currently online."), run("Bob /helpop help"));
        run("op Alice");
        assertEquals(List.of("[Alice] [HELP] Bob: help me please", "[Bob] Your message has been sent to online operators."), run("Bob /helpop help me please"));
    }

    @Test
    void dataIsWrittenAtOnceAndReadBackAtTheNextStart() throws Exception {
        // The first start has already written config.json with /back enabled.
        assertTrue(Files.readString(CONFIG.resolve("config.json")).contains("\"backCommandEnabled\":true"));
        run("join Alice", "op Alice", "move Alice 4 64 4", "Alice /sethome base", "Alice /setwarp hub");
        // homes.json is written as soon as the home is set, before any stop.
        assertTrue(Files.readString(CONFIG.resolve("homes.json")).contains("base"));
        run("stop");
        game = Host.fresh("cc.elmeria.ElmeRia");
        run("join Alice");
        assertEquals("4.0 64.0 4.0", position("Alice"), "a known player goes back to where the stop logged them out");
        assertEquals(List.of("[Alice] Teleported to home: base"), run("Alice /home base"));
        assertEquals(List.of("[Alice] Available warps: hub"), run("Alice /listwarps"));
    }

    @Test
    void backCanBeTurnedOffInConfig() throws Exception {
        // Overwrites the default config before restarting, so the new game reads /back as
        // disabled.
        Files.writeString(CONFIG.resolve("config.json"), "{\"backCommandEnabled\": false}");
        game = Host.fresh("cc.elmeria.ElmeRia");
        run("join Alice");
        // With /back disabled the command is not registered at all, while other commands such as
        // /spawn still answer.
        assertEquals(List.of("[Alice] Unknown or incomplete command, see below for error"), run("Alice /back"));
        assertFalse(run("Alice /spawn").isEmpty());
    }
}
