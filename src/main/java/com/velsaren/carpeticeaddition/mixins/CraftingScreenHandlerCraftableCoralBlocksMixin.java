/*
 * After method_7609 recomputes the crafting result, a tail hook may overwrite it with the item
 * mapped from the grid's single ingredient when craftableCoralBlocks is on. The interface method
 * forces that recomputation by passing the first slot's inventory back into method_7609, which
 * runs the hook too.
 */
package com.velsaren.carpeticeaddition.mixins;

import com.velsaren.carpeticeaddition.rules.CraftableCoralCraftingRefresher;
import com.velsaren.carpeticeaddition.settings.CarpetIceAdditionSettings;

import net.minecraft.class_1263;
import net.minecraft.class_1714;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import java.util.Map;

@Mixin(class_1714.class)
public abstract class CraftingScreenHandlerCraftableCoralBlocksMixin implements CraftableCoralCraftingRefresher {
	/**
	 * Five fixed pairs: keys are the accepted ingredients, values the item produced.
	 */
	@Unique
	private static final Map<class_1792, class_1792> CARPET_ICE_ADDITION$CORAL_BLOCKS = Map.of(
		class_1802.field_8847, class_1802.field_8402,
		class_1802.field_8616, class_1802.field_8474,
		class_1802.field_8538, class_1802.field_8883,
		class_1802.field_8546, class_1802.field_8278,
		class_1802.field_8723, class_1802.field_8104
	);

	@Override
	public void carpetIceAddition$refreshCraftingResult() {
		class_1714 self = (class_1714) (Object) this;
		// With no slots there is no inventory to pass, so the refresh does nothing.
		class_1263 craftingInventory = self.method_61628().isEmpty() ? null : self.method_61628().get(0).field_7871;
		if (craftingInventory != null) {
			self.method_7609(craftingInventory);
		}
	}

	@Inject(method = "method_7609(Lnet/minecraft/class_1263;)V", at = @At("TAIL"))
	private void carpetIceAddition$craftCoralBlock(class_1263 inventory, CallbackInfo ci) {
		if (!CarpetIceAdditionSettings.craftableCoralBlocks) {
			return;
		}

		// Exactly four coral of one colour and nothing else make one coral block
		class_1714 self = (class_1714) (Object) this;
		class_1792 coral = null;
		int count = 0;
		for (class_1735 slot : self.method_61628()) {
			class_1799 stack = slot.method_7677();
			if (stack.method_7960()) {
				continue;
			}
			// Any other item, or a second kind of key item, returns early and leaves the result
			// the original method set.
			if (!CARPET_ICE_ADDITION$CORAL_BLOCKS.containsKey(stack.method_7909()) || (coral != null && !stack.method_31574(coral))) {
				return;
			}
			coral = stack.method_7909();
			count++;
		}
		// Slots are counted, not items: four slots holding 10 each still match, while three or
		// five slots do not.
		if (count == 4) {
			self.method_61627().method_53512(new class_1799(CARPET_ICE_ADDITION$CORAL_BLOCKS.get(coral)));
		}
	}
}
