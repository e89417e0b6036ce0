package modules.common.lib.core.helper;

/**
 * Texts of the reward dialogs in the app's language; the app ships its texts in Chinese only, so
 * a text stands as written.
 */
public enum LocalizedText {
    DEFAULT;

    public CharSequence translate(String text) {
        // Returns the very same text, with no lookup; null comes back as null.
        return text;
    }
}
