/* Stand-in for Firebase Remote Config's container builder (see remoteconfig.RemoteConfigClient). */
package configinternal;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainerBuilder {
    public JSONObject configs = new JSONObject();

    /** Copies the values, so later changes to configs do not reach the container. */
    public ConfigContainer build() throws JSONException {
        return new ConfigContainer(new JSONObject(configs.toString()));
    }
}
