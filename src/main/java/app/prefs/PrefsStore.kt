/*
 * Copies entries from a JSON object into SharedPreferences and reads a keyed value back through
 * the app component registry. loadFromJson walks each JSON key, resolves its value with the
 * preference delegate's value as fallback, skips blank ones and hands the rest to putPreference,
 * which picks the typed editor write. A nested holder object supplies the shared DEFAULT instance.
 */
package app.prefs

import android.content.SharedPreferences
import component.AppComponent
import di.ComponentRegistry
import kotlin.jvm.internal.MutablePropertyReference0Impl
import org.json.JSONObject
import kotlin.reflect.KProperty as PropertyRef
import strings.StringDecoder
import text.StringUtils

class PrefsStore {
    var key = ""

    var json: String? = null
        private set

    var loaded = false

    fun loadFromJson(json: String) {
        // Skips the whole import while loaded is true.
        if (loaded) return
        try {
            val obj = JSONObject(json)
            for (key in obj.keys()) {
                val property = SharedPreferenceProperty(key, "")
                // The fallback comes from the delegate's getValue with the shared property
                // metadata and applies only when optString cannot produce a string.
                val valuejson = obj.optString(key, property.getValue(null, PROPERTIES[0]))
                // Null or blank values are not written, so any existing preference under that key
                // stays unchanged.
                if (valuejson == null || StringUtils.isBlank(valuejson)) continue
                putPreference(
                    property,
                    valuejson
                )
            }
            // Recorded only after every key is processed; a parse or write exception skips this
            // line and leaves json at its previous value.
            this.json = json
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        // Property metadata handed to the preference delegate
        @JvmField
        val PROPERTIES =
            arrayOf<PropertyRef<Any?>>(
                MutablePropertyReference0Impl(
                    PrefsStore::class.java, StringDecoder.decode(""),
                    StringDecoder.decode(""), 0
                )
            )

        @JvmField
        val DEFAULT: PrefsStore = Holder.instance

        @JvmStatic
        fun putPreference(property: SharedPreferenceProperty<String>, value: Any?) {
            val name: String = property.key
            val prefs: SharedPreferences = SharedPreferenceProperty.preferences
            val editor: SharedPreferences.Editor = prefs.edit()
            // Values from loadFromJson are Strings, so they take the putString branch; any other
            // non-String value falls through to an empty string.
            when (value) {
                is Long -> editor.putLong(name, value)
                is Int -> editor.putInt(name, value)
                is Boolean -> editor.putBoolean(name, value)
                is Float -> editor.putFloat(name, value)
                else -> editor.putString(name, value as? String ?: "")
            }.apply()
        }
    }

    /**
     * Reads the value under the current key, which stays an empty string until a caller sets it.
     */
    fun readKeyedValue(): String {
        return ComponentRegistry.getInstance()
            .get(AppComponent::class.java).preferences()
            .getString(key)
    }

    /**
     * A Kotlin object is initialized on first access, so the instance behind DEFAULT is created
     * only when this holder is first touched.
     */
    object Holder {
        @JvmField
        val instance = PrefsStore()
    }
}
