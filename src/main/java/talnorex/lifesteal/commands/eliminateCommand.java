/*
 * Handles /eliminate <player>: it kills the online target, sets their base max health to 2 and
 * moves them to spectator. That is the same state onKill leaves a last-heart victim in and the
 * state a player-run /revive looks for.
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

public class eliminateCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // With no player named, it sends a hint and returns false; two or more arguments return
        // false with no message.
        if (args.length == 0) {
            commandSender.sendMessage(Lifesteal.prefix + "specify a player");
        } else if (args.length == 1) {
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                return false;
            }

            // Kills first, then lowers max health to 2.
            target.setHealth(0);
            target.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(2);

            // Spectator mode is the state that /revive lets a player reverse.
            target.setGameMode(GameMode.SPECTATOR);

            if (commandSender instanceof Player) {
                target.sendMessage(Lifesteal.prefix + "you have been eliminated by " + ((Player) commandSender).getDisplayName());
                commandSender.sendMessage(Lifesteal.prefix + "you have eliminated " + target.getName());
            } else {
                target.sendMessage(Lifesteal.prefix + "you have been eliminated by console");
                commandSender.sendMessage(Lifesteal.prefix + "you have eliminated " + target.getName());
            }

            return true;
        }
        return false;
    }
}
