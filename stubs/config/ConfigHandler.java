// Stand-in for Firebase Remote Config's client as the settings task sees it: holds the metadata store.
package config;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.sYMYNjZsjrNBYEcTsvs6_2;

public class ConfigHandler {
    public final sYMYNjZsjrNBYEcTsvs6_2 metadataClient;

    public ConfigHandler(Context context) {
        metadataClient = new sYMYNjZsjrNBYEcTsvs6_2(context.getSharedPreferences("remote_config_metadata", 0));
    }
}
