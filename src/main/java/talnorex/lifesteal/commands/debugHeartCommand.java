/*
 * Handles /debug_heart, giving a player sender one heart item built with the same name,
 * enchantment and hidden-enchant flag as the crafted heart, so onInteract accepts it. Console
 * senders are told to be a player and get false.
 */
package talnorex.lifesteal.commands;

import talnorex.lifesteal.Lifesteal;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class debugHeartCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player) {
            // getPlayer on a Player returns that player, so sender is the one who ran the command.
            Player sender = ((Player) commandSender).getPlayer();

            ItemStack heart = new ItemStack(Material.FIREWORK_STAR);
            ItemMeta heartmeta = heart.getItemMeta();
            heartmeta.setDisplayName(ChatColor.RED + "Heart");
            heartmeta.addEnchant(Enchantment.DURABILITY, 1, false);
            heartmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            heart.setItemMeta(heartmeta);
            sender.getInventory().addItem(heart);
            sender.sendMessage(Lifesteal.prefix + "one heart given");
            return true;
        } else {
            commandSender.sendMessage(Lifesteal.prefix + "must be a player");
        }

        return false;
    }
}
