// Stand-in for Carpet's CarpetExtension.
package carpet;

public interface CarpetExtension {
	/**
	 * Only this hook is declared; Carpet's interface has several more default hooks.
	 */
	default void onGameStarted() {
	}
}
