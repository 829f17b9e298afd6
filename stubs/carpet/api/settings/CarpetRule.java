// Stand-in for Carpet's CarpetRule.
package carpet.api.settings;

public interface CarpetRule<T> {
	String name();

	T value();
}
