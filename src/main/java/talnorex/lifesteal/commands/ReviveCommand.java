/*
 * Handles /revive <player>, bringing a player back from spectator with a base max health of 6. A
 * player sender pays for it with 6 of their own points (three hearts), and the target is set to
 * survival and then killed so they respawn. The console pays nothing and skips both the spectator
 * check and the kill.
 */
package talnorex.lifesteal.commands;

import talnorex.lifesteal.Lifesteal;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReviveCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (args.length == 1) {
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                return false;
            }
            if (commandSender instanceof Player) {
                if (target.getGameMode() == GameMode.SPECTATOR) {
                    // Blocks self-revival, so a spectator can't bring themselves back.
                    if (target == commandSender) {
                        target.sendMessage(Lifesteal.prefix + "you cant revive yourself");
                        return false;
                    }
                    // Needs strictly more than 6: a sender with 6 is refused, and one with 8 drops
                    // to 2.
                    if (((Player) commandSender).getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue() > 6) {
                        ((Player) commandSender).getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(((Player) commandSender).getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue() - 6);
                        target.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(6);

                        target.setGameMode(GameMode.SURVIVAL);
                        // Setting health to 0 in survival kills the target, so they come back
                        // through a normal respawn.
                        target.setHealth(0);
                        target.sendMessage(Lifesteal.prefix + "you have been revived by " + ((Player) commandSender).getPlayer().getName());
                        commandSender.sendMessage(Lifesteal.prefix + "you have revived " + target.getName());
                        return true;
                    } else {
                        commandSender.sendMessage(Lifesteal.prefix + "you dont have enough hearts to sacrifice for the revival of " + target.getName());
                    }
                } else {
                    commandSender.sendMessage(Lifesteal.prefix + target.getName() + " isn't dead");
                }
            } else {
                // Console revivals set 6 points and survival on any online target, even one who
                // isn't a spectator.
                target.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(6);

                target.setGameMode(GameMode.SURVIVAL);
                target.sendMessage(Lifesteal.prefix + "you have been revived by console");
                commandSender.sendMessage(Lifesteal.prefix + "you have revived " + target.getName());
                return true;
            }
        }
        return false;
    }
}
