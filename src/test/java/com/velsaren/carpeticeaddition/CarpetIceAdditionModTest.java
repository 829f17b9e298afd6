/*
 * Drives each rule end to end after StandInHostSession has started the mod and woven its mixins.
 * Tests switch rules with carpet(), act on world, player and item objects, and check world maps,
 * stack counts, drops, crafting results or captured standard output. JUnit gives each test a fresh
 * world, player and source, but rule fields are static and keep their values across tests, so each
 * test sets the rules it relies on.
 */
package com.velsaren.carpeticeaddition;

import static com.velsaren.carpeticeaddition.rules.ItemFrameInteractionHelper.FrameCustomizationAction.*;
import static com.velsaren.carpeticeaddition.rules.ItemFrameInteractionHelper.resolveAction;
import static net.minecraft.class_1802.*;
import static net.minecraft.class_3612.*;
import static org.junit.jupiter.api.Assertions.*;

import carpet.CarpetServer;
import com.velsaren.carpeticeaddition.villagerevents.VillagerEventState;

import net.fabricmc.loader.StandInHost;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

class CarpetIceAdditionModTest {
	/**
	 * Built with false. The true-flag world, named nether in the lava test, gives the divided lava
	 * delay and refuses waterlogged placement.
	 */
	private final class_3218 world = new class_3218(false);
	private final class_3222 player = new class_3222(world);
	private final class_2168 source = new class_2168(new MinecraftServer());

	@Test
	void startCommandSetsRulesListsAllNineAndRefusesWhatDoesNotConvert() throws Throwable {
		String printed = printed(() -> StandInHost.main(new String[] {"lavaDelay", "10", "waterFrozen", "true", "lavaDelay", "ten"}));
		assertTrue(printed.startsWith("lavaDelay is now 10\nwaterFrozen is now true\nInvalid value for lavaDelay: ten\n"));
		// The three pairs give three reply lines, the last refused because Integer.valueOf rejects
		// ten. The nine listed rules (three fluid, six others) bring the total to 12.
		assertEquals(12, printed.lines().count());
	}

	@Test
	void frozenWaterWaitsWhileLavaFlows() {
		carpet("waterFrozen", "true");
		carpet("lavaFrozen", "false");
		class_2338 water = new class_2338(0, 9, 0);
		class_2338 lava = new class_2338(1, 9, 0);
		tick(water, field_15910);
		tick(lava, field_15908);
		// Frozen water adds no cell, while the lava spreads to lava.method_10074(), the cell the
		// thawed water fills later.
		assertEquals(Map.of(water, field_15910, lava, field_15908, lava.method_10074(), field_15908), world.fluids);
		assertEquals(5, world.fluidTicks.get(water));
		carpet("waterFrozen", "false");
		tick(water, field_15910);
		assertEquals(field_15910, world.fluids.get(water.method_10074()));
	}

	@Test
	void lavaDelayIsAThirdWithFastLavaAndVanillaWhileFrozen() {
		carpet("lavaFrozen", "false");
		carpet("lavaDelay", "9");
		class_3218 nether = new class_3218(true);
		assertEquals(9, field_15908.method_15789(world));
		assertEquals(3, field_15907.method_15789(nether));
		carpet("lavaDelay", "1");
		assertEquals(1, field_15908.method_15789(nether));
		carpet("lavaFrozen", "true");
		assertEquals(30, field_15908.method_15789(world));
	}

	@Test
	void blocksArePlacedWaterloggedWithWaterInTheOffHand() {
		// Only the first case waterlogs. The true-flag world, a state without the property, a null
		// player and the field_8550 off-hand each leave the slab or stone as given.
		carpet("easyWaterloggedBlockPlacement", "true");
		class_2680 slab = new class_2680(Map.of(class_2741.field_12508, false));
		class_2680 stone = new class_2680(Map.of());
		player.offHand = new class_1799(field_8705);
		assertEquals(slab.method_11657(class_2741.field_12508, true), place(world, player, slab));
		assertEquals(slab, place(new class_3218(true), player, slab));
		assertEquals(stone, place(world, player, stone));
		assertEquals(slab, place(world, null, slab));
		player.offHand = new class_1799(field_8550);
		assertEquals(slab, place(world, player, slab));
	}

	@Test
	void waterBucketsInBothHandsStayFull() {
		// With the rule on, emptying the main-hand stack gives back the same filled item instead
		// of field_8550.
		carpet("portableInfiniteWater", "true");
		player.mainHand = new class_1799(field_8705);
		player.offHand = new class_1799(field_8705);
		assertEquals(field_8705, class_5328.method_30012(player.mainHand, player, new class_1799(field_8550)).method_7909());
		carpet("portableInfiniteWater", "false");
		assertEquals(field_8550, class_5328.method_30012(player.mainHand, player, new class_1799(field_8550)).method_7909());
	}

	@Test
	void phantomMembraneMakesAFrameInvisibleOnceAndComesBack() {
		carpet("itemFrameInvisible", "true");
		// Three clicks: the first puts a membrane into the empty frame, the second makes the frame
		// invisible and costs one, and the third is absorbed, leaving 3 - 2 = 1.
		class_1533 frame = useOnNewFrame(field_8614, 3);
		assertTrue(frame.method_5767());
		assertEquals(1, player.mainHand.method_7947());
		class_11372 saved = new class_11372();
		frame.method_5652(saved);
		class_1533 loaded = new class_1533(world);
		// The reloaded frame is written again, so the paid flag must survive a save and a load.
		loaded.method_5749(new class_11368(saved.data));
		loaded.method_5652(saved);
		assertEquals(true, saved.data.get("CarpetIceAdditionInvisibleFramePaid"));
		frame.method_64397(world, new class_1282(player), 1);
		assertEquals(List.of(field_8614, field_8614), drops());
	}

	@Test
	void glassPaneFixesAFrameUntilAnAxe() {
		carpet("itemFrameFixed", "true");
		// Two clicks: the pane goes into the frame, then fixes it, leaving 0. A fixed frame
		// refuses damage until the axe click unfixes it and drops the refund.
		class_1533 frame = useOnNewFrame(field_8141, 2);
		assertEquals(0, player.mainHand.method_7947());
		assertFalse(frame.method_64397(world, new class_1282(player), 1));
		player.mainHand = new class_1799(field_8475);
		frame.method_5688(player, class_1268.field_5808);
		assertEquals(List.of(field_8141), drops());
		assertTrue(frame.method_64397(world, new class_1282(player), 1));
	}

	@Test
	void resolveActionTakesSpectatorsThenAxesThenMembranesBeforePanes() {
		// Arguments run spectator, frameHoldsItem, invisibleRule, fixedRule, frameInvisible,
		// frameFixed, membrane, pane, axe; an axe clears even an empty fixed frame.
		assertEquals(NONE, resolveAction(true, true, true, true, false, true, false, false, true));
		assertEquals(CLEAR_FIXED, resolveAction(false, false, true, true, false, true, false, false, true));
		assertEquals(APPLY_INVISIBLE, resolveAction(false, true, true, true, false, false, true, true, false));
	}

	@Test
	void craftingScreensFollowTheCoralRule() {
		carpet("craftableCoralBlocks", "false");
		player.field_7512 = new class_1714();
		// The rule observer reaches only players in this list, so the open screen must belong to
		// one of them.
		source.method_9211().method_3760().method_14571().add(player);
		assertNull(craft((class_1714) player.field_7512, field_8847, field_8847, field_8847, field_8847));
		carpet("craftableCoralBlocks", "true");
		// No slot changed since the refused craft, so this result comes from the observer's
		// refresh.
		assertEquals(field_8402, craft((class_1714) player.field_7512));
		// Three items, a wrong fourth item, or an extra fifth item each give no result.
		assertNull(craft(new class_1714(), field_8847, field_8847, field_8847));
		assertNull(craft(new class_1714(), field_8847, field_8847, field_8847, field_8616));
		assertNull(craft(new class_1714(), field_8847, field_8847, field_8847, field_8847, field_8141));
		carpet("craftableCoralBlocks", "false");
		assertNull(craft((class_1714) player.field_7512));
	}

	@Test
	void villagerDeathsAndConversionsAreLogged() throws Throwable {
		carpet("villagerEvents", "true");
		class_1646 killed = villager();
		class_1646 died = villager();
		class_1646 struck = villager();
		String printed = printed(() -> {
			// killed dies to a class_1642 attacker and converts, died has no attacker, and struck
			// is hit by lightning.
			killed.method_6078(new class_1282(new class_1642(world)));
			died.method_6078(new class_1282(null));
			struck.method_5800(world, new class_1538(world));
		});
		// Position fields default to 0, which floor to block 0, 0, 0.
		String at = " at class_2338[x=0, y=0, z=0] ";
		assertTrue(printed.contains(killed.method_5667() + at + "was converted to a zombie villager"));
		assertTrue(printed.contains(died.method_5667() + at + "died"));
		assertTrue(printed.contains(struck.method_5667() + at + "was converted to a witch"));
		// Only died remains; the two converted villagers are gone and their new mobs were added.
		assertEquals(List.of(class_1646.class, class_1641.class, class_1640.class), world.entities.stream().map(Object::getClass).toList());
		carpet("villagerEvents", "false");
		assertEquals("", printed(() -> villager().method_6078(new class_1282(null))));
	}

	@Test
	void conversionCountsOnlyWhenTheMobSpawnedAndTheVillagerWentAway() {
		VillagerEventState state = (VillagerEventState) villager();
		state.carpetIceAddition$beginConversion(null);
		state.carpetIceAddition$recordConversionDiscard();
		assertFalse(state.carpetIceAddition$finishConversion(true));
		state.carpetIceAddition$beginConversion(null);
		state.carpetIceAddition$recordConversionSpawn(true);
		state.carpetIceAddition$recordConversionDiscard();
		state.carpetIceAddition$abortConversion();
		assertFalse(state.carpetIceAddition$finishConversion(true));
	}

	private void carpet(String rule, String value) {
		// The reply text is ignored, so a misspelt rule or a bad value fails silently here.
		CarpetServer.settingsManager.setRule(source, rule, value);
	}

	private void tick(class_2338 pos, class_3609 fluid) {
		world.fluids.put(pos, fluid);
		fluid.method_15778(world, pos, null, world.method_8316(pos));
	}

	private static class_2680 place(class_3218 world, class_1657 player, class_2680 state) {
		// Places at the origin and reads back what the world stored there.
		new class_1747().method_7708(new class_1750(world, player, new class_2338(0, 0, 0)), state);
		return world.blockStates.get(new class_2338(0, 0, 0));
	}

	private class_1533 useOnNewFrame(class_1792 item, int times) {
		class_1533 frame = new class_1533(world);
		player.mainHand = new class_1799(item, times);
		for (int i = 0; i < times; i++) {
			frame.method_5688(player, class_1268.field_5808);
		}
		return frame;
	}

	private List<class_1792> drops() {
		return world.entities.stream().filter(class_1542.class::isInstance).map(item -> ((class_1542) item).method_6983().method_7909()).toList();
	}

	private static class_1792 craft(class_1714 screen, class_1792... grid) {
		for (int slot = 0; slot < grid.length; slot++) {
			screen.method_61628().get(slot).method_53512(new class_1799(grid[slot]));
		}
		// Slots fill from 0 in grid order, and the result slot's item is read back.
		return screen.method_61627().method_7677().method_7909();
	}

	private class_1646 villager() {
		class_1646 villager = new class_1646(world);
		world.method_8649(villager);
		return villager;
	}

	private static String printed(Executable action) throws Throwable {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Log lines reach this stream in these tests, and the villager test relies on that.
		System.setOut(new PrintStream(printed));
		action.execute();
		System.setOut(out);
		return printed.toString();
	}
}
