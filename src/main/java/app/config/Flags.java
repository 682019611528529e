/*
 * Exposes one global boolean switch, ENABLED, parsed from "true".
 */
package app.config;

public final class Flags {
	public static final boolean ENABLED = Boolean.parseBoolean("true");
}
