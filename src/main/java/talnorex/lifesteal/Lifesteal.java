/*
 * Runs the lifesteal plugin: on enable it registers the craftable heart item, binds six commands
 * to their executors, registers itself as an event listener and prepares the data folder and
 * config. Player kills move one heart (two max-health points) from victim to killer, and a victim
 * left with one heart is moved to spectator instead. Using a heart item adds one heart and uses up
 * one item. A heart is recognised by its red "Heart" name plus the hidden-enchant flag, so the
 * recipe, debug and withdraw commands must build it with that same meta.
 */
package talnorex.lifesteal;

import talnorex.lifesteal.commands.AddHealthCommand;
import talnorex.lifesteal.commands.ReviveCommand;
import talnorex.lifesteal.commands.SetHealthCommand;
import talnorex.lifesteal.commands.debugHeartCommand;
import talnorex.lifesteal.commands.eliminateCommand;
import talnorex.lifesteal.commands.withdrawCommand;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.attribute.Attribute;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Lifesteal extends JavaPlugin implements Listener {

    /**
     * Gray-bracketed red tag followed by white text, put in front of every message the plugin and
     * its commands send.
     */
    public static String prefix = ChatColor.GRAY + "[" + ChatColor.RED + "lifesteal" + ChatColor.GRAY + "] " + ChatColor.WHITE;

    @Override
    public void onEnable() {
        registerRecipes();
        // getCommand returns null for a name the plugin's description file does not declare, so
        // each name here must match one declared there.
        getCommand("debug_heart").setExecutor(new debugHeartCommand());
        getCommand("withdraw").setExecutor(new withdrawCommand());
        getCommand("setHealth").setExecutor(new SetHealthCommand());
        getCommand("addHealth").setExecutor(new AddHealthCommand());
        getCommand("eliminate").setExecutor(new eliminateCommand());
        getCommand("revive").setExecutor(new ReviveCommand());

        // Registers this class's @EventHandler methods, onKill and onInteract.
        Bukkit.getPluginManager().registerEvents(this, this);

        File file = getDataFolder();
        // mkdir is only tried when the folder is missing; if it fails, the console and every
        // online operator are warned and config setup is skipped.
        if (!file.exists() && !file.mkdir()) {
            System.out.println(prefix + "failed to create data folder");
            for (OfflinePlayer player : Bukkit.getOperators()) {
                if (player.isOnline()) {
                    player.getPlayer().sendMessage(prefix + ChatColor.RED + "Warning data folder failed to create");
                }
            }
        } else {
            // Runs only when the data folder exists, calling setup, copyDefaults and save in that
            // order.
            CustomConfig.setup();
            CustomConfig.get().options().copyDefaults(true);
            CustomConfig.save();
        }
        System.out.println(prefix + "lifesteal has started");
    }

    private void registerRecipes() {
        ItemStack heart = new ItemStack(Material.FIREWORK_STAR);
        ItemMeta heartmeta = heart.getItemMeta();
        heartmeta.setDisplayName(ChatColor.RED + "Heart");
        // The enchantment gives the star its glint while HIDE_ENCHANTS hides the enchantment line;
        // onInteract checks for that flag.
        heartmeta.addEnchant(Enchantment.DURABILITY, 1, false);
        heartmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        heart.setItemMeta(heartmeta);

        NamespacedKey heart_key = new NamespacedKey(this, "heart");
        ShapedRecipe heart_recipe = new ShapedRecipe(heart_key, heart);

        // Cooked beef in the corners, diamond blocks on the edges and a totem of undying in the
        // centre.
        heart_recipe.shape("SDS","DND","SDS");
        heart_recipe.setIngredient('S', Material.COOKED_BEEF);
        heart_recipe.setIngredient('D', Material.DIAMOND_BLOCK);
        heart_recipe.setIngredient('N', Material.TOTEM_OF_UNDYING);

        Bukkit.addRecipe(heart_recipe);
    }

    @EventHandler
    public void onKill(PlayerDeathEvent e) {
        // Only deaths with a player killer count; other deaths change no health.
        if (e.getEntity().getKiller() == null) {
            return;
        }

            // Matches only a base max health of exactly 2: at 2 the victim becomes a spectator and
            // keeps 2, while at 20 the victim drops to 18.
            if ((e.getEntity().getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue() - 2) == 0) {
                e.getEntity().setGameMode(GameMode.SPECTATOR);
            } else {
                // Players with lifesteal.ignore lose no health, but their killer still gains
                // below.
                if (!e.getEntity().getPlayer().hasPermission("lifesteal.ignore")) {
                    e.getEntity().getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(e.getEntity().getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue() - 2);
                }
            }
        // The killer gains 2 points in every case that passes the null check, whether or not the
        // victim lost any.
        e.getEntity().getKiller().getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(e.getEntity().getKiller().getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue() + 2);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        if (e.getItem() != null) {
            ItemStack item = e.getItem();
            ItemMeta itemMeta = item.getItemMeta();
            // A plain firework star fails this test, since it needs both the exact red name and
            // the flag.
            if (itemMeta != null && itemMeta.getDisplayName().equals(ChatColor.RED + "Heart") && itemMeta.hasItemFlag(ItemFlag.HIDE_ENCHANTS)) {
                Player player = e.getPlayer();
                player.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue() + 2);
                e.getItem().setAmount(e.getItem().getAmount() - 1);
            }
        }
    }
}
