/*
 * Holds twelve string constants, each built at class initialization by passing an int array
 * through decode, which maps every int to one char.
 */
package unnamed;

public abstract class ConstantStrings {
    /**
     * Static initializers run in textual order before the class is first used, so every constant
     * is ready once any is read; each string is as long as its array.
     */
    public static final String firstValue = decode(new int[] { 34, 37, 47, 111, 43, 50, 46, 47 });

    public static final String secondValue = decode(
            new int[] { 32, 49, 49, 30, 34, 46, 47, 39, 40, 38, 111, 43, 50, 46, 47 });

    public static final String thirdValue = decode(
            new int[] { 34, 32, 53, 36, 38, 46, 51, 56, 111, 43, 50, 46, 47 });

    public static final String fourthValue = decode(
            new int[] { 34, 46, 47, 39, 40, 38, 111, 43, 50, 46, 47 });

    public static final String fifthValue = decode(
            new int[] { 32, 49, 49, 30, 53, 36, 57, 53, 111, 43, 50, 46, 47 });

    public static final String sixthValue = decode(
            new int[] { 37, 53, 52, 47, 47, 36, 45, 111, 52, 50, 36, 51, 30, 40, 37 });

    public static final String seventhValue = decode(
            new int[] { 37, 53, 52, 47, 47, 36, 45, 111, 41, 32, 50, 41 });

    public static final String eighthValue = decode(new int[] { 32, 50, 50, 36, 53, 50, 110 });

    public static final String ninthValue = decode(new int[] { 111, 37, 36, 57 });

    public static final String tenthValue = decode(new int[] { 34, 46, 47, 53, 36, 47, 53 });

    public static final String eleventhValue = decode(
            new int[] { 38, 51, 49, 34, 111, 37, 53, 52, 47, 47, 36, 45, 111, 34, 46, 44, 111, 35,
                    51 });

    public static final String twelfthValue = decode(new int[] { 117, 117, 114 });

    // Each code is XOR-ed with 65 to get the character.
    public static String decode(int[] codes) {
        StringBuilder sb = new StringBuilder();
        for (int code : codes) {
            // XOR with 65 flips only bits 0 and 6, so a code below 128 yields a char below 128,
            // and XOR-ing that char with 65 again gives the code back.
            char c = (char) (code ^ 65);
            sb.append(c);
        }
        return sb.toString();
    }
}
