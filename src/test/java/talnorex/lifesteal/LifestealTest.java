/*
 * Drives the Lifesteal plug-in with console lines on the in-memory Server and checks what it
 * prints or how players end up. Before each test, output is captured in a buffer, a new Server
 * becomes the one Bukkit reads, Alice, Bob and the operator Admin join, and the plug-in loads with
 * the temporary folder as server root. Checks read either the captured text or a player's listing
 * of max health, game mode and inventory.
 */
package talnorex.lifesteal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static talnorex.lifesteal.Lifesteal.prefix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LifestealTest {
    /**
     * A heart stack as ItemStack prints it after its amount: type, quoted red display name,
     * enchantment map and flag set.
     */
    private static final String HEART = "FIREWORK_STAR \"" + ChatColor.RED + "Heart\" {DURABILITY=1} [HIDE_ENCHANTS]";
    /**
     * Nine grid cells row by row, as the craft line takes them.
     */
    private static final String RECIPE = "COOKED_BEEF DIAMOND_BLOCK COOKED_BEEF DIAMOND_BLOCK TOTEM_OF_UNDYING DIAMOND_BLOCK COOKED_BEEF DIAMOND_BLOCK COOKED_BEEF";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;
    @TempDir
    File folder;

    @BeforeEach
    void start() throws Exception {
        System.setOut(new PrintStream(out, true));
        server = new Server();
        // Players join before the plug-in loads, so warnings sent to online operators while it
        // enables reach Admin, the only op.
        run("join Alice", "join Bob", "join Admin op");
        new File(folder, "plugins").mkdir();
        JavaPlugin.load(folder);
    }

    /** Runs console lines; gives what they printed. */
    private String run(String... lines) {
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString();
    }

    /** Checks a player's line in the console's listing. */
    private void assertListed(String listing) {
        // The name before the colon finds the player, and the whole line must match, with health
        // printed as a double.
        assertEquals(listing, Bukkit.getPlayer(listing.split(":")[0]).toString());
    }

    @Test
    void enablesAndStartsAgainWithItsDataFolder() throws Exception {
        assertTrue(new File(folder, "plugins/lifesteal/config.yml").exists());
        server = new Server();
        out.reset();
        JavaPlugin.load(folder);
        assertEquals(prefix + "lifesteal has started", out.toString().trim());
    }

    @Test
    void warnsOnlineOpsWhenTheDataFolderCannotBeMade() throws Exception {
        out.reset();
        // This folder has no plugins folder, so the data folder can't be made; the failure is
        // printed, Admin is warned, and enabling still finishes.
        JavaPlugin.load(new File(folder, "missing"));
        assertEquals(prefix + "failed to create data folder\n[to Admin] " + prefix + ChatColor.RED + "Warning data folder failed to create\n"
                + prefix + "lifesteal has started\n", out.toString());
    }

    @Test
    void craftsAHeartFromItsRecipeOnly() {
        // Bob's grid has AIR in the centre, so no recipe matches and he gets nothing.
        run("craft Alice " + RECIPE, "craft Bob " + RECIPE.replace("TOTEM_OF_UNDYING", "AIR"));
        assertListed("Alice: max health 20.0, SURVIVAL, [1 " + HEART + "]");
        assertListed("Bob: max health 20.0, SURVIVAL, []");
    }

    @Test
    void debugHeartGivesAPlayerOneHeart() {
        assertTrue(run("console /debug_heart").contains("must be a player"));
        run("Alice /debug_heart");
        assertListed("Alice: max health 20.0, SURVIVAL, [1 " + HEART + "]");
    }

    @Test
    void withdrawTurnsHeartsIntoItems() {
        // Each heart is 2 health points: withdrawing 2 takes 20 down to 16 and gives one stack of
        // 2 hearts.
        run("Alice /withdraw 2");
        assertListed("Alice: max health 16.0, SURVIVAL, [2 " + HEART + "]");
    }

    @Test
    void withdrawRefusesWhatItCannotTake() {
        assertTrue(run("Bob /withdraw").contains("specify amount"));
        assertTrue(run("Bob /withdraw 0").contains("failed to withdraw"));
        assertTrue(run("Bob /withdraw 10").contains("failed to withdraw"));
        assertTrue(run("console /withdraw 1").contains("must be a player"));
        assertListed("Bob: max health 20.0, SURVIVAL, []");
    }

    @Test
    void setHealthSetsHeartsAboveZero() {
        // Lower-case bob still finds Bob; 5 hearts become max health 10.0.
        String told = run("console /setHealth bob 5");
        assertTrue(told.contains("[to console] " + prefix + "you set Bob to 5 hearts") && told.contains("[to Bob]"));
        assertTrue(run("Alice /setHealth Bob 0").contains("an error occurred"));
        assertEquals("", run("console /setHealth nobody 1"));
        assertListed("Bob: max health 10.0, SURVIVAL, []");
    }

    @Test
    void addHealthAddsOrTakesAwayAboveZero() {
        // Trace: 20 plus 3 hearts is 26, Alice's minus 5 gives 16, and minus 8 would reach 0, so
        // it is refused, leaving 16.
        run("console /addHealth Bob 3", "Alice /addHealth Bob -5", "console /addHealth Bob -8");
        assertEquals("", run("console /addHealth nobody 1"));
        assertListed("Bob: max health 16.0, SURVIVAL, []");
    }

    @Test
    void eliminateLeavesASpectatorOnOneHeart() {
        assertTrue(run("console /eliminate").contains("specify a player"));
        assertEquals("", run("console /eliminate nobody"));
        String told = run("Alice /eliminate Bob");
        assertTrue(told.contains("[to Bob] " + prefix + "you have been eliminated by Alice") && told.contains("[to Alice]"));
        assertListed("Bob: max health 2.0, SPECTATOR, []");
    }

    @Test
    void reviveTradesSixHealthForASpectator() {
        run("console /eliminate Bob", "Alice /revive Bob");
        // Alice pays 6 health, 20 down to 14, and Bob comes back in survival at 6.0.
        assertListed("Alice: max health 14.0, SURVIVAL, []");
        assertListed("Bob: max health 6.0, SURVIVAL, []");
    }

    @Test
    void reviveRefusesSelfTheLivingAndTheWeakButNotTheConsole() {
        assertTrue(run("Alice /revive Bob").contains("Bob isn't dead"));
        assertEquals("", run("Alice /revive nobody", "console /revive nobody"));
        assertTrue(run("console /eliminate Alice", "Alice /revive Alice").contains("you cant revive yourself"));
        // Alice, eliminated just before, has 2 health, short of the 6 a revive costs.
        assertTrue(run("console /eliminate Bob", "Alice /revive Bob").contains("you dont have enough hearts"));
        assertListed("Bob: max health 2.0, SPECTATOR, []");
        // The console revives without paying, so Alice stays at 2.0.
        run("console /revive Bob");
        assertListed("Alice: max health 2.0, SPECTATOR, []");
        assertListed("Bob: max health 6.0, SURVIVAL, []");
    }

    @Test
    void aKillMovesAHeartToTheKiller() {
        // The killer's name comes first; one heart, 2 points, moves from Bob to Alice.
        run("kill Alice Bob");
        assertListed("Alice: max health 22.0, SURVIVAL, []");
        assertListed("Bob: max health 18.0, SURVIVAL, []");
    }

    @Test
    void aKillSparesOpsAndEndsALastHeartButADeathAloneChangesNothing() {
        // Admin, an op, keeps 20, yet Alice still gains from that kill; Bob's plain death changes
        // nothing; killing Bob on one heart gives Alice another, so 20 + 2 + 2 = 24.
        run("kill Alice Admin", "die Bob", "console /setHealth Bob 1", "kill Alice Bob");
        assertListed("Admin: max health 20.0, SURVIVAL, []");
        assertListed("Alice: max health 24.0, SURVIVAL, []");
        assertListed("Bob: max health 2.0, SPECTATOR, []");
    }

    @Test
    void usingAHeartEatsItForAHeartAndAnythingElseChangesNothing() {
        Bukkit.getPlayer("Bob").getInventory().addItem(new ItemStack(Material.COOKED_BEEF));
        // Alice holds a stack of 2 hearts and uses one; Admin's empty inventory sends a null item.
        run("Alice /debug_heart", "Alice /debug_heart", "use Alice", "use Bob", "use Admin");
        assertListed("Alice: max health 22.0, SURVIVAL, [1 " + HEART + "]");
        assertListed("Bob: max health 20.0, SURVIVAL, [1 COOKED_BEEF \"\" {} []]");
    }
}
