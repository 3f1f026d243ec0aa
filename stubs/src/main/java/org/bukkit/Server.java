// Stand-in for the Minecraft server that runs the Bukkit API: it loads the plug-in and reads console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    final List<ShapedRecipe> recipes = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final CommandSender console = new CommandSender("console");

    public Server() {
        Bukkit.server = this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Handlers run in registration order with no priorities, and one that throws ends the loop
     * with InvocationTargetException, where Bukkit logs the failure and goes on to the next
     * handler.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            // getMethods finds only public handlers, where Bukkit also registers the listener
            // class's own non-public ones.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    /** Runs one console line, in the syntax that the README shows. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "join" -> players.put(words[1].toLowerCase(), new Player(words[1], words.length > 2 && words[2].equals("op")));
                case "kill" -> die(player(words[2]), player(words[1]));
                case "die" -> die(player(words[1]), null);
                case "use" -> {
                    Player player = player(words[1]);
                    List<ItemStack> items = player.getInventory().getContents();
                    callEvent(new PlayerInteractEvent(player, items.isEmpty() ? null : items.get(0)));
                }
                case "craft" -> {
                    Material[] grid = Arrays.stream(words, 2, 11).map(Material::valueOf).toArray(Material[]::new);
                    for (ShapedRecipe recipe : recipes) {
                        if (recipe.matches(grid)) {
                            player(words[1]).getInventory().addItem(recipe.getResult());
                            break;
                        }
                    }
                }
                case "list" -> players.values().forEach(System.out::println);
                default -> {
                    CommandSender sender = words[0].equals("console") ? console : player(words[0]);
                    String label = words[1].substring(1);
                    Command command = JavaPlugin.getPlugin(JavaPlugin.class).getCommand(label);
                    if (command == null) {
                        sender.sendMessage("Unknown command /" + label);
                    } else {
                        command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("error in \"" + line + "\": " + e);
        }
    }

    private Player player(String name) {
        return Objects.requireNonNull(Bukkit.getPlayer(name), "no player " + name);
    }

    private void die(Player victim, Player killer) throws ReflectiveOperationException {
        victim.setKiller(killer);
        callEvent(new PlayerDeathEvent(victim));
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        new File("plugins").mkdir();
        JavaPlugin.load(new File("."));
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            server.run(console.nextLine());
        }
    }
}
