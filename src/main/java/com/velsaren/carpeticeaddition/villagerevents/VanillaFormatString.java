/*
 * Checks in one pass that every '%' in a string starts '%%', '%s' or an indexed '%N$s'; null
 * fails.
 */
package com.velsaren.carpeticeaddition.villagerevents;

public final class VanillaFormatString {
	private VanillaFormatString() {
	}

	public static boolean isSupported(final String value) {
		if (value == null) {
			return false;
		}

		boolean hasSequentialPlaceholder = false;
		boolean hasExplicitPlaceholder = false;

		for (int index = 0; index < value.length(); index++) {
			if (value.charAt(index) != '%') {
				continue;
			}
			// Step past the '%'; a lone trailing '%' fails, and '%%' is a literal.
			index++;
			if (index >= value.length()) {
				return false;
			}

			final char next = value.charAt(index);
			if (next == '%') {
				continue;
			}

			// Digits ending in '$' form an explicit index, as in '%2$s'; with no digits the
			// placeholder is sequential.
			final int indexStart = index;
			while (index < value.length() && Character.isDigit(value.charAt(index))) {
				index++;
			}
			if (index > indexStart) {
				if (index >= value.length() || value.charAt(index++) != '$') {
					return false;
				}
				// A leading zero, as in '%0$s' or '%01$s', fails; parseInt also fails on indices
				// beyond int range.
				if (value.charAt(indexStart) == '0') {
					return false;
				}
				try {
					Integer.parseInt(value.substring(indexStart, index - 1));
				} catch (final NumberFormatException exception) {
					return false;
				}
				hasExplicitPlaceholder = true;
			} else {
				hasSequentialPlaceholder = true;
			}

			// The placeholder must end in 's'; the loop's increment then moves past it.
			if (index >= value.length() || value.charAt(index) != 's') {
				return false;
			}
		}

		// Explicit and sequential placeholders may not be mixed in one string.
		return !hasExplicitPlaceholder || !hasSequentialPlaceholder;
	}
}
