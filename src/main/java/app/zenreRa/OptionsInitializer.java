package app.zenreRa;

// created by optionslist's instance initializer; it has nothing to prepare
final class OptionsInitializer {
	OptionsInitializer(optionslist frameinstance) {
	}
}
