/* Stand-in for a Firebase Remote Config value (see RemoteConfigClient). */
package remoteconfig;

public class RemoteConfigValue {
    private final String value;

    public RemoteConfigValue(String value) {
        this.value = value;
    }

    /** The value as a number, 0 when it is empty; a value that is not a number throws. */
    public long asLong() {
        String trimmed = value.trim();
        return trimmed.isEmpty() ? 0L : Long.parseLong(trimmed);
    }
}
