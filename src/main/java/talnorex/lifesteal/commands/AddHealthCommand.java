/*
 * Handles /addHealth <player> <hearts>: it turns hearts into health points by doubling them, adds
 * that to the online target's base max health and tells both sides. It returns false on a wrong
 * argument count, an unknown player or a total below 1; negative counts take hearts away.
 */
package talnorex.lifesteal.commands;

import talnorex.lifesteal.Lifesteal;

import org.bukkit.Bukkit;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AddHealthCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (args.length == 2) {
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                return false;
            }
            // Example: base 20 with "-3" gives -6 + 20 = 14; text that is not a whole number makes
            // parseInt throw NumberFormatException.
            int newAmount = (int) (Integer.parseInt(args[1])*2 + target.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue());
            // With base 4 and "-2" the total is 0, so nothing changes and false is returned.
            if (newAmount < 1) {
                return false;
            } else {
                target.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(newAmount);

                // The target's message names a player sender by display name, otherwise "console".
                if (commandSender instanceof Player) {
                    commandSender.sendMessage(Lifesteal.prefix + "you added " + args[1] + " hearts to " + args[0]);
                    target.sendMessage(Lifesteal.prefix + ((Player) commandSender).getDisplayName() + " has added " + args[1] + " hearts to you");
                } else {
                    commandSender.sendMessage(Lifesteal.prefix + "you added " + args[1] + " hearts to " + args[0]);
                    target.sendMessage(Lifesteal.prefix + "console has added " + args[1] + " hearts to you");
                }
                return true;
            }
        }
        return false;
    }
}
