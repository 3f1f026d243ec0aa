/*
 * Handles /withdraw <hearts>, turning a player's own hearts into heart items. Each heart takes 2
 * points off base max health and adds one item. Amounts below 1, or any amount that would leave no
 * health, are refused with a message, and console senders are turned away.
 */
package talnorex.lifesteal.commands;

import talnorex.lifesteal.Lifesteal;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class withdrawCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (args.length == 0) {
            commandSender.sendMessage(Lifesteal.prefix + "specify amount");
            return false;
        }

        // Text that is not a whole number makes parseInt throw NumberFormatException.
        int amount = Integer.parseInt(args[0]);
        assert amount != 0;

        if (commandSender instanceof Player) {
            Player sender = ((Player) commandSender).getPlayer();

            int currentAmount = (int) sender.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue();
            // The amount is widened to long before doubling so a huge count can't wrap around;
            // base 20 with 3 gives 14.
            long newAmount = currentAmount - (long) amount * 2;
            // Base 20 with 10 gives 0 and is refused, so at least 2 points always remain.
            if (amount < 1 || newAmount <= 0) {
                sender.sendMessage(Lifesteal.prefix + "failed to withdraw");
                return false;
            } else {
                // A player needs at least 4 points here, so someone on their last heart can't
                // withdraw.
                if (sender.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue() >= 4) {
                    // The item is built once and the same stack is added on every pass of the
                    // loop.
                    ItemStack heart = new ItemStack(Material.FIREWORK_STAR);
                    ItemMeta heartmeta = heart.getItemMeta();
                    heartmeta.setDisplayName(ChatColor.RED + "Heart");
                    heartmeta.addEnchant(Enchantment.DURABILITY, 1, false);
                    heartmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    heart.setItemMeta(heartmeta);

                    // One pass per heart: with 3, base drops 20 → 18 → 16 → 14 and three items are
                    // given.
                    for (int i = 1; i <= amount; i++) {
                        sender.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(sender.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue() - 2);
                        sender.getInventory().addItem(heart);
                    }
                    sender.sendMessage(Lifesteal.prefix + "withdrew " + amount + " hearts");
                    return true;
                } else {
                    sender.sendMessage(Lifesteal.prefix + "failed to withdraw");
                }

            }



        } else {
            // Only players have health and an inventory to withdraw from.
            commandSender.sendMessage(Lifesteal.prefix + "must be a player");
        }

        return false;
    }
}
