/*
 * Matches one fixed character by equality and describes itself with that character's
 * four-hex-digit backslash-u escape.
 */
package app.functional;

public final class CharIsMatcher extends CharMatcher {

    public final char character;

    public CharIsMatcher(char match) {
        this.character = match;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.character;
    }

    @Override
    public final String toString() {
        char[] char2 = new char[6];
        int index = 0;
        char2[0] = 92;//Ascii for \
        char2[1] = 117;//Ascii code for small u
        // Slots 2 to 5 start at zero and are all overwritten by the loop below.
        char2[2] = 0;
        char2[3] = 0;
        char2[4] = 0;
        char2[5] = 0;

        char value = this.character;

        // four hex digits, lowest nibble last
        for (; index < 4; index++) {
            char2[5 - index] = "0123456789ABCDEF".charAt(value & 15);
            value = (char) (value >> 4);
        }

        String hexString = String.copyValueOf(char2);

        return com.explorestack.protobuf.adcom.a_2.j(com.explorestack.protobuf.adcom.a_2.d(18, hexString), "CharMatcher.is('", hexString, "')");
    }
}
