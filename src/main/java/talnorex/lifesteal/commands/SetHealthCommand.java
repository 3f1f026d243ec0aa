/*
 * Handles /setHealth <player> <hearts>, setting the online target's base max health to the heart
 * count doubled. It returns false on a wrong argument count, an unknown player or a count below 1.
 */
package talnorex.lifesteal.commands;

import talnorex.lifesteal.Lifesteal;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetHealthCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (args.length == 2) {
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                return false;
            }
            // Text that is not a whole number makes parseInt throw NumberFormatException.
            int newAmount = Integer.parseInt(args[1]);
            if (newAmount >= 1) {
            // Converts hearts to points: 5 becomes 10.
            newAmount *= 2;
                target.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(newAmount);
                if (commandSender instanceof Player) {
                    // Dividing by 2 gives hearts again (5) for the sender, while the target's
                    // message below shows the point value (10).
                    commandSender.sendMessage(Lifesteal.prefix + "you set " + target.getName() + " to " + newAmount / 2 + " hearts");
                    target.sendMessage(Lifesteal.prefix + "your health has been set to " + newAmount + " by " + ((Player) commandSender).getDisplayName());
                } else {
                    commandSender.sendMessage(Lifesteal.prefix + "you set " + target.getName() + " to " + newAmount / 2 + " hearts");
                    target.sendMessage(Lifesteal.prefix + "your health has been set to " + newAmount + " by console");
                }
                return true;
            } else {
                // Only player senders are told about a count below 1; the console gets no message,
                // and both get false.
                if (commandSender instanceof Player) {
                    commandSender.sendMessage(Lifesteal.prefix + ChatColor.RED + "an error occurred");
                }
            }
        }
        return false;
    }
}
