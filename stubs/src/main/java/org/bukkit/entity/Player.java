// Stand-in for the Bukkit server's API: an online player, kept in memory.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender implements OfflinePlayer {
    private final boolean op;
    private final AttributeInstance maxHealth = new AttributeInstance(20);
    private final PlayerInventory inventory = new PlayerInventory();
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private Player killer;

    public Player(String name, boolean op) {
        super(name);
        this.op = op;
    }

    /**
     * Every attribute gives the one max-health instance, where Bukkit keeps each attribute apart.
     */
    public AttributeInstance getAttribute(Attribute attribute) {
        return maxHealth;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    /**
     * Any value is kept, where Bukkit throws IllegalArgumentException outside zero to max health.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public String getDisplayName() {
        return getName();
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean isOp() {
        return op;
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    @Override
    public String toString() {
        return getName() + ": max health " + maxHealth.getBaseValue() + ", " + gameMode + ", " + inventory.getContents();
    }
}
