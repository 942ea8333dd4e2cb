package com.ad.stats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ad.stats.player.PlayerStats;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.brewing.PlayerBrewedPotionEvent;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.AnvilCraftEvent;
import net.neoforged.neoforge.event.entity.player.ItemFishedEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEnchantItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs ADStats as NeoForge would: constructed once, game events posted on NeoForge.EVENT_BUS, commands through the dispatcher it was handed. */
class ADStatsTest {
    /**
     * Divider line the command output is expected to open and close with.
     */
    private static final String LINE = "<------------------------->";
    /**
     * One server for the whole class; its overworld and player list are shared state across tests.
     */
    private static final MinecraftServer server = new MinecraftServer();
    /**
     * Every test block placement lands in this one level, so a block set by one test is still
     * there for the next unless overwritten.
     */
    private static final Level level = server.overworld();
    /**
     * Empty until loadMod posts RegisterCommandsEvent with it, after which every command test
     * parses through it.
     */
    private static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    @BeforeAll
    static void loadMod() {
        // Construction must come before the RegisterCommandsEvent post, otherwise that event
        // reaches no command listener and the dispatcher stays empty.
        new ADStats();
        post(new RegisterCommandsEvent(dispatcher));
    }

    private static void post(Event event) {
        NeoForge.EVENT_BUS.post(event);
    }

    /**
     * Clears captured chat first so the result holds only this command's output, and copies it so
     * later clears can't change a list a test still holds.
     */
    private static List<String> run(ServerPlayer player, String command) throws CommandSyntaxException {
        player.messages().clear();
        dispatcher.execute(command, new CommandSourceStack(player));
        return new ArrayList<>(player.messages());
    }

    private static PlayerStats stats(ServerPlayer player) {
        return PlayerStats.get(player);
    }

    /**
     * Anonymous subclass gives a plain living entity to serve as an attacker or a target, with no
     * player behind it.
     */
    private static LivingEntity zombie(Level in) {
        return new LivingEntity(in) {};
    }

    /**
     * Builds a potion item whose POTION_CONTENTS component holds the given potion, so drink events
     * can tell healing from water.
     */
    private static ItemStack potion(Potion potion) {
        ItemStack stack = new ItemStack(Items.POTION);
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        return stack;
    }

    /**
     * Diamond sword carrying the given enchantments, used to compare an anvil's input and output.
     */
    private static ItemStack sword(ItemEnchantments enchantments) {
        ItemStack stack = new ItemStack(Items.DIAMOND_SWORD);
        stack.set(DataComponents.ENCHANTMENTS, enchantments);
        return stack;
    }

    /**
     * Puts the state into the level before posting, so the level and the event name the same
     * block; with one fixed position per test, each call overwrites the last.
     */
    private static void breakBlock(ServerPlayer player, BlockPos pos, BlockState state) {
        player.level().setBlockAndUpdate(pos, state);
        post(new BreakBlockEvent(pos, state, player));
    }

    @Test
    void statsCommandShowsTheFiveStatLevelsAndOneStatWithItsSkills() throws CommandSyntaxException {
        ServerPlayer player = new ServerPlayer(level);
        // Seeds totals directly, so levels exist without any level-up messages cluttering the
        // command output.
        player.getPersistentData().putInt("totalBlocksMined", 7);
        player.getPersistentData().putInt("totalFishCaught", 7);
        player.getPersistentData().putInt("totalItemsEnchanted", 7);

        // With 7 each of mined, fished and enchanted, the full listing is expected to show Luck 3
        // and Toughness 1 and every other stat at 0, in this fixed order.
        assertEquals(List.of(LINE, "Health level: 0", "Luck level: 3", "Speed level: 0", "Strength level: 0", "Toughness level: 1", LINE),
                run(player, "adstats"));
        assertEquals(List.of(LINE, "Luck level: 3", "Luck level depends on these skills:", "Mining, Fishing, Enchanting", LINE),
                run(player, "adstats luck"));
        // Index 2 is the skills header, following the divider and the stat's own level line.
        for (String stat : List.of("Health", "Speed", "Strength", "Toughness")) {
            assertEquals(stat + " level depends on these skills:", run(player, "adstats " + stat.toLowerCase()).get(2));
        }
    }

    @Test
    void skillsCommandShowsElevenSkillsAndOneSkillsProgress() throws CommandSyntaxException {
        ServerPlayer player = new ServerPlayer(level);
        player.getPersistentData().putInt("totalFishCaught", 2);

        // 13 lines are expected: the two dividers around eleven skill lines, with untouched skills
        // such as Agility shown at level 0.
        List<String> skills = run(player, "adstats skills");
        assertEquals(13, skills.size());
        assertTrue(skills.contains("Fishing level: 1"));
        assertTrue(skills.contains("Agility level: 0"));
        // Two fish caught is expected to give Fishing level 1 with progress at 50%.
        assertEquals(List.of(LINE, "Fishing level: 1", "Progress: 50%", "Fishing level depends on fish caught", LINE),
                run(player, "adstats skills fishing"));
    }

    @Test
    void consoleCannotRunTheCommand() {
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("adstats", new CommandSourceStack(null)));
    }

    @Test
    void grownCropsCountForFarmingAndYoungOnesDont() {
        ServerPlayer player = new ServerPlayer(level);
        // Wheat at age 6 and cocoa at age 1 are one step short of their grown states, so neither
        // should count.
        breakBlock(player, new BlockPos(0, 0, 0), Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 6));
        breakBlock(player, new BlockPos(0, 0, 0), Blocks.COCOA.defaultBlockState().setValue(CocoaBlock.AGE, 1));
        assertEquals(0, stats(player).getTotalBlocksFarmed());

        // Grown wheat (7) and cocoa (2) count, and melon, pumpkin and kelp count with no age
        // check, giving 5.
        breakBlock(player, new BlockPos(0, 0, 0), Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 7));
        breakBlock(player, new BlockPos(0, 0, 0), Blocks.COCOA.defaultBlockState().setValue(CocoaBlock.AGE, 2));
        breakBlock(player, new BlockPos(0, 0, 0), Blocks.MELON.defaultBlockState());
        breakBlock(player, new BlockPos(0, 0, 0), Blocks.PUMPKIN.defaultBlockState());
        breakBlock(player, new BlockPos(0, 0, 0), Blocks.KELP.defaultBlockState());
        assertEquals(5, stats(player).getTotalBlocksFarmed());
    }

    @Test
    void sugarCaneCountsItselfAndEveryCaneAboveIt() {
        ServerPlayer player = new ServerPlayer(level);
        // Stacks cane at y 10, 11 and 12 in the shared level.
        for (int y = 10; y < 13; y++) {
            level.setBlockAndUpdate(new BlockPos(3, y, 3), Blocks.SUGAR_CANE.defaultBlockState());
        }
        // Breaking the middle cane at y 11 should count it and the one at y 12, but not the one at
        // y 10 below it, so 2.
        post(new BreakBlockEvent(new BlockPos(3, 11, 3), Blocks.SUGAR_CANE.defaultBlockState(), player));
        assertEquals(2, stats(player).getTotalBlocksFarmed());
    }

    @Test
    void treesPickaxeAndShovelBlocksCountForTheirSkills() {
        ServerPlayer player = new ServerPlayer(level);
        // Log, leaves and bamboo are expected to add up to 3 foraged, while stone goes to mining
        // and dirt to excavating, one each.
        breakBlock(player, new BlockPos(1, 0, 0), Blocks.OAK_LOG.defaultBlockState());
        breakBlock(player, new BlockPos(1, 0, 0), Blocks.OAK_LEAVES.defaultBlockState());
        breakBlock(player, new BlockPos(1, 0, 0), Blocks.BAMBOO.defaultBlockState());
        breakBlock(player, new BlockPos(1, 0, 0), Blocks.STONE.defaultBlockState());
        breakBlock(player, new BlockPos(1, 0, 0), Blocks.DIRT.defaultBlockState());

        assertEquals(3, stats(player).getTotalBlocksForaged());
        assertEquals(1, stats(player).getTotalBlocksMined());
        assertEquals(1, stats(player).getTotalBlocksExcavated());
    }

    @Test
    void damageDealtCountsForFightingAndByArrowForArchery() {
        ServerPlayer player = new ServerPlayer(level);
        // A direct hit of 3 with the player as both source and cause.
        post(new LivingIncomingDamageEvent(zombie(level), new DamageSource(player, player), 3));
        // An arrow shot by the player deals 5; the assertions show it lands only in the bow total,
        // leaving the melee total at 3.
        post(new LivingIncomingDamageEvent(zombie(level), new DamageSource(new AbstractArrow(level, player) {}, player), 5));

        assertEquals(3.0, stats(player).getTotalDamageDealt());
        assertEquals(5.0, stats(player).getTotalDamageDealtByBow());
    }

    @Test
    void damageFromALivingAttackerCountsForDefenseAndAFallDoesnt() {
        ServerPlayer player = new ServerPlayer(level);
        LivingEntity zombie = zombie(level);
        post(new LivingIncomingDamageEvent(player, new DamageSource(zombie, zombie), 4));
        // A source with no attacker, as from a fall, should leave damage taken at the zombie's 4.
        post(new LivingIncomingDamageEvent(player, new DamageSource(null, null), 10));

        assertEquals(4.0, stats(player).getTotalDamageTaken());
    }

    @Test
    void potionsBrewedDrunkAndSplashedCountForAlchemyButWaterDoesnt() {
        ServerPlayer player = new ServerPlayer(level);
        post(new PlayerBrewedPotionEvent(player));
        // Drinking healing and the splash impact count along with brewing, for 3; drinking water
        // or finishing a sword use adds nothing.
        post(new LivingEntityUseItemEvent.Finish(player, potion(Potions.HEALING)));
        post(new ProjectileImpactEvent(new ThrownSplashPotion(level, player)));
        post(new LivingEntityUseItemEvent.Finish(player, potion(Potions.WATER)));
        post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.DIAMOND_SWORD)));

        assertEquals(3, stats(player).getTotalPotionsInteraction());
    }

    @Test
    void enchantingTableAndAnvilCountButARenameDoesnt() {
        ServerPlayer player = new ServerPlayer(level);
        Enchantment sharpness = new Enchantment();
        post(new PlayerEnchantItemEvent(player));
        // Sharpness going from 1 to 2 is a real change and counts.
        post(new AnvilCraftEvent.Post(player, sword(new ItemEnchantments(Map.of(sharpness, 1))), sword(new ItemEnchantments(Map.of(sharpness, 2)))));
        // Same enchantments in and out, as with a rename, so the total stays at the table's 1 plus
        // this anvil's 1, which is 2.
        post(new AnvilCraftEvent.Post(player, sword(new ItemEnchantments(Map.of(sharpness, 2))), sword(new ItemEnchantments(Map.of(sharpness, 2)))));

        assertEquals(2, stats(player).getTotalItemsEnchanted());
    }

    @Test
    void fishingLevelsUpAndToldInChat() {
        ServerPlayer player = new ServerPlayer(level);
        // The first fish should lift Fishing to 1 and send exactly one chat line.
        post(new ItemFishedEvent(player));

        assertEquals(1, stats(player).getTotalFishCaught());
        assertEquals(List.of("Fishing level increased to 1!"), player.messages());
    }

    @Test
    void walkingTenBlocksRaisesAgilityAndSpeed() {
        ServerPlayer player = new ServerPlayer(level);
        // The first tick only records (0,64,0), since DistanceTracker has no previous position
        // yet.
        player.setPos(0, 64, 0);
        post(new PlayerTickEvent.Post(player));
        // The move to (3,64,4) is a 3-4-5 triangle, so 5 blocks.
        player.setPos(3, 64, 4);
        post(new PlayerTickEvent.Post(player));
        assertEquals(5.0, stats(player).getTotalDistanceTraveled(), 1e-9);
        // Another 3-4-5 step brings the total to 10, which is expected to reach Agility 1.
        player.setPos(6, 64, 8);
        post(new PlayerTickEvent.Post(player));

        assertEquals(1, stats(player).getAgilityLevel());
        assertEquals(List.of("Agility level increased to 1!"), player.messages());
        // Agility 1 is expected to raise movement speed by 1%, from 0.1 to 0.101.
        assertEquals(0.1 * 1.01, player.getAttribute(Attributes.MOVEMENT_SPEED).getValue(), 1e-9);

        // Each of these events drops the player's stored position, so the tick after the
        // 1000-block jump only records the new spot and the total stays at 10.
        for (Event jump : List.of(new EntityTeleportEvent(player), new PlayerEvent.PlayerChangedDimensionEvent(player), new PlayerEvent.PlayerLoggedOutEvent(player))) {
            post(jump);
            player.setPos(player.position().x() + 1000, 64, 8);
            post(new PlayerTickEvent.Post(player));
        }
        assertEquals(10.0, stats(player).getTotalDistanceTraveled(), 1e-9);
    }

    @Test
    void aLevelUpThatRaisesAStatAppliesItsBonus() {
        ServerPlayer player = new ServerPlayer(level);
        // Three totals of 1 preset without messages; the damage below is the only event, so only
        // Defense announces a level-up.
        player.getPersistentData().putInt("totalBlocksFarmed", 1);
        player.getPersistentData().putInt("totalFishCaught", 1);
        player.getPersistentData().putInt("totalPotionsInteraction", 1);
        LivingEntity zombie = zombie(level);
        post(new LivingIncomingDamageEvent(player, new DamageSource(zombie, zombie), 1));

        assertEquals(List.of("Defense level increased to 1!"), player.messages());
        // The Defense level is expected to raise Health and add one point of max health, to 21.
        assertEquals(21.0, player.getAttribute(Attributes.MAX_HEALTH).getValue());
    }

    private static ServerPlayer playerWithSavedLevelsTwo() {
        ServerPlayer player = new ServerPlayer(level);
        // Three of each counted total, plus 3.0 damage and 30 blocks of distance, set every skill
        // to what the asserted bonuses treat as level two.
        for (String total : List.of("totalBlocksFarmed", "totalBlocksForaged", "totalBlocksMined", "totalBlocksExcavated",
                "totalFishCaught", "totalPotionsInteraction", "totalItemsEnchanted")) {
            player.getPersistentData().putInt(total, 3);
        }
        for (String total : List.of("totalDamageTaken", "totalDamageDealt", "totalDamageDealtByBow")) {
            player.getPersistentData().putDouble(total, 3.0);
        }
        player.getPersistentData().putDouble("totalDistanceTraveled", 30.0);
        // Gives armor toughness a base of 2 for the toughness bonus to scale; with none, a 1.2
        // multiplier would still read zero.
        player.getAttribute(Attributes.ARMOR_TOUGHNESS).addPermanentModifier(
                new AttributeModifier(Identifier.fromNamespaceAndPath("minecraft", "armor"), 2.0, AttributeModifier.Operation.ADD_VALUE));
        return player;
    }

    private static void assertLevelTwoBonuses(ServerPlayer player) {
        // Expected level-two bonuses: two more max health, luck 2, speed and attack up 2%, and
        // toughness scaled by 1.2 from 2 to 2.4.
        assertEquals(22.0, player.getAttribute(Attributes.MAX_HEALTH).getValue(), 1e-9);
        assertEquals(2.0, player.getAttribute(Attributes.LUCK).getValue(), 1e-9);
        assertEquals(0.1 * 1.02, player.getAttribute(Attributes.MOVEMENT_SPEED).getValue(), 1e-9);
        assertEquals(1.02, player.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
        assertEquals(2.0 * 1.2, player.getAttribute(Attributes.ARMOR_TOUGHNESS).getValue(), 1e-9);
    }

    @Test
    void loggingInAndRespawningApplyTheSavedBonuses() {
        ServerPlayer player = playerWithSavedLevelsTwo();
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertLevelTwoBonuses(player);
        // A second login must leave the same values, so the bonuses replace rather than stack.
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertLevelTwoBonuses(player);

        // A fresh player object stands in for the one a respawn creates, which carries persistent
        // data but no applied bonuses.
        ServerPlayer respawned = playerWithSavedLevelsTwo();
        post(new PlayerEvent.PlayerRespawnEvent(respawned));
        assertLevelTwoBonuses(respawned);
    }

    @Test
    void loggingOutAndTheAutosaveWriteTheTotals() {
        ServerPlayer leaving = new ServerPlayer(level);
        post(new ItemFishedEvent(leaving));
        // The catch sits only in the cached stats until something writes it, so persistent data
        // still reads 0.
        assertEquals(0, leaving.getPersistentData().getIntOr("totalFishCaught", 0));
        PlayerStats cached = stats(leaving);
        post(new PlayerEvent.PlayerLoggedOutEvent(leaving));
        assertEquals(1, leaving.getPersistentData().getIntOr("totalFishCaught", 0));
        // Logging out writes the total and drops the cached stats, so the next lookup builds a new
        // object.
        assertNotSame(cached, stats(leaving));

        ServerPlayer online = new ServerPlayer(level);
        // Added to the shared player list, which the autosave walks; it stays listed for later
        // tests.
        server.getPlayerList().getPlayers().add(online);
        post(new ItemFishedEvent(online));
        // At game time 11999 the autosave is expected not to fire, so the catch stays unwritten.
        server.overworld().setGameTime(11999);
        post(new ServerTickEvent.Post(server));
        assertEquals(0, online.getPersistentData().getIntOr("totalFishCaught", 0));

        PrintStream stderr = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Redirects standard error to capture the autosave log line, and the finally block
        // restores it even if the post throws.
        System.setErr(new PrintStream(log, true));
        try {
            // Game time 12000 is expected to trigger the autosave and write the catch.
            server.overworld().setGameTime(12000);
            post(new ServerTickEvent.Post(server));
        } finally {
            System.setErr(stderr);
        }
        assertEquals(1, online.getPersistentData().getIntOr("totalFishCaught", 0));
        assertTrue(log.toString().contains("Autosaved all player stats."));
    }

    @Test
    void trackersIgnoreClientSideEvents() {
        // A client-side level; every tracker should return before touching stats.
        Level client = new Level(true);
        ServerPlayer player = new ServerPlayer(client);
        LivingEntity zombie = zombie(client);
        breakBlock(player, new BlockPos(0, 0, 0), Blocks.STONE.defaultBlockState());
        post(new LivingIncomingDamageEvent(zombie, new DamageSource(player, player), 3));
        post(new LivingIncomingDamageEvent(player, new DamageSource(zombie, zombie), 3));
        post(new ItemFishedEvent(player));
        post(new PlayerBrewedPotionEvent(player));
        post(new LivingEntityUseItemEvent.Finish(player, potion(Potions.HEALING)));
        post(new PlayerEnchantItemEvent(player));
        post(new AnvilCraftEvent.Post(player, new ItemStack(Items.DIAMOND_SWORD), sword(new ItemEnchantments(Map.of(new Enchantment(), 1)))));
        post(new PlayerTickEvent.Post(player));
        // A 20-block move after a recorded tick that a server-side player would count as distance.
        player.setPos(20, 0, 0);
        post(new PlayerTickEvent.Post(player));

        PlayerStats stats = stats(player);
        // Summing the totals checks every tracker at once: any one that counted would make the sum
        // nonzero.
        assertEquals(0, stats.getTotalBlocksMined() + stats.getTotalFishCaught() + stats.getTotalPotionsInteraction() + stats.getTotalItemsEnchanted());
        assertEquals(0.0, stats.getTotalDamageDealt() + stats.getTotalDamageTaken() + stats.getTotalDistanceTraveled());
        assertTrue(player.messages().isEmpty());
    }
}
