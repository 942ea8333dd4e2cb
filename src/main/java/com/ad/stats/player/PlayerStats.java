/*
 * Keeps per-player running totals for eleven activities and turns each into a skill level that
 * rises by one whenever the total plus one doubles. Each setter compares the skill level before
 * and after storing a total and, on a change, messages the player and re-applies the attribute
 * handlers tied to that skill, which read the new levels back through get. Instances live in a
 * static map keyed by player: get loads totals from the player's persistent data on first use,
 * saveCached writes them back, and removeCached drops the entry without saving, so saving must
 * come first.
 */
package com.ad.stats.player;

import com.ad.stats.handlers.HealthLevelHandler;
import com.ad.stats.handlers.LuckLevelHandler;
import com.ad.stats.handlers.SpeedLevelHandler;
import com.ad.stats.handlers.StrengthLevelHandler;
import com.ad.stats.handlers.ToughnessLevelHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerStats {
    /**
     * Set only in load, so the setters, which message this player and pass it to the handlers,
     * depend on the instance coming from get.
     */
    private ServerPlayer player;

    /**
     * Distance total; getAgilityLevel divides it by ten before the log, so agility needs ten times
     * as much distance per level as the other skills need units.
     */
    private double totalDistanceTraveled = 0.0;

    public double getTotalDistanceTraveled() { return totalDistanceTraveled; };
    public void setTotalDistanceTraveled(double v) {
        // The level is read before the field changes so the comparison afterwards shows whether
        // this update crossed a threshold; going from 140 to 150 moves agility from 3 to 4.
        int previousLevel = getAgilityLevel();
        totalDistanceTraveled = v;
        int newLevel = getAgilityLevel();
        if (previousLevel != newLevel) {
            player.sendSystemMessage(Component.literal("Agility level increased to " + newLevel + "!"));
            SpeedLevelHandler.applySpeedLevel(player); // Apply speed bonus
        }
    }

    private double totalDamageTaken = 0.0;

    public double getTotalDamageTaken() { return totalDamageTaken; };
    public void setTotalDamageTaken(double v) {
        // A defense change re-applies both health and toughness, since getHealthLevel and
        // getToughnessLevel each include defense.
        int previousLevel = getDefenseLevel();
        totalDamageTaken = v;
        int newLevel = getDefenseLevel();
        if (previousLevel != newLevel) {
            player.sendSystemMessage(Component.literal("Defense level increased to " + newLevel + "!"));
            HealthLevelHandler.applyHealthLevel(player);
            ToughnessLevelHandler.applyToughnessLevel(player);
        }
    };

    private double totalDamageDealt = 0.0;

    public double getTotalDamageDealt() { return totalDamageDealt; };
    public void setTotalDamageDealt(double v) {
        // Re-applying strength recomputes the average of all five of its skills, so a fighting
        // level-up moves the bonus only when the sum crosses a multiple of five.
        int previousLevel = getFightingLevel();
        totalDamageDealt = v;
        int newLevel = getFightingLevel();
        if (previousLevel != newLevel) {
            player.sendSystemMessage(Component.literal("Fighting level increased to " + newLevel + "!"));
            StrengthLevelHandler.applyStrengthLevel(player);
        }
    };

    private double totalDamageDealtByBow = 0.0;

    public double getTotalDamageDealtByBow() { return totalDamageDealtByBow; };
    public void setTotalDamageDealtByBow(double v) {
        // Archery shares the strength average with fighting, farming, foraging and excavation.
        int previousLevel = getArcheryLevel();
        totalDamageDealtByBow = v;
        int newLevel = getArcheryLevel();
        if (previousLevel != newLevel) {
            player.sendSystemMessage(Component.literal("Archery level increased to " + newLevel + "!"));
            StrengthLevelHandler.applyStrengthLevel(player);
        }
    };

    private int totalFishCaught = 0;

    public int getTotalFishCaught() { return totalFishCaught; };
    public void setTotalFishCaught(int v) {
        // Fishing is part of both the health and luck averages, so both modifiers are rebuilt.
        int previousLevel = getFishingLevel();
        totalFishCaught = v;
        int newLevel = getFishingLevel();
        if (previousLevel != newLevel) {
            player.sendSystemMessage(Component.literal("Fishing level increased to " + newLevel + "!"));
            HealthLevelHandler.applyHealthLevel(player);
            LuckLevelHandler.applyLuckLevel(player);
        }
    };

    private int totalBlocksFarmed = 0;

    public int getTotalBlocksFarmed() { return totalBlocksFarmed; };
    public void setTotalBlocksFarmed(int v) {
        // Farming feeds the strength and health averages.
        int previousLevel = getFarmingLevel();
        totalBlocksFarmed = v;
        int newLevel = getFarmingLevel();
        if (previousLevel != newLevel) {
            player.sendSystemMessage(Component.literal("Farming level increased to " + newLevel + "!"));
            StrengthLevelHandler.applyStrengthLevel(player);
            HealthLevelHandler.applyHealthLevel(player);
        }
        ;
    }

    private int totalBlocksForaged = 0;

    public int getTotalBlocksForaged() { return totalBlocksForaged; };
    public void setTotalBlocksForaged(int v) {
        // Foraging feeds the strength and toughness averages.
        int previousLevel = getForagingLevel();
        totalBlocksForaged = v;
        int newLevel = getForagingLevel();
        if (previousLevel != newLevel) {
            player.sendSystemMessage(Component.literal("Foraging level increased to " + newLevel + "!"));
            StrengthLevelHandler.applyStrengthLevel(player);
            ToughnessLevelHandler.applyToughnessLevel(player);
        }
    };

    private int totalBlocksMined = 0;

    public int getTotalBlocksMined() { return totalBlocksMined; };
    public void setTotalBlocksMined(int v) {
        // Mining feeds the luck and toughness averages.
        int previousLevel = getMiningLevel();
        totalBlocksMined = v;
        int newLevel = getMiningLevel();
        if (previousLevel != newLevel) {
            player.sendSystemMessage(Component.literal("Mining level increased to " + newLevel + "!"));
            LuckLevelHandler.applyLuckLevel(player);
            ToughnessLevelHandler.applyToughnessLevel(player);
        }
    };

    private int totalBlocksExcavated = 0;

    public int getTotalBlocksExcavated() { return totalBlocksExcavated; };
    public void setTotalBlocksExcavated(int v) {
        // Excavation feeds the strength average.
        int previousLevel = getExcavationLevel();
        totalBlocksExcavated = v;
        int newLevel = getExcavationLevel();
        if (previousLevel != newLevel) {
            player.sendSystemMessage(Component.literal("Excavation level increased to " + newLevel + "!"));
            StrengthLevelHandler.applyStrengthLevel(player);
        }
    };

    private int totalPotionsInteraction = 0;

    public int getTotalPotionsInteraction() { return totalPotionsInteraction; };
    public void setTotalPotionsInteraction(int v) {
        // Alchemy feeds the health average.
        int previousLevel = getAlchemyLevel();
        totalPotionsInteraction = v;
        int newLevel = getAlchemyLevel();
        if (previousLevel != newLevel) {
            player.sendSystemMessage(Component.literal("Alchemy level increased to " + newLevel + "!"));
            HealthLevelHandler.applyHealthLevel(player);
        }
    };
    private int totalItemsEnchanted = 0;

    public int getTotalItemsEnchanted() { return totalItemsEnchanted; };
    public void setTotalItemsEnchanted(int v) {
        // Enchanting feeds the luck average.
        int previousLevel = getEnchantingLevel();
        totalItemsEnchanted = v;
        int newLevel = getEnchantingLevel();
        if (previousLevel != newLevel) {
            player.sendSystemMessage(Component.literal("Enchanting level increased to " + newLevel + "!"));
            LuckLevelHandler.applyLuckLevel(player);
        }
    };

    
    /**
     * Level is floor(log2(total + 1)), so level n starts at 2^n - 1: totals 0, 1, 3, 7 and 15
     * reach levels 0 to 4, and 6 is still level 2.
     */
    public int getArcheryLevel()       { return (int) Math.floor(Math.log(totalDamageDealtByBow + 1) / Math.log(2)); }
    /**
     * Returns a whole percent of the way from this level's threshold to the next; with 5 damage
     * the level is 2, the bounds are 3 and 7, and (5 - 3) / 4 gives 50. The clamp keeps the result
     * within 0 to 100 if the total falls outside those bounds.
     */
    public int getArcheryLevelProgress() {
        int level = getArcheryLevel();
        double damageForThisLevel = Math.pow(2, level) - 1;
        double damageForNextLevel = Math.pow(2, level + 1) - 1;
        
        double progress = (totalDamageDealtByBow - damageForThisLevel) / (damageForNextLevel - damageForThisLevel);
        return (int) (Math.max(0.0, Math.min(1.0, progress)) * 100);
    }

    /**
     * Same log-two curve as archery, over total damage dealt.
     */
    public int getFightingLevel()       { return (int) Math.floor(Math.log(totalDamageDealt + 1) / Math.log(2)); }
    public int getFightingLevelProgress() {
        int level = getFightingLevel();
        double damageForThisLevel = Math.pow(2, level) - 1;
        double damageForNextLevel = Math.pow(2, level + 1) - 1;
        
        double progress = (totalDamageDealt - damageForThisLevel) / (damageForNextLevel - damageForThisLevel);
        return (int) (Math.max(0.0, Math.min(1.0, progress)) * 100);
    }

    /**
     * Same curve over damage taken, a double, so a level is reached once the total passes 2^n - 1,
     * for example 3.0 damage for level 2.
     */
    public int getDefenseLevel()       { return (int) Math.floor(Math.log(totalDamageTaken + 1) / Math.log(2)); }
    public int getDefenseLevelProgress() {
        int level = getDefenseLevel();
        double damageForThisLevel = Math.pow(2, level) - 1;
        double damageForNextLevel = Math.pow(2, level + 1) - 1;
        
        double progress = (totalDamageTaken - damageForThisLevel) / (damageForNextLevel - damageForThisLevel);
        return (int) (Math.max(0.0, Math.min(1.0, progress)) * 100);
    }

    /**
     * Count-based skills use the same curve; the int total is widened to double before the log.
     */
    public int getFarmingLevel() { return (int) Math.floor(Math.log(totalBlocksFarmed + 1) / Math.log(2)); }
    public int getFarmingLevelProgress() {
        int level = getFarmingLevel();
        double blocksForThisLevel = Math.pow(2, level) - 1;
        double blocksForNextLevel = Math.pow(2, level + 1) - 1;
        
        double progress = (totalBlocksFarmed - blocksForThisLevel) / (blocksForNextLevel - blocksForThisLevel);
        return (int) (Math.max(0.0, Math.min(1.0, progress)) * 100);
    }

    public int getForagingLevel() { return (int) Math.floor(Math.log(totalBlocksForaged + 1) / Math.log(2)); }
    public int getForagingLevelProgress() {
        int level = getForagingLevel();
        double blocksForThisLevel = Math.pow(2, level) - 1;
        double blocksForNextLevel = Math.pow(2, level + 1) - 1;
        
        double progress = (totalBlocksForaged - blocksForThisLevel) / (blocksForNextLevel - blocksForThisLevel);
        return (int) (Math.max(0.0, Math.min(1.0, progress)) * 100);
    }

    public int getMiningLevel()       { return (int) Math.floor(Math.log(totalBlocksMined + 1) / Math.log(2)); }
    public int getMiningLevelProgress() {
        int level = getMiningLevel();
        double blocksForThisLevel = Math.pow(2, level) - 1;
        double blocksForNextLevel = Math.pow(2, level + 1) - 1;
        
        double progress = (totalBlocksMined - blocksForThisLevel) / (blocksForNextLevel - blocksForThisLevel);
        return (int) (Math.max(0.0, Math.min(1.0, progress)) * 100);
    }

    public int getFishingLevel()       { return (int) Math.floor(Math.log(totalFishCaught + 1) / Math.log(2)); }
    public int getFishingLevelProgress() {
        int level = getFishingLevel();
        double fishedForThisLevel = Math.pow(2, level) - 1;
        double fishedForNextLevel = Math.pow(2, level + 1) - 1;
        
        double progress = (totalFishCaught - fishedForThisLevel) / (fishedForNextLevel - fishedForThisLevel);
        return (int) (Math.max(0.0, Math.min(1.0, progress)) * 100);
    }

    public int getExcavationLevel()       { return (int) Math.floor(Math.log(totalBlocksExcavated + 1) / Math.log(2)); }
    public int getExcavationLevelProgress() {
        int level = getExcavationLevel();
        double blocksForThisLevel = Math.pow(2, level) - 1;
        double blocksForNextLevel = Math.pow(2, level + 1) - 1;
        
        double progress = (totalBlocksExcavated - blocksForThisLevel) / (blocksForNextLevel - blocksForThisLevel);
        return (int) (Math.max(0.0, Math.min(1.0, progress)) * 100);
    }

    /**
     * Distance is divided by ten first, so level n needs 10 * (2^n - 1): 10 for level 1, 30 for
     * level 2, 150 for level 4.
     */
    public int getAgilityLevel()       { return (int) Math.floor(Math.log(totalDistanceTraveled / 10 + 1) / Math.log(2))   ; }
    public int getAgilityLevelProgress() {
        int level = getAgilityLevel();
        // The bounds are scaled by the same ten so progress is measured in distance: at 200
        // distance the level is 4, the bounds are 150 and 310, giving 31 percent.
        double distanceForThisLevel = 10.0 * (Math.pow(2, level) - 1);
        double distanceForNextLevel = 10.0 * (Math.pow(2, level + 1) - 1);
        
        double progress = (totalDistanceTraveled - distanceForThisLevel) / (distanceForNextLevel - distanceForThisLevel);
        return (int) (Math.max(0.0, Math.min(1.0, progress)) * 100);
    }

    public int getAlchemyLevel()       { return (int) Math.floor(Math.log(totalPotionsInteraction + 1) / Math.log(2)); }
    public int getAlchemyLevelProgress() {
        int level = getAlchemyLevel();
        double potionsForThisLevel = Math.pow(2, level) - 1;
        double potionsForNextLevel = Math.pow(2, level + 1) - 1;
        
        double progress = (totalPotionsInteraction - potionsForThisLevel) / (potionsForNextLevel - potionsForThisLevel);
        return (int) (Math.max(0.0, Math.min(1.0, progress)) * 100);
    }

    public int getEnchantingLevel() { return (int) Math.floor(Math.log(totalItemsEnchanted + 1) / Math.log(2)); }
    public int getEnchantingLevelProgress() {
        int level = getEnchantingLevel();
        double enchantsForThisLevel = Math.pow(2, level) - 1;
        double enchantsForNextLevel = Math.pow(2, level + 1) - 1;
        
        double progress = (totalItemsEnchanted - enchantsForThisLevel) / (enchantsForNextLevel - enchantsForThisLevel);
        return (int) (Math.max(0.0, Math.min(1.0, progress)) * 100);
    }

    /**
     * Derived levels average skill levels with integer division, which rounds down: fighting 4,
     * archery 2, farming 3, foraging 0 and excavation 1 sum to 10, giving strength 2, while a sum
     * of 9 gives 1.
     */
    public int getStrengthLevel()      { return (getFightingLevel()    + getArcheryLevel()     + getFarmingLevel()     + getForagingLevel()     + getExcavationLevel())     / 5; };
    /**
     * Health averages four skills; a sum of 7 gives 1.
     */
    public int getHealthLevel()        { return (getDefenseLevel()     + getFarmingLevel()     + getFishingLevel()     + getAlchemyLevel())                                / 4; };
    public int getRegenerationLevel()  { return (getFightingLevel()    + getExcavationLevel()  + getAgilityLevel())                                                        / 3; };
    /**
     * Crit chance and crit damage copy a single skill level, and speed copies agility, so they
     * change on every level of that skill.
     */
    public int getCritChanceLevel()    { return (getArcheryLevel()); };
    public int getCritDamageLevel()    { return (getFightingLevel()); };
    public int getSpeedLevel()         { return (getAgilityLevel()); };
    /**
     * Luck averages three skills, so mining, fishing and enchanting at 2, 2 and 1 give 5 / 3 = 1.
     */
    public int getLuckLevel()          { return (getMiningLevel()      + getFishingLevel()  + getEnchantingLevel())                                                     / 3; };
    public int getToughnessLevel()     { return (getDefenseLevel()     + getForagingLevel()    + getMiningLevel())                                                          / 3; };


    /**
     * Writes every total under its field name; the keys must match those read in loadNBTData.
     * Damage and distance totals are stored as doubles, counts as ints.
     */
    public void saveNBTData(CompoundTag compound) {
        compound.putDouble("totalDistanceTraveled", totalDistanceTraveled);
        compound.putDouble("totalDamageTaken", totalDamageTaken);
        compound.putDouble("totalDamageDealt", totalDamageDealt);
        compound.putDouble("totalDamageDealtByBow", totalDamageDealtByBow);
        compound.putInt("totalFishCaught", totalFishCaught);
        compound.putInt("totalBlocksFarmed", totalBlocksFarmed);
        compound.putInt("totalBlocksForaged", totalBlocksForaged);
        compound.putInt("totalBlocksMined", totalBlocksMined);
        compound.putInt("totalBlocksExcavated", totalBlocksExcavated);
        compound.putInt("totalPotionsInteraction", totalPotionsInteraction);
        compound.putInt("totalItemsEnchanted", totalItemsEnchanted);
    }

    public void loadNBTData(CompoundTag compound) {
        // Missing keys fall back to zero, so a player with no saved data starts every skill at
        // level 0.
        totalDistanceTraveled = compound.getDoubleOr("totalDistanceTraveled", 0.0);
        totalDamageTaken = compound.getDoubleOr("totalDamageTaken", 0.0);
        totalDamageDealt = compound.getDoubleOr("totalDamageDealt", 0.0);
        totalDamageDealtByBow = compound.getDoubleOr("totalDamageDealtByBow", 0.0);
        totalFishCaught = compound.getIntOr("totalFishCaught", 0);
        totalBlocksFarmed = compound.getIntOr("totalBlocksFarmed", 0);
        totalBlocksForaged = compound.getIntOr("totalBlocksForaged", 0);
        totalBlocksMined = compound.getIntOr("totalBlocksMined", 0);
        totalBlocksExcavated = compound.getIntOr("totalBlocksExcavated", 0);
        totalPotionsInteraction = compound.getIntOr("totalPotionsInteraction", 0);
        totalItemsEnchanted = compound.getIntOr("totalItemsEnchanted", 0);
    }

    /**
     * Used only as the cache's compute function; it binds the player and fills the totals from
     * their persistent data without calling any setter, so loading sends no level messages and
     * applies no modifiers.
     */
    private static PlayerStats load(ServerPlayer pl) {
        PlayerStats stats =new PlayerStats();
        stats.player = pl;
        CompoundTag compound = pl.getPersistentData();
        stats.loadNBTData(compound);
        return stats;
    }

    public void save(ServerPlayer pl) {
        // Writes into the same persistent compound that load reads from, overwriting each key.
        CompoundTag compound = pl.getPersistentData();
        this.saveNBTData(compound);
    }

    /**
     * Static map shared by all players; an entry stays until removeCached, and lookups depend on
     * ServerPlayer's equals and hashCode.
     */
    private static final Map<ServerPlayer, PlayerStats> statsCache = new HashMap<>();

    public static PlayerStats get(ServerPlayer pl) {
        // The first call for a player loads from persistent data; later calls return the same
        // object, so changes made through it accumulate until saved.
        return statsCache.computeIfAbsent(pl, PlayerStats::load);
    }

    public static void saveCached(ServerPlayer pl) {
        // Does nothing for a player with no cached entry.
        PlayerStats stats = statsCache.get(pl);
        if (stats != null) {
            stats.save(pl);
        }
    }

    public static void removeCached(ServerPlayer pl) {
        // Drops the entry without saving; call saveCached first or the totals since the last save
        // are lost, and the next get reloads the older data.
        statsCache.remove(pl);
    }
}
