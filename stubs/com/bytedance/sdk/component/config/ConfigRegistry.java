// Stand-in for the Pangle SDK's config registry (settings class): members its callers use, no logic.
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.location.Address;
import org.json.JSONObject;

public class ConfigRegistry {
    public static ConfigRegistry getInstance() {
        return null;
    }

    public ConfigRegistry.SlotConfig getSlotConfig(int p0) {
        return null;
    }

    public ConfigRegistry.Entry getEntry(int p0) {
        return null;
    }

    public static class Entry {
        public ConfigRegistry.Entry.InfoProvider getInfoProvider() {
            return null;
        }

        public ConfigRegistry.Entry.ConfigHandler getConfigHandler() {
            return null;
        }

        public static class ConfigHandler {
            public void onConfigReceived(JSONObject p0) {
            }

            public void loadLocalConfig() {
            }

            public void refreshConfig() {
            }
        }

        public static class InfoProvider {
            public Address getAddress(Context p0) {
                return null;
            }

            public String getAppId() {
                return null;
            }

            public String getAppName() {
                return null;
            }

            public String getChannel() {
                return null;
            }

            public String getVersionCode() {
                return null;
            }

            public String getDeviceId() {
                return null;
            }

            public String[] getDomains() {
                return null;
            }
        }
    }

    public static class SlotConfig {
        public String getPrefsName() {
            return null;
        }

        public void markConfigUpdated() {
        }

        public boolean isSharedConfigEnabled() {
            return false;
        }
    }
}
