/* Stand-in for Firebase Remote Config's metadata store (see remoteconfig.RemoteConfigClient). */
package configinternal;

import android.content.Context;
import android.content.SharedPreferences;

public class MetadataClient {
    public final SharedPreferences preferences;

    public MetadataClient(Context context) {
        this.preferences = context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE);
    }
}
