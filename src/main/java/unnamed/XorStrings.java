/*
 * Builds five constant strings when the class loads, each by passing an int array through decode,
 * which maps each int to one char.
 */
package unnamed;

public abstract class XorStrings {

    public static final String textAlpha = decode(
            new int[]{10, 0, 19, 11, 92, 22, 6, 7, 28, 28, 23, 30, 92, 17, 29, 31, 92, 16, 0}
    );

    public static final String textBeta = decode(
            new int[]{64, 66, 70, 92, 75, 65, 92, 67, 70, 64, 92, 67, 70, 64}
    );

    public static final String textGamma = decode(
            new int[]{64, 66, 71, 92, 64, 65, 70, 92, 67, 69, 71, 92, 67, 69, 71}
    );

    public static final String textDelta = decode(
            new int[]{64, 66, 70, 92, 75, 65, 92, 67, 71, 66, 92, 67, 71, 64}
    );

    public static final String textEpsilon = decode(
            new int[]{64, 66, 70, 92, 75, 65, 92, 67, 70, 65, 92, 67, 70, 65}
    );

    // Each value is XORed with 0x72 to give one character.
    public static String decode(int[] encodedCharacters) {
        // The output has exactly one char per input int, so an empty array gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int encodedCharacter : encodedCharacters) {
            // The cast to char keeps only the low 16 bits of the XOR result.
            char decodedChar = (char) (encodedCharacter ^ 0x72);
            sb.append(decodedChar);
        }
        return sb.toString();
    }
}
