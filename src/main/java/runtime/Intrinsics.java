package runtime;

import checks.Checks;

/** The parameter check under the short name some callers use. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void e(Object value, String name) {
        Checks.checkParameterNotNull(value, name);
    }
}
