package com.velsaren.carpeticeaddition.mixins;

import com.velsaren.carpeticeaddition.rules.CraftableCoralCraftingRefresher;

import net.minecraft.class_1263;
import net.minecraft.class_1714;
import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1714.class)
public abstract class CraftingScreenHandlerCraftableCoralBlocksMixin implements CraftableCoralCraftingRefresher {
	@Override
	public void carpetIceAddition$refreshCraftingResult() {
		class_1714 self = (class_1714) (Object) this;
		class_1263 craftingInventory = self.method_61628().isEmpty() ? null : ((class_1735) self.method_61628().get(0)).field_7871;
		if (craftingInventory != null) {
			self.method_7609(craftingInventory);
		}
	}
}
