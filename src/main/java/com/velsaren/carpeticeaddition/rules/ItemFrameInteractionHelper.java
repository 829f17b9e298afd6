/*
 * Turns a right-click on an item frame into one of five actions under an invisibility rule and a
 * fixing rule, using booleans the caller gathers. It also logs frame changes and refunds at debug
 * level.
 */
package com.velsaren.carpeticeaddition.rules;

import static com.velsaren.carpeticeaddition.rules.ItemFrameInteractionHelper.FrameCustomizationAction.*;

import com.velsaren.carpeticeaddition.CarpetIceAdditionMod;

import java.util.UUID;

public final class ItemFrameInteractionHelper {
	/**
	 * CONSUME_INTERACTION answers a click whose item would set a property the frame already has;
	 * NONE means no action of the mod applies.
	 */
	public enum FrameCustomizationAction {
		NONE,
		CONSUME_INTERACTION,
		APPLY_INVISIBLE,
		APPLY_FIXED,
		CLEAR_FIXED
	}

	private ItemFrameInteractionHelper() {
	}

	/**
	 * Checks run in a fixed order: spectator, axe, empty frame, phantom membrane, glass pane. For
	 * example, holding both a membrane and a pane at a filled, visible, unfixed frame with both
	 * rules on gives APPLY_INVISIBLE.
	 */
	public static FrameCustomizationAction resolveAction(boolean spectator, boolean frameHoldsItem, boolean invisibleRule, boolean fixedRule,
		boolean frameInvisible, boolean frameFixed, boolean holdsPhantomMembrane, boolean holdsGlassPane, boolean holdsAxe) {
		if (spectator) {
			return NONE;
		}
		// An axe never reaches the item checks, so it gives NONE unless the rule is on and the
		// frame is fixed, even on an empty frame.
		if (holdsAxe) {
			return fixedRule && frameFixed ? CLEAR_FIXED : NONE;
		}
		// An empty frame takes the held item as vanilla does
		if (!frameHoldsItem) {
			return NONE;
		}
		if (holdsPhantomMembrane && invisibleRule) {
			return frameInvisible ? CONSUME_INTERACTION : APPLY_INVISIBLE;
		}
		if (holdsGlassPane && fixedRule) {
			return frameFixed ? CONSUME_INTERACTION : APPLY_FIXED;
		}
		return NONE;
	}

	public static void logInvisibleApplied(UUID frame, boolean invisible, boolean creative, boolean paidBefore, boolean paid) {
		CarpetIceAdditionMod.LOGGER.debug("Frame {} invisible={} creative={} paidBefore={} paid={}", frame, invisible, creative, paidBefore, paid);
	}

	public static void logFixedApplied(UUID frame, boolean fixed, boolean creative, boolean paidBefore, boolean paid) {
		CarpetIceAdditionMod.LOGGER.debug("Frame {} fixed={} creative={} paidBefore={} paid={}", frame, fixed, creative, paidBefore, paid);
	}

	public static void logFixedClearAttempt(UUID frame, boolean fixed, boolean creative, boolean refund) {
		CarpetIceAdditionMod.LOGGER.debug("Frame {} unfix: fixed={} creative={} refund={}", frame, fixed, creative, refund);
	}

	public static void logInvisibleRefundAttempt(UUID frame, boolean invisible, boolean creativeDestroyer, boolean refund) {
		CarpetIceAdditionMod.LOGGER.debug("Frame {} break: invisible={} creativeDestroyer={} refund={}", frame, invisible, creativeDestroyer, refund);
	}

	public static void logFixedRefundAttempt(UUID frame, boolean fixed, boolean creativeDestroyer, boolean refund) {
		CarpetIceAdditionMod.LOGGER.debug("Frame {} break: fixed={} creativeDestroyer={} refund={}", frame, fixed, creativeDestroyer, refund);
	}
}
