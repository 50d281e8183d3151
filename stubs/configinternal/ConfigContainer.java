/* Stand-in for Firebase Remote Config's set of values (see remoteconfig.RemoteConfigClient). */
package configinternal;

import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configs;

    ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static ConfigContainerBuilder newBuilder() {
        return new ConfigContainerBuilder();
    }
}
