// Stand-in for Carpet's SettingsManager: sets @Rule fields from text as /carpet does.
package carpet.api.settings;

import net.minecraft.class_2168;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SettingsManager {
	private static final List<RuleObserver> OBSERVERS = new ArrayList<>();
	private final Map<String, FieldRule> rules = new TreeMap<>();

	public static void registerGlobalRuleObserver(RuleObserver observer) {
		OBSERVERS.add(observer);
	}

	public void parseSettingsClass(Class<?> settingsClass) {
		for (Field field : settingsClass.getFields()) {
			if (field.isAnnotationPresent(Rule.class)) {
				rules.put(field.getName(), new FieldRule(field));
			}
		}
	}

	public List<CarpetRule<?>> getCarpetRules() {
		return List.copyOf(rules.values());
	}

	public String setRule(class_2168 source, String name, String value) {
		FieldRule rule = rules.get(name);
		if (rule == null) {
			return "Unknown rule: " + name;
		}
		try {
			Class<?> type = rule.field().getType();
			rule.field().set(null, type == int.class ? Integer.valueOf(value)
				: type == boolean.class && value.matches("true|false") ? Boolean.valueOf(value) : value);
		} catch (IllegalArgumentException | IllegalAccessException e) {
			return "Invalid value for " + name + ": " + value;
		}
		OBSERVERS.forEach(observer -> observer.ruleChanged(source, rule, value));
		return name + " is now " + rule.value();
	}

	public interface RuleObserver {
		void ruleChanged(class_2168 source, CarpetRule<?> changedRule, String userInput);
	}

	private record FieldRule(Field field) implements CarpetRule<Object> {
		@Override
		public String name() {
			return field.getName();
		}

		@Override
		public Object value() {
			try {
				return field.get(null);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
