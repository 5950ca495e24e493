package text;

/**
 * Tells names written in wide (CJK, full-width) characters from Latin ones: such names are
 * joined without a separator and cut shorter.
 */
public final class WideTextChecker {

    /** True if the text holds a Chinese character, CJK punctuation or a full-width form; null is false. */
    public static boolean containsWideText(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN
                    || (cp >= 0x3000 && cp <= 0x303F) || (cp >= 0xFF01 && cp <= 0xFF60)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
