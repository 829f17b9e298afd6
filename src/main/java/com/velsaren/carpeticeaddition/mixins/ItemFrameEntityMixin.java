/*
 * Lets a player set a frame's invisible or fixed state by using it with specific items, takes one
 * item for each outside creative mode, and drops the matching item when the frame breaks or the
 * fixed state is cleared. The interaction hook asks ItemFrameInteractionHelper for the action and
 * applies it on the server only. Per-frame paid and refunded flags record whether an item was
 * taken and whether one was already dropped; only the paid flags are saved.
 */
package com.velsaren.carpeticeaddition.mixins;

import com.velsaren.carpeticeaddition.rules.ItemFrameInteractionHelper;
import com.velsaren.carpeticeaddition.settings.CarpetIceAdditionSettings;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1533;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3489;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1533.class)
public abstract class ItemFrameEntityMixin {
	/**
	 * True when the last invisibility application took an item from the player; saved with the
	 * frame.
	 */
	@Unique
	private boolean carpetIceAddition$invisibleFramePaid;

	@Unique
	private boolean carpetIceAddition$fixedFramePaid;

	/**
	 * Set once the invisible item has been dropped, blocking a second drop; reset to false
	 * whenever invisibility is applied again.
	 */
	@Unique
	private boolean carpetIceAddition$invisibleFrameRefunded;

	@Unique
	private boolean carpetIceAddition$fixedFrameRefunded;

	/**
	 * Holds the source only while method_64397 runs, so the break hook can check it when called
	 * from there.
	 */
	@Unique
	private class_1282 carpetIceAddition$currentDamageSource;

	@Shadow
	public abstract class_1799 method_6940();

	/**
	 * The frame's own fixed flag, read and written directly by the fixed actions and the break
	 * hook.
	 */
	@Shadow
	private boolean field_22476;

	@Inject(method = "method_5688(Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;", at = @At("HEAD"), cancellable = true)
	private void carpetIceAddition$handleCustomizationTool(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
		class_1533 frame = (class_1533) (Object) this;
		class_1799 heldStack = player.method_5998(hand);

		// The helper receives all inputs as plain values: whether the frame holds an item, both
		// rule settings, the current invisible and fixed flags, and which of the three tool checks
		// the held stack passes.
		ItemFrameInteractionHelper.FrameCustomizationAction action = ItemFrameInteractionHelper.resolveAction(
			player.method_7325(),
			!this.method_6940().method_7960(),
			CarpetIceAdditionSettings.itemFrameInvisible,
			CarpetIceAdditionSettings.itemFrameFixed,
			frame.method_5767(),
			this.field_22476,
			heldStack.method_31574(class_1802.field_8614),
			heldStack.method_31574(class_1802.field_8141),
			heldStack.method_31573(class_3489.field_42612)
		);

		if (action == ItemFrameInteractionHelper.FrameCustomizationAction.NONE) {
			return;
		}

		// The client only acknowledges the interaction; the server applies the change
		if (frame.method_73183().method_8608()) {
			cir.setReturnValue(class_1269.field_5812);
			return;
		}

		switch (action) {
			// Only swallows the click; frame and stack stay as they are.
			case CONSUME_INTERACTION -> cir.setReturnValue(class_1269.field_5812);
			case APPLY_INVISIBLE -> {
				// The old paid flag is kept only for logging; the new one replaces it, so
				// reapplying in creative mode records unpaid even if an item was taken earlier.
				boolean paidBefore = this.carpetIceAddition$invisibleFramePaid;
				frame.method_5648(true);
				// Clearing refunded allows one drop for this application.
				this.carpetIceAddition$invisibleFrameRefunded = false;
				this.carpetIceAddition$invisibleFramePaid = carpetIceAddition$consumeSingleItem(heldStack, player);
				ItemFrameInteractionHelper.logInvisibleApplied(frame.method_5667(), true, player.method_56992(), paidBefore, this.carpetIceAddition$invisibleFramePaid);
				cir.setReturnValue(class_1269.field_5812);
			}
			case APPLY_FIXED -> {
				boolean paidBefore = this.carpetIceAddition$fixedFramePaid;
				this.field_22476 = true;
				this.carpetIceAddition$fixedFrameRefunded = false;
				this.carpetIceAddition$fixedFramePaid = carpetIceAddition$consumeSingleItem(heldStack, player);
				ItemFrameInteractionHelper.logFixedApplied(frame.method_5667(), true, player.method_56992(), paidBefore, this.carpetIceAddition$fixedFramePaid);
				cir.setReturnValue(class_1269.field_5812);
			}
			case CLEAR_FIXED -> {
				boolean creativeMode = player.method_56992();
				// A drop needs the rule on, a non-creative player and no earlier drop for this
				// application; the flags below are reset either way, so clearing twice drops at
				// most one item.
				boolean refundTriggered = CarpetIceAdditionSettings.itemFrameFixed && !creativeMode && !carpetIceAddition$fixedFrameRefunded;
				ItemFrameInteractionHelper.logFixedClearAttempt(frame.method_5667(), field_22476, creativeMode, refundTriggered);

				if (refundTriggered) {
					// method_8608 was false for this world, which this cast relies on.
					carpetIceAddition$spawnRefundItem((class_3218) frame.method_73183(), new class_1799(class_1802.field_8141));
				}

				this.carpetIceAddition$fixedFrameRefunded = true;
				this.carpetIceAddition$fixedFramePaid = false;
				this.field_22476 = false;
				cir.setReturnValue(class_1269.field_5812);
			}
			default -> {
			}
		}
	}

	@Inject(method = "method_64397(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)Z", at = @At("HEAD"))
	private void carpetIceAddition$captureDamageSource(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		this.carpetIceAddition$currentDamageSource = source;
	}

	@Inject(method = "method_64397(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)Z", at = @At("RETURN"))
	private void carpetIceAddition$clearDamageSource(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		this.carpetIceAddition$currentDamageSource = null;
	}

	/**
	 * Runs before the frame's own handling; each flag still set and not yet refunded drops its
	 * item unless the breaker counts as creative, and is then marked refunded so a repeat call
	 * drops nothing.
	 */
	@Inject(method = "method_6889(Lnet/minecraft/class_3218;Lnet/minecraft/class_1297;)V", at = @At("HEAD"))
	private void carpetIceAddition$refundCustomizationMaterials(class_3218 world, class_1297 breaker, CallbackInfo ci) {
		class_1533 frame = (class_1533) (Object) this;
		boolean creativeDestroyer = carpetIceAddition$isCreativeDestroyer(breaker);

		// With itemFrameInvisible off, an invisible frame drops nothing extra here.
		if (CarpetIceAdditionSettings.itemFrameInvisible && frame.method_5767() && !this.carpetIceAddition$invisibleFrameRefunded) {
			boolean refundTriggered = !creativeDestroyer;
			ItemFrameInteractionHelper.logInvisibleRefundAttempt(frame.method_5667(), true, creativeDestroyer, refundTriggered);
			if (refundTriggered) {
				carpetIceAddition$spawnRefundItem(world, new class_1799(class_1802.field_8614));
			}
			this.carpetIceAddition$invisibleFrameRefunded = true;
			this.carpetIceAddition$invisibleFramePaid = false;
		}

		if (CarpetIceAdditionSettings.itemFrameFixed && this.field_22476 && !this.carpetIceAddition$fixedFrameRefunded) {
			boolean refundTriggered = !creativeDestroyer;
			ItemFrameInteractionHelper.logFixedRefundAttempt(frame.method_5667(), true, creativeDestroyer, refundTriggered);
			if (refundTriggered) {
				carpetIceAddition$spawnRefundItem(world, new class_1799(class_1802.field_8141));
			}
			this.carpetIceAddition$fixedFrameRefunded = true;
			this.carpetIceAddition$fixedFramePaid = false;
		}
	}

	@Inject(method = "method_5652(Lnet/minecraft/class_11372;)V", at = @At("TAIL"))
	private void carpetIceAddition$writePaidFlags(class_11372 view, CallbackInfo ci) {
		view.method_71472("CarpetIceAdditionInvisibleFramePaid", this.carpetIceAddition$invisibleFramePaid);
		view.method_71472("CarpetIceAdditionFixedFramePaid", this.carpetIceAddition$fixedFramePaid);
	}

	/**
	 * Keys that are absent load as false; the refunded flags are not stored and start false after
	 * loading.
	 */
	@Inject(method = "method_5749(Lnet/minecraft/class_11368;)V", at = @At("TAIL"))
	private void carpetIceAddition$readPaidFlags(class_11368 view, CallbackInfo ci) {
		this.carpetIceAddition$invisibleFramePaid = view.method_71433("CarpetIceAdditionInvisibleFramePaid", false);
		this.carpetIceAddition$fixedFramePaid = view.method_71433("CarpetIceAdditionFixedFramePaid", false);
	}

	/**
	 * Creative players keep the item and the false result records the application as unpaid;
	 * otherwise one item is removed from the held stack.
	 */
	private static boolean carpetIceAddition$consumeSingleItem(class_1799 stack, class_1657 player) {
		if (player.method_56992()) {
			return false;
		}

		stack.method_7934(1);
		return true;
	}

	@Unique
	private boolean carpetIceAddition$isCreativeDestroyer(class_1297 breaker) {
		if (this.carpetIceAddition$currentDamageSource != null && this.carpetIceAddition$currentDamageSource.method_5530()) {
			return true;
		}
		return breaker instanceof class_1657 player && player.method_56992();
	}

	@Unique
	private void carpetIceAddition$spawnRefundItem(class_3218 world, class_1799 stack) {
		class_1533 frame = (class_1533) (Object) this;
		// The refund is a new item entity at the frame's position, not an insert into an
		// inventory.
		world.method_8649(new class_1542(world, frame.method_23317(), frame.method_23318(), frame.method_23321(), stack));
	}
}
