/*
 * Fires Bukkit events through call() and checks what the registered listeners did: cancellations,
 * changed items, spawned entities, balances and messages. Some tests first create their items
 * through commands (bottle, crophopper, lightningwand), so they depend on those commands too.
 * Config switches are flipped with SavageCore.instance.getConfig().set during a test and take
 * effect for the next event.
 */
package net.velrolin.savagecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.Factions;

import net.velrolin.savagecore.listeners.JellyLegs;
import net.velrolin.savagecore.utils.Message;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Dispenser;
import org.bukkit.block.Hopper;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.junit.jupiter.api.Test;
import org.spigotmc.event.entity.EntityMountEvent;

import standin.StandInBlock;
import standin.StandInFaction;
import standin.StandInInventory;

class ListenersTest extends PluginTest {

    @Test
    void disabledItemsCannotBeCrafted() {
        // The grid is open on the player so the test can see the listener close it.
        StandInInventory.Crafting grid = new StandInInventory.Crafting();
        player.openInventory = grid;
        // A stick is allowed, so the result is left untouched (null).
        call(new PrepareItemCraftEvent(grid, () -> new ItemStack(Material.STICK), Collections.singletonList(player)));
        assertNull(grid.getResult());
        // A beacon is denied: the result becomes AIR, the player gets NO_CRAFT_DENY_MESSAGE and
        // the inventory is closed.
        call(new PrepareItemCraftEvent(grid, () -> new ItemStack(Material.BEACON), Collections.singletonList(player)));
        assertEquals(Material.AIR, grid.getResult().getType());
        assertEquals(Message.NO_CRAFT_DENY_MESSAGE.getMessage(), lastMessage());
        assertNull(player.openInventory);
    }

    @Test
    void blazesTakeNoDrowningDamage() {
        Entity blaze = world.spawnEntity(spawn, EntityType.BLAZE);
        // Only drowning is cancelled for blazes; fire damage still applies.
        assertTrue(call(new EntityDamageEvent(blaze, DamageCause.DROWNING)).isCancelled());
        assertFalse(call(new EntityDamageEvent(blaze, DamageCause.FIRE)).isCancelled());
    }

    @Test
    void bankNotesPayTheirValue() {
        // Two notes worth 10000 each.
        ItemStack note = new ItemStack(Material.PAPER, 2);
        note.getTags().put("banknote", true);
        note.getTags().put("value", 10000);
        player.setItemInHand(note);
        Block chest = world.getBlockAt(0, 64, 3);
        chest.setType(Material.CHEST);
        // Right-clicking a chest with the note redeems nothing and leaves the balance at 0.
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, note, chest));
        assertEquals(0, SavageCore.economy.getBalance(player));
        // Clicking the air redeems the whole stack: 2 × 10000 = 20000, and the hand is emptied.
        // The shown worth uses NumberFormat for the default locale, for example "20,000".
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, note, null));
        assertEquals(20000, SavageCore.economy.getBalance(player));
        assertNull(player.getItemInHand());
        assertEquals(Message.BANKNOTE_REDEEM.getMessage().replace("{worth}", NumberFormat.getInstance().format(20000)),
                lastMessage());
    }

    @Test
    void bottlesRedeemThirtyLevels() {
        player.setLevel(30);
        player.chat("/bottle");
        ItemStack bottle = player.getItemInHand();
        // Two bottles: the chest click does nothing, and the air click redeems both, taking the
        // level from 0 to 60 (2 × 30).
        bottle.setAmount(2);
        Block chest = world.getBlockAt(0, 64, 3);
        chest.setType(Material.CHEST);
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, bottle, chest));
        assertEquals(0, player.getLevel());
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, bottle, null));
        assertEquals(60, player.getLevel());
        assertNull(player.getItemInHand());
        assertEquals(Message.REDEEM_SUCCESS.getMessage(), lastMessage());
    }

    @Test
    void dispensedTntIsTaggedWithTheFactionOfItsLand() {
        StandInFaction alpha = Factions.getInstance().createFaction("Alpha");
        // The dispenser's chunk is claimed by Alpha, and the dispenser faces east.
        Block dispenser = world.getBlockAt(100, 64, 100);
        Board.getInstance().setFactionAt(alpha, new FLocation(dispenser.getLocation()));
        dispenser.setType(Material.DISPENSER);
        ((StandInBlock) dispenser).data = new org.bukkit.material.Dispenser(BlockFace.EAST);
        Inventory contents = ((Dispenser) dispenser.getState()).getInventory();
        contents.addItem(new ItemStack(Material.TNT, 2));
        // The normal dispense is cancelled and one TNT is taken from the two. Primed TNT appears
        // at the centre of the block east of the dispenser: x 100 + 1 + 0.5 = 101.5, z 100 + 0.5 =
        // 100.5.
        assertTrue(call(new BlockDispenseEvent(dispenser, new ItemStack(Material.TNT))).isCancelled());
        assertEquals(1, contents.getItem(0).getAmount());
        Entity tnt = world.getEntities().get(0);
        assertEquals(new Location(world, 101.5, 64, 100.5), tnt.getLocation());
        // The spawned TNT carries Alpha's faction id under the metadata key that CannonProtector
        // reads in the next test.
        assertEquals(alpha.getId(), tnt.getMetadata("penis").get(0).asString());
    }

    @Test
    void taggedTntSparesTheLandOfItsFaction() {
        StandInFaction delta = Factions.getInstance().createFaction("Delta");
        // Only the second block of the two-block blast stands in Delta's land.
        List<Block> blast = Arrays.asList(world.getBlockAt(191, 64, 200), world.getBlockAt(192, 64, 200));
        Board.getInstance().setFactionAt(delta, new FLocation(blast.get(1).getLocation()));
        TNTPrimed tnt = world.spawn(new Location(world, 190.5, 64, 200.5), TNTPrimed.class);
        tnt.setMetadata("penis", new FixedMetadataValue(SavageCore.instance, delta.getId()));
        // A blast that reaches the TNT faction's own land is cancelled as a whole. Without that
        // block, the blast goes ahead. With "Cannon-Protector-Enabled" false, nothing is
        // cancelled, and no message is sent either way.
        assertTrue(call(new EntityExplodeEvent(tnt, blast)).isCancelled());
        assertFalse(call(new EntityExplodeEvent(tnt, blast.subList(0, 1))).isCancelled());
        SavageCore.instance.getConfig().set("Cannon-Protector-Enabled", false);
        assertFalse(call(new EntityExplodeEvent(tnt, blast)).isCancelled());
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void commandsCoolDownUntilTheTimerEndsIt() {
        SavageCore.instance.getConfig().set("cmd-cooldowns", true);
        player.chat("/links");
        player.chat("/links");
        // The first /links sends two lines; the second run is blocked with one cooldown line,
        // giving 3 messages and a 3-second wait.
        assertEquals(3, player.messages.size());
        assertEquals(Message.COMMAND_COOLDOWN_MESSAGES.getMessage().replace("{time}", "3"), lastMessage());
        // 60 ticks are 3 seconds at 20 ticks per second; afterwards /links runs again and adds its
        // two lines, for 5 messages.
        server.tick(60);
        player.chat("/links");
        assertEquals(5, player.messages.size());

        // Alex has "vestacore.cooldown.bypass", so both runs print their two lines: 4 messages.
        player = server.join("Alex");
        player.permissions.add("vestacore.cooldown.bypass");
        player.chat("/links");
        player.chat("/links");
        assertEquals(4, player.messages.size());
    }

    @Test
    void creeperEggsOnSpawnersSpawnCreepers() {
        Block spawner = world.getBlockAt(0, 65, 2);
        spawner.setType(Material.MOB_SPAWNER);
        player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 2));
        // Using the egg on a spawner is cancelled, takes one of the two eggs, and spawns a creeper
        // at the centre of the block above: 0.5, 65 + 1 = 66, 2.5.
        assertTrue(call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.getItemInHand(), spawner))
                .isCancelled());
        assertEquals(1, player.getItemInHand().getAmount());
        Entity creeper = world.getEntities().get(0);
        assertEquals(EntityType.CREEPER, creeper.getType());
        assertEquals(new Location(world, 0.5, 66, 2.5), creeper.getLocation());
    }

    @Test
    void cropHoppersCollectTheCropsOfTheirChunk() {
        console("crophopper Steve 1");
        Block block = world.getBlockAt(5, 64, 5);
        block.setType(Material.HOPPER);
        // Placing the tagged hopper registers it as the crop hopper of its chunk; 5,64,5 and
        // 9,64,9 both lie in chunk 0,0.
        call(new BlockPlaceEvent(block, player.getItemInHand(), player));
        assertEquals(Message.CROPHOPPER_PLACE.getMessage(), lastMessage());

        // The cactus is a listed crop and goes into hopper slot 0. The diamond is not listed and
        // stays in the world as the only entity.
        world.dropItemNaturally(new Location(world, 9, 64, 9), new ItemStack(Material.CACTUS));
        world.dropItemNaturally(new Location(world, 9, 64, 9), new ItemStack(Material.DIAMOND));
        assertEquals(Material.CACTUS, ((Hopper) block.getState()).getInventory().getItem(0).getType());
        assertEquals(Material.DIAMOND, ((Item) world.getEntities().get(0)).getItemStack().getType());
        ((Hopper) block.getState()).getInventory().addItem(new ItemStack(Material.STONE, 512));
        world.dropItemNaturally(new Location(world, 9, 64, 9), new ItemStack(Material.CACTUS, 64));
        assertEquals(1, ((Item) world.getEntities().get(1)).getItemStack().getAmount());

        // Breaking the hopper is cancelled; the listener turns the block into air itself and drops
        // a tagged crop hopper item.
        assertTrue(call(new BlockBreakEvent(block, player)).isCancelled());
        assertEquals(Material.AIR, block.getType());
        assertTrue(((Item) world.getEntities().get(2)).getItemStack().getTags().containsKey("crophopper"));

        // After the break the chunk is gone from SavageCore.cropHoppers, and placing on the
        // now-air block with a later drop does not bring it back.
        call(new BlockPlaceEvent(block, player.getItemInHand(), player));
        world.dropItemNaturally(new Location(world, 9, 64, 9), new ItemStack(Material.CACTUS));
        assertFalse(SavageCore.cropHoppers.containsKey(block.getChunk()));
    }

    @Test
    void drowningOrSuffocatingCreepersAreRemoved() {
        // Fall damage leaves a creeper alone, while suffocation removes it.
        Entity creeper = world.spawnEntity(spawn, EntityType.CREEPER);
        call(new EntityDamageEvent(creeper, DamageCause.FALL));
        assertFalse(creeper.isDead());
        call(new EntityDamageEvent(creeper, DamageCause.SUFFOCATION));
        assertTrue(creeper.isDead());
    }

    @Test
    void horsesNeedTheMountPermission() {
        Entity horse = world.spawnEntity(spawn, EntityType.HORSE);
        // Without "vestacore.horsemount" the mount is cancelled with CANNOT_MOUNT_HORSE; with it,
        // the mount goes ahead.
        assertTrue(call(new EntityMountEvent(player, horse)).isCancelled());
        assertEquals(Message.CANNOT_MOUNT_HORSE.getMessage(), lastMessage());
        player.permissions.add("vestacore.horsemount");
        assertFalse(call(new EntityMountEvent(player, horse)).isCancelled());
    }

    @Test
    void goldenApplesCoolDown() {
        ItemStack apple = new ItemStack(Material.GOLDEN_APPLE);
        // The first apple is allowed and reports a 30-second wait, and the second is cancelled.
        // 600 ticks later, 30 seconds at 20 ticks per second, eating is allowed again.
        assertFalse(call(new PlayerItemConsumeEvent(player, apple)).isCancelled());
        assertEquals(Message.GAPPLE_EAT.getMessage().replace("{time}", "30"), lastMessage());
        assertTrue(call(new PlayerItemConsumeEvent(player, apple)).isCancelled());
        server.tick(600);
        assertFalse(call(new PlayerItemConsumeEvent(player, apple)).isCancelled());
    }

    @Test
    void lavaKillsIronGolemsThatDropNoRoses() {
        LivingEntity golem = (LivingEntity) world.spawnEntity(spawn, EntityType.IRON_GOLEM);
        Block lava = world.getBlockAt(0, 63, 0);
        lava.setType(Material.STATIONARY_LAVA);
        // A single lava hit kills the golem outright.
        call(new EntityDamageByBlockEvent(lava, golem, DamageCause.LAVA));
        assertTrue(golem.isDead());
        List<ItemStack> drops = new ArrayList<>(Arrays.asList(new ItemStack(Material.IRON_INGOT),
                new ItemStack(Material.RED_ROSE)));
        // Of the death drops, only the red rose is removed; the iron ingot stays.
        call(new EntityDeathEvent(golem, drops));
        assertEquals(1, drops.size());
        assertEquals(Material.IRON_INGOT, drops.get(0).getType());
    }

    @Test
    void droppedItemsDoNotCatchFire() {
        // Dropped items never catch fire, but players still do.
        assertTrue(call(new EntityCombustEvent(world.dropItemNaturally(spawn, new ItemStack(Material.STONE)))).isCancelled());
        assertFalse(call(new EntityCombustEvent(player)).isCancelled());
    }

    @Test
    void listedItemsResistLavaAndExplosions() {
        // Diamond is a listed item: lava and block explosions are cancelled, while fall damage is
        // not. Stone is not listed, so lava still destroys it.
        Item diamond = world.dropItemNaturally(spawn, new ItemStack(Material.DIAMOND));
        assertTrue(call(new EntityDamageEvent(diamond, DamageCause.LAVA)).isCancelled());
        assertTrue(call(new EntityDamageEvent(diamond, DamageCause.BLOCK_EXPLOSION)).isCancelled());
        assertFalse(call(new EntityDamageEvent(diamond, DamageCause.FALL)).isCancelled());
        Item stone = world.dropItemNaturally(spawn, new ItemStack(Material.STONE));
        assertFalse(call(new EntityDamageEvent(stone, DamageCause.LAVA)).isCancelled());
    }

    @Test
    void jellyLegsTakeNoFallDamage() {
        // jellyLegs holds player names; Steve is listed and Alex is not, so only Steve's fall
        // damage is cancelled.
        JellyLegs.jellyLegs.add("Steve");
        assertTrue(call(new EntityDamageEvent(player, DamageCause.FALL)).isCancelled());
        assertFalse(call(new EntityDamageEvent(server.join("Alex"), DamageCause.FALL)).isCancelled());
    }

    @Test
    void lightningWandsChargeCreepersAndWearOut() {
        // A two-use wand: the first use powers the creeper, drops the durability tag to 1 and
        // rewrites the second lore line, and the second use removes the wand from the hand.
        console("lightningwand Steve 2");
        Creeper creeper = (Creeper) world.spawnEntity(spawn, EntityType.CREEPER);
        call(new PlayerInteractAtEntityEvent(player, creeper));
        assertTrue(creeper.isPowered());
        assertEquals(1, player.getItemInHand().getTags().get("durability"));
        assertEquals(Util.color("&7Uses left: &f1"), player.getItemInHand().getItemMeta().getLore().get(1));
        call(new PlayerInteractAtEntityEvent(player, creeper));
        assertNull(player.getItemInHand());

        // A durability of -1 gives a wand that charges creepers without changing, so the held item
        // still matches its pre-use copy.
        console("lightningwand Steve -1");
        ItemStack endless = player.getItemInHand();
        creeper = (Creeper) world.spawnEntity(spawn, EntityType.CREEPER);
        call(new PlayerInteractAtEntityEvent(player, creeper));
        assertTrue(creeper.isPowered());
        assertTrue(endless.isSimilar(player.getItemInHand()));
    }
}
