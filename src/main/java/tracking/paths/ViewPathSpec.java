/*
 * Builds a view-path description from a JSON object with a required type, optional text and tag,
 * and an optional array whose entries each become a PathComponent in order. The first field is
 * mandatory; the other fields fall back to defaults when they are absent. All fields are final and
 * are fixed by the constructor.
 */
package tracking.paths;

import com.facebook.appevents.codeless.internal.PathComponent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.checks.NullChecks;
import app.strings.StringDecoder;
import app.text.KeyBuilder;

public final class ViewPathSpec {
  public final String type;

  public final String text;

  public final String tag;

  public final ArrayList<PathComponent> pathComponents;

  public ViewPathSpec(JSONObject jsonObject)
      throws JSONException {
    super();

    StringDecoder.decode("");

    // getString throws JSONException when the key is missing, so a spec without this field cannot
    // be built.
    String value = jsonObject.getString(StringDecoder.decode(""));
    NullChecks.checkNotNullValue(value, StringDecoder.decode(""));
    type = value;
    value = jsonObject.optString(StringDecoder.decode(""));
    NullChecks.checkNotNullValue(value, StringDecoder.decode(""));
    text = value;
    value = jsonObject.optString(StringDecoder.decode(""), StringDecoder.decode(""));
    NullChecks.checkNotNullValue(value, StringDecoder.decode(""));
    tag = value;
    ArrayList<PathComponent> components = new ArrayList<>();
    // A missing or non-array value gives null, which leaves pathComponents empty instead of
    // failing.
    JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(""));
    if (jsonArray != null) {
      int i = 0;
      int j = jsonArray.length();
      // The guard makes an empty array add nothing; otherwise i runs from 0 to j-1, so j=3 adds
      // entries 0, 1 and 2. getJSONObject throws if an entry is not an object.
      if (j > 0) while (true) {

          int index = i;
          i = index + 1;
          JSONObject component = jsonArray.getJSONObject(index);
          NullChecks.checkNotNullValue(component, StringDecoder.decode(""));
          components.add(new PathComponent(component));
          if (i >= j) break;
        }
    }
    pathComponents = components;
  }

  static {
    KeyBuilder.register("", "", "");
  }
}
