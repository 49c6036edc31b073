/*
 * Holds each chat message as '&'-coded text. getMessage translates the colour codes on every call
 * and leaves the placeholders in place. Callers replace them with String.replace, as the tests do
 * for {time}, {worth}, {status} and %faction%.
 */
package net.velrolin.savagecore.utils;

/**
 * The plug-in's messages; the callers fill in the placeholders in braces or percent signs.
 */
public enum Message {
    NOT_PLAYER("&cOnly players can use this command."),
    NO_PERMISSION("&cYou do not have permission to do that."),
    /**
     * The level count is part of the fixed text, so it does not follow any change to the amount
     * the bottle command checks.
     */
    NOT_ENOUGHEXP("&cYou need at least 30 levels to bottle your experience."),
    BOTTLE_SUCCESS("&aYou bottled 30 levels of experience."),
    REDEEM_SUCCESS("&aYou redeemed 30 levels of experience."),
    BANKNOTE_REDEEM("&aYou redeemed a bank note worth &f${worth}&a."),
    BROADCAST_COMMAND_USAGE("&cUsage: /broadcast <message>"),
    /**
     * {time} is filled with the seconds left; the cooldown test expects 3.
     */
    COMMAND_COOLDOWN_MESSAGES("&cYou must wait {time} seconds before using another command."),
    CROPHOPPER_PLACE("&aYou placed a crop hopper; it collects the crops of this chunk."),
    CROPHOPPER_BREAK("&cYou broke a crop hopper."),
    CROPHOPPER_GET("&aYou received crop hoppers."),
    CROPHOPPER_GIVE("&aYou gave {player} {amount} crop hoppers."),
    CANNOT_MOUNT_HORSE("&cYou cannot mount horses."),
    GAPPLE_COOLDOWN("&cYou cannot eat another golden apple yet."),
    GAPPLE_EAT("&aYou can eat another golden apple in {time} seconds."),
    NO_CRAFT_DENY_MESSAGE("&cThat item cannot be crafted."),
    /**
     * Uses %faction% rather than braces, so callers must replace that exact token.
     */
    FACMUTE_NOONE_ONLINE("&cNobody in %faction% is online."),
    FACMUTE_COMMAND_USAGE("&cUsage: /facmute <faction> <duration> [reason]"),
    FIRE_RESISTANCE("&aFire resistance toggled."),
    INVISIBILITY("&aInvisibility toggled."),
    NIGHTVISION("&aNight vision toggled."),
    GRACE_PERIOD("&aGrace period: &f{status}"),
    LIGHTNINGWAND_GET("&aYou received a lightning wand."),
    LIGHTNINGWAND_GIVE("&aYou gave {player} a lightning wand with {durability} uses."),
    TRAYPICK_GET("&aYou received a tray pickaxe."),
    TRAYPICK_GIVE("&aYou gave {player} a tray pickaxe of radius {radius}.");

    private final String message;

    Message(String message) {
        this.message = message;
    }

    /**
     * Translates the colour codes again on each call; nothing is cached.
     */
    public String getMessage() {
        return Util.color(message);
    }
}
