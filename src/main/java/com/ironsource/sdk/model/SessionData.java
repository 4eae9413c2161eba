/*
 * Holds session fields and moves them across Android Parcels. reset sets the defaults, and both
 * constructors call it first. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. The extras and properties maps travel as JSON text and come back
 * through parseMap. items, otherItems and uniqueItems are not written, so after a round trip they
 * are the empty lists from reset.
 */
package com.ironsource.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

@Deprecated
public final class SessionData implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance. newArray only allocates, so its
     * entries stay null.
     */
    public static final Creator<SessionData> CREATOR =
            new Creator<SessionData>() {
                public SessionData createFromParcel(final Parcel in) {
                    return new SessionData(in);
                }

                public SessionData[] newArray(final int size) {
                    return new SessionData[size];
                }
            };
    public Map<String, String> properties;
    public boolean flag;
    public int priority;
    public ArrayList<String> items;
    public ArrayList<String> otherItems;
    public ArrayList<String> uniqueItems;
    public String label;
    public String description;
    public HashMap extras;
    public boolean visible;
    public boolean active;
    public String firstValue;
    public String secondValue;
    public String thirdValue;

    public SessionData() {
        reset();
    }

    /**
     * Any change to this read order must be matched in writeToParcel, or every later field is read
     * from the wrong slot.
     */
    public SessionData(final Parcel in) {
        // reset runs first so that fields absent from the parcel, such as the three lists, still
        // get defaults.
        reset();
        try {
            flag = in.readByte() != 0;
            priority = in.readInt();
            firstValue = in.readString();
            secondValue = in.readString();
            thirdValue = in.readString();
            label = in.readString();
            description = in.readString();
            // parseMap always builds a HashMap, so this cast holds.
            extras = (HashMap) parseMap(in.readString());
            active = in.readByte() != 0;
            visible = in.readByte() != 0;
            properties = parseMap(in.readString());
        }  catch (Throwable e) {
            // A failure partway through restores the reset defaults. reset does not touch
            // firstValue, secondValue or thirdValue, so any of these already read keep their
            // values.
            reset();
        }
    }

    /**
     * Copies each key of a JSON object string into a String map, using getString to convert
     * values, so {"a":1} yields a -> "1". On any error the stack trace is printed and the entries
     * gathered so far are returned, which is an empty map if parsing failed at once.
     */
    public static Map<String, String> parseMap(final String map) {
        final Map<String, String> result = new HashMap<>();
        try {
            final JSONObject o = new JSONObject(map);
            for (final Iterator<String> i = o.keys(); i.hasNext(); ) {
                final String k = i.next();
                result.put(k, o.getString(k));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }



    /**
     * Appends item only when TextUtils.isEmpty is false for it and it is not already in
     * uniqueItems. Duplicates are dropped after a linear indexOf scan.
     */
    public final void addUnique(final String item, final boolean pushToFront) {
        if (!TextUtils.isEmpty(item) && uniqueItems.indexOf(item) == -1) {
            uniqueItems.add(item);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Sets the defaults: priority -1 means unset, visible starts true, active false, and each list
     * and map is a fresh empty instance.
     */
    public final void reset() {
        flag = false;
        priority = -1;
        items = new ArrayList<>();
        otherItems = new ArrayList<>();
        uniqueItems = new ArrayList<>();
        new ArrayList<>();
        visible = true;
        active = false;
        description = "";
        label = "";
        extras = new HashMap<>();
        properties = new HashMap<>();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        try {
            sb.append(StringDecoder.decodeString(""))
                    .append(flag)
                    .append(StringDecoder.decodeString(""))
                    .append(StringDecoder.decodeString(""))
                    .append(priority)
                    .append(StringDecoder.decodeString(""))
                    .append(StringDecoder.decodeString(""))
                    .append(items)
                    .append(StringDecoder.decodeString(""))
                    .append(StringDecoder.decodeString(""))
                    .append(otherItems)
                    .append(StringDecoder.decodeString(""))
                    .append(StringDecoder.decodeString(""))
                    .append(label)
                    .append(StringDecoder.decodeString(""))
                    .append(StringDecoder.decodeString(""))
                    .append(description)
                    .append(StringDecoder.decodeString(""))
                    .append(StringDecoder.decodeString(""))
                    .append(extras)
                    .append(StringDecoder.decodeString(""))
                    .append(StringDecoder.decodeString(""))
                    .append(visible)
                    .append(StringDecoder.decodeString(""))
                    .append(StringDecoder.decodeString(""))
                    .append(active)
                    .append(StringDecoder.decodeString(""))
                    .append(StringDecoder.decodeString(""))
                    .append(properties)
                    .append(StringDecoder.decodeString(""));
        }
        catch (Throwable e) {
        }
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        try {
            dest.writeByte((byte) (flag ? 1 : 0));
            dest.writeInt(priority);
            dest.writeString(firstValue);
            dest.writeString(secondValue);
            dest.writeString(thirdValue);
            dest.writeString(label);
            dest.writeString(description);
            // extras is a raw HashMap, so it is turned into JSON text through JSONObject's Map
            // constructor. parseMap reads it back with every value as a String.
            dest.writeString((new JSONObject(extras)).toString());
            dest.writeByte((byte) (active ? 1 : 0));
            dest.writeByte((byte) (visible ? 1 : 0));
            dest.writeString((new JSONObject(properties)).toString());
        }
        catch (Throwable e) {
        }
    }
}
