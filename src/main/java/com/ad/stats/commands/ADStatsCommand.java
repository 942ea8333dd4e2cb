/*
 * Builds the Brigadier tree for the /adstats command, which shows the calling player their stats
 * as chat lines. The bare command lists the five derived levels. A child named after one of those
 * levels adds a fixed line naming the skills it depends on. /adstats skills lists eleven skill
 * levels and has one child per skill that also shows progress. Every branch fetches PlayerStats
 * for the caller at run time and calls only its getters, and ADStats registers the returned
 * builder with the dispatcher during command registration.
 */
package com.ad.stats.commands;

import com.ad.stats.player.PlayerStats;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ADStatsCommand {

    /**
     * Returns an unbuilt builder that the dispatcher turns into nodes when it is registered, so
     * each call makes a fresh tree. No requires clause is attached at any level, so the tree sets
     * no permission level of its own for any branch.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        // The root literal's executes handles /adstats with no further word. Each then adds a
        // child literal, and Brigadier rejects a word that matches no child as an unknown
        // argument.
        return Commands.literal("adstats")
                .executes(ctx -> {
                    // getPlayerOrException throws a CommandSyntaxException when the source is not
                    // a player, such as the server console or a command block. Brigadier reports
                    // that as a failed command, and nothing below runs.
                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                    // Stats are looked up each time the command runs, so the figures shown are
                    // current at that moment, not captured when the tree was built.
                    PlayerStats playerStats = PlayerStats.get(player);

                    // Divider lines frame each reply so that consecutive runs stay distinguishable
                    // in chat; sendSystemMessage delivers to this player only, not to the whole
                    // server.
                    player.sendSystemMessage(Component.literal("<------------------------->"));
                    // Each getter result is concatenated into the string as it is, with no
                    // formatting or rounding applied here.
                    player.sendSystemMessage(Component.literal("Health level: " + playerStats.getHealthLevel()));
                    player.sendSystemMessage(Component.literal("Luck level: " + playerStats.getLuckLevel()));
                    player.sendSystemMessage(Component.literal("Speed level: " + playerStats.getSpeedLevel()));
                    player.sendSystemMessage(Component.literal("Strength level: " + playerStats.getStrengthLevel()));
                    player.sendSystemMessage(Component.literal("Toughness level: " + playerStats.getToughnessLevel()));
                    player.sendSystemMessage(Component.literal("<------------------------->"));

                    // Returning 1 reports one success to Brigadier, and that becomes the command's
                    // result value, for example as seen by execute store result.
                    return 1;
                })
                .then(Commands.literal("health")
                        .executes(ctx -> {
                            // Handles /adstats health. This branch and its four sibling attribute
                            // branches share one pattern: the current level, then a hard-coded
                            // line of contributing skills.
                            ServerPlayer player = ctx.getSource().getPlayerOrException();
                            PlayerStats playerStats = PlayerStats.get(player);

                            player.sendSystemMessage(Component.literal("<------------------------->"));
                            player.sendSystemMessage(Component.literal("Health level: " + playerStats.getHealthLevel()));
                            // The skill list is fixed text in this file and is not read from
                            // whatever computes the level, so any change to the level's inputs
                            // must be copied here by hand.
                            player.sendSystemMessage(Component.literal("Health level depends on these skills:"));
                            player.sendSystemMessage(Component.literal("Defense, Farming, Fishing, Alchemy"));
                            player.sendSystemMessage(Component.literal("<------------------------->"));

                            return 1;
                        }))
                .then(Commands.literal("luck")
                        .executes(ctx -> {
                            // Handles /adstats luck, with the same layout as the health branch but
                            // reading getLuckLevel.
                            ServerPlayer player = ctx.getSource().getPlayerOrException();
                            PlayerStats playerStats = PlayerStats.get(player);

                            player.sendSystemMessage(Component.literal("<------------------------->"));
                            player.sendSystemMessage(Component.literal("Luck level: " + playerStats.getLuckLevel()));
                            player.sendSystemMessage(Component.literal("Luck level depends on these skills:"));
                            // Mining also appears in the toughness text and Fishing in the health
                            // text, so one skill may be listed under several attributes.
                            player.sendSystemMessage(Component.literal("Mining, Fishing, Enchanting"));
                            player.sendSystemMessage(Component.literal("<------------------------->"));

                            return 1;
                        }))
                .then(Commands.literal("speed")
                        .executes(ctx -> {
                            // Handles /adstats speed, the only attribute branch whose text names a
                            // single skill.
                            ServerPlayer player = ctx.getSource().getPlayerOrException();
                            PlayerStats playerStats = PlayerStats.get(player);

                            player.sendSystemMessage(Component.literal("<------------------------->"));
                            player.sendSystemMessage(Component.literal("Speed level: " + playerStats.getSpeedLevel()));
                            player.sendSystemMessage(Component.literal("Speed level depends on these skills:"));
                            // Agility matches the skills child of the same name, which reports
                            // that skill's own level and progress.
                            player.sendSystemMessage(Component.literal("Agility"));
                            player.sendSystemMessage(Component.literal("<------------------------->"));

                            return 1;
                        }))
                .then(Commands.literal("strength")
                        .executes(ctx -> {
                            // Handles /adstats strength; its text names five skills, the longest
                            // list among the attribute branches.
                            ServerPlayer player = ctx.getSource().getPlayerOrException();
                            PlayerStats playerStats = PlayerStats.get(player);

                            player.sendSystemMessage(Component.literal("<------------------------->"));
                            player.sendSystemMessage(Component.literal("Strength level: " + playerStats.getStrengthLevel()));
                            player.sendSystemMessage(Component.literal("Strength level depends on these skills:"));
                            player.sendSystemMessage(Component.literal("Fighting, Archery, Farming, Foraging, Excavation"));
                            player.sendSystemMessage(Component.literal("<------------------------->"));

                            return 1;
                        }))
                .then(Commands.literal("toughness")
                        .executes(ctx -> {
                            // Handles /adstats toughness, the last of the five attribute branches,
                            // which lists three skills.
                            ServerPlayer player = ctx.getSource().getPlayerOrException();
                            PlayerStats playerStats = PlayerStats.get(player);

                            player.sendSystemMessage(Component.literal("<------------------------->"));
                            player.sendSystemMessage(Component.literal("Toughness level: " + playerStats.getToughnessLevel()));
                            player.sendSystemMessage(Component.literal("Toughness level depends on these skills:"));
                            // Defense is listed both here and under health.
                            player.sendSystemMessage(Component.literal("Defense, Foraging, Mining"));
                            player.sendSystemMessage(Component.literal("<------------------------->"));

                            return 1;
                        }))
                .then(Commands.literal("skills")
                        .executes(ctx -> {
                            // Handles /adstats skills with no further word. The nested then calls
                            // below are children of this node, so each skill's detail is reached
                            // as /adstats skills <name>, not directly under /adstats.
                            ServerPlayer player = ctx.getSource().getPlayerOrException();
                            PlayerStats playerStats = PlayerStats.get(player);

                            player.sendSystemMessage(Component.literal("<------------------------->"));
                            // The eleven skill lines run in this order, which differs from the
                            // order of the child literals below. Adding a skill means inserting it
                            // both here and as a new child.
                            player.sendSystemMessage(Component.literal("Archery level: " + playerStats.getArcheryLevel()));
                            player.sendSystemMessage(Component.literal("Fighting level: " + playerStats.getFightingLevel()));
                            player.sendSystemMessage(Component.literal("Defense level: " + playerStats.getDefenseLevel()));
                            player.sendSystemMessage(Component.literal("Farming level: " + playerStats.getFarmingLevel()));
                            player.sendSystemMessage(Component.literal("Foraging level: " + playerStats.getForagingLevel()));
                            player.sendSystemMessage(Component.literal("Mining level: " + playerStats.getMiningLevel()));
                            player.sendSystemMessage(Component.literal("Fishing level: " + playerStats.getFishingLevel()));
                            player.sendSystemMessage(Component.literal("Excavation level: " + playerStats.getExcavationLevel()));
                            player.sendSystemMessage(Component.literal("Agility level: " + playerStats.getAgilityLevel()));
                            player.sendSystemMessage(Component.literal("Alchemy level: " + playerStats.getAlchemyLevel()));
                            player.sendSystemMessage(Component.literal("Enchanting level: " + playerStats.getEnchantingLevel()));
                            player.sendSystemMessage(Component.literal("<------------------------->"));

                            return 1;
                        })
                        .then(Commands.literal("agility")
                                .executes(ctx -> {
                                    // Handles /adstats skills agility. Every skill child prints
                                    // the level, a progress line and a fixed description of what
                                    // earns the skill, all through the two getters named after
                                    // that skill.
                                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                                    PlayerStats playerStats = PlayerStats.get(player);

                                    player.sendSystemMessage(Component.literal("<------------------------->"));
                                    player.sendSystemMessage(Component.literal("Agility level: " + playerStats.getAgilityLevel()));
                                    // The progress value is printed raw with a percent sign after
                                    // it. No clamping or rounding happens here, so its range is
                                    // whatever getAgilityLevelProgress returns.
                                    player.sendSystemMessage(Component.literal("Progress: " + playerStats.getAgilityLevelProgress() + "%"));
                                    player.sendSystemMessage(Component.literal("Agility level depends on distance traveled"));
                                    player.sendSystemMessage(Component.literal("<------------------------->"));

                                    return 1;
                                }))
                        .then(Commands.literal("archery")
                                .executes(ctx -> {
                                    // Handles /adstats skills archery. Level and progress must
                                    // both come from the archery getters; a copied branch that
                                    // kept another skill's getter would still compile.
                                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                                    PlayerStats playerStats = PlayerStats.get(player);

                                    player.sendSystemMessage(Component.literal("<------------------------->"));
                                    player.sendSystemMessage(Component.literal("Archery level: " + playerStats.getArcheryLevel()));
                                    player.sendSystemMessage(Component.literal("Progress: " + playerStats.getArcheryLevelProgress() + "%"));
                                    player.sendSystemMessage(Component.literal("Archery level depends on damage dealt with arrows"));
                                    player.sendSystemMessage(Component.literal("<------------------------->"));

                                    return 1;
                                }))
                        .then(Commands.literal("fighting")
                                .executes(ctx -> {
                                    // Handles /adstats skills fighting, whose text says only
                                    // damage dealt, while the archery text says damage dealt with
                                    // arrows.
                                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                                    PlayerStats playerStats = PlayerStats.get(player);

                                    player.sendSystemMessage(Component.literal("<------------------------->"));
                                    player.sendSystemMessage(Component.literal("Fighting level: " + playerStats.getFightingLevel()));
                                    player.sendSystemMessage(Component.literal("Progress: " + playerStats.getFightingLevelProgress() + "%"));
                                    player.sendSystemMessage(Component.literal("Fighting level depends on damage dealt"));
                                    player.sendSystemMessage(Component.literal("<------------------------->"));

                                    return 1;
                                }))
                        .then(Commands.literal("defense")
                                .executes(ctx -> {
                                    // Handles /adstats skills defense; unlike fighting and
                                    // archery, its text names damage taken, not damage dealt.
                                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                                    PlayerStats playerStats = PlayerStats.get(player);

                                    player.sendSystemMessage(Component.literal("<------------------------->"));
                                    player.sendSystemMessage(Component.literal("Defense level: " + playerStats.getDefenseLevel()));
                                    player.sendSystemMessage(Component.literal("Progress: " + playerStats.getDefenseLevelProgress() + "%"));
                                    player.sendSystemMessage(Component.literal("Defense level depends on damage taken"));
                                    player.sendSystemMessage(Component.literal("<------------------------->"));

                                    return 1;
                                }))
                        .then(Commands.literal("farming")
                                .executes(ctx -> {
                                    // Handles /adstats skills farming; farming is named in both
                                    // the health and strength texts above.
                                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                                    PlayerStats playerStats = PlayerStats.get(player);

                                    player.sendSystemMessage(Component.literal("<------------------------->"));
                                    player.sendSystemMessage(Component.literal("Farming level: " + playerStats.getFarmingLevel()));
                                    player.sendSystemMessage(Component.literal("Progress: " + playerStats.getFarmingLevelProgress() + "%"));
                                    player.sendSystemMessage(Component.literal("Farming level depends on blocks farmed"));
                                    player.sendSystemMessage(Component.literal("<------------------------->"));

                                    return 1;
                                }))
                        .then(Commands.literal("foraging")
                                .executes(ctx -> {
                                    // Handles /adstats skills foraging; foraging appears under
                                    // strength and toughness in the attribute texts.
                                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                                    PlayerStats playerStats = PlayerStats.get(player);

                                    player.sendSystemMessage(Component.literal("<------------------------->"));
                                    player.sendSystemMessage(Component.literal("Foraging level: " + playerStats.getForagingLevel()));
                                    player.sendSystemMessage(Component.literal("Progress: " + playerStats.getForagingLevelProgress() + "%"));
                                    player.sendSystemMessage(Component.literal("Foraging level depends on trees cut"));
                                    player.sendSystemMessage(Component.literal("<------------------------->"));

                                    return 1;
                                }))
                        .then(Commands.literal("mining")
                                .executes(ctx -> {
                                    // Handles /adstats skills mining; its text ties the skill to
                                    // pickaxe use, and mining appears under both luck and
                                    // toughness.
                                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                                    PlayerStats playerStats = PlayerStats.get(player);

                                    player.sendSystemMessage(Component.literal("<------------------------->"));
                                    player.sendSystemMessage(Component.literal("Mining level: " + playerStats.getMiningLevel()));
                                    player.sendSystemMessage(Component.literal("Progress: " + playerStats.getMiningLevelProgress() + "%"));
                                    player.sendSystemMessage(Component.literal("Mining level depends on blocks mined with pickaxe"));
                                    player.sendSystemMessage(Component.literal("<------------------------->"));

                                    return 1;
                                }))
                        .then(Commands.literal("fishing")
                                .executes(ctx -> {
                                    // Handles /adstats skills fishing; fishing is listed under
                                    // both health and luck.
                                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                                    PlayerStats playerStats = PlayerStats.get(player);

                                    player.sendSystemMessage(Component.literal("<------------------------->"));
                                    player.sendSystemMessage(Component.literal("Fishing level: " + playerStats.getFishingLevel()));
                                    player.sendSystemMessage(Component.literal("Progress: " + playerStats.getFishingLevelProgress() + "%"));
                                    player.sendSystemMessage(Component.literal("Fishing level depends on fish caught"));
                                    player.sendSystemMessage(Component.literal("<------------------------->"));

                                    return 1;
                                }))
                        .then(Commands.literal("excavation")
                                .executes(ctx -> {
                                    // Handles /adstats skills excavation; its text ties the skill
                                    // to shovel use, and strength is the only attribute text
                                    // listing it.
                                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                                    PlayerStats playerStats = PlayerStats.get(player);

                                    player.sendSystemMessage(Component.literal("<------------------------->"));
                                    player.sendSystemMessage(Component.literal("Excavation level: " + playerStats.getExcavationLevel()));
                                    player.sendSystemMessage(Component.literal("Progress: " + playerStats.getExcavationLevelProgress() + "%"));
                                    player.sendSystemMessage(Component.literal("Excavation level depends on blocks excavated with shovel"));
                                    player.sendSystemMessage(Component.literal("<------------------------->"));

                                    return 1;
                                }))
                        .then(Commands.literal("alchemy")
                                .executes(ctx -> {
                                    // Handles /adstats skills alchemy; of the attribute texts,
                                    // only health lists alchemy.
                                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                                    PlayerStats playerStats = PlayerStats.get(player);

                                    player.sendSystemMessage(Component.literal("<------------------------->"));
                                    player.sendSystemMessage(Component.literal("Alchemy level: " + playerStats.getAlchemyLevel()));
                                    player.sendSystemMessage(Component.literal("Progress: " + playerStats.getAlchemyLevelProgress() + "%"));
                                    player.sendSystemMessage(Component.literal("Alchemy level depends on potions brewed or used"));
                                    player.sendSystemMessage(Component.literal("<------------------------->"));

                                    return 1;
                                }))
                        .then(Commands.literal("enchanting")
                                .executes(ctx -> {
                                    // Handles /adstats skills enchanting, the last child; of the
                                    // attribute texts, only luck lists enchanting.
                                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                                    PlayerStats playerStats = PlayerStats.get(player);

                                    player.sendSystemMessage(Component.literal("<------------------------->"));
                                    player.sendSystemMessage(Component.literal("Enchanting level: " + playerStats.getEnchantingLevel()));
                                    player.sendSystemMessage(Component.literal("Progress: " + playerStats.getEnchantingLevelProgress() + "%"));
                                    player.sendSystemMessage(Component.literal("Enchanting level depends on items enchanted on enchanting table"));
                                    player.sendSystemMessage(Component.literal("<------------------------->"));

                                    // The three closing parentheses end the enchanting executes,
                                    // its then, and the root's then that holds the skills node; a
                                    // new skill child goes before them.
                                    return 1;
                                })));
    }
}
