/*
 * Holds static helpers that the models call from hashCode and toString; the private constructor
 * blocks instances.
 */
package helpers;

/**
 * Hash folding and string joining for the models' hashCode and toString.
 */
public final class ModelHelpers {
    private ModelHelpers() {
    }

    /** Adds the string's hash to hash, then multiplies by multiplier: (hash + s.hashCode()) * multiplier. */
    public static int combineHash(int hash, int multiplier, String value) {
        // Example: hash 1, multiplier 31 and "a" (hash 97) give (1 + 97) * 31 = 3038. Overflow
        // wraps as int arithmetic does, and a null value throws.
        return (hash + value.hashCode()) * multiplier;
    }

    /** Joins the two, a null second part reading as "null". */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        // Both parts stay appended in the caller's builder, and the result is the builder's whole
        // text, not just these two parts.
        return builder.append(value).append(suffix).toString();
    }
}
