/*
 * Keeps three files in the app's cache directory and reads JSON string lists back from them with
 * Gson. The shared instance is built once through the nested holder, and its constructor creates
 * all three files if they are absent, so later reads find existing files even before anything has
 * been written. getCachedList wraps readTimedList and drops the list once its stored timestamp
 * plus a configured number of hours has passed, while readDataList and readListFile parse the
 * other two files.
 */
package cache;

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import model.TimedStringList;
import strings.StringDecoder;

public final class CacheFileStore {

    public static final Companion companion = new Companion();
    /**
     * Assigned from the holder in the static initializer, so every access returns the same object.
     */
    public static final CacheFileStore instance;

    public final File timeFile;
    public final File listFile;
    public final File dataFile;


    /**
     * Holds the shared {@link CacheFileStore}.
     */
    public static final class SingletonHolder {

        public static final SingletonHolder holder = new SingletonHolder();
        public static final CacheFileStore value = new CacheFileStore();
    }

    static {
        instance = SingletonHolder.value;
    }

    public static final class Companion {
    }

    /**
     * createNewFile leaves an existing file untouched. Any failure here is rethrown unchanged
     * through sneakyThrow, so construction either ends with three existing files or throws.
     */
    public CacheFileStore() {
        try {
            timeFile = new File(PhoneCleanFinderManagerPro.helper.getApplication().getCacheDir(), StringDecoder.decodeString(""));
            listFile = new File(PhoneCleanFinderManagerPro.helper.getApplication().getCacheDir(), StringDecoder.decodeString(""));
            dataFile = new File(PhoneCleanFinderManagerPro.helper.getApplication().getCacheDir(), StringDecoder.decodeString(""));
            timeFile.createNewFile();
            listFile.createNewFile();
            dataFile.createNewFile();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The configured value is read as hours and converted to milliseconds. For example, with
     * timestamp 1,000,000 and a 2-hour setting, expiresAt is 1,000,000 + 7,200,000 = 8,200,000. At
     * or after that instant an empty list is returned; before it, the stored list is returned. Any
     * exception while reading, parsing or fetching the setting also yields a new empty list.
     */
    public final List<String> getCachedList() {
        List<String> list;
        try {
            TimedStringList timedStringList = readTimedList();
            long millis = TimeUnit.HOURS.toMillis(PhoneManagerProConfig.instance.getLong(StringDecoder.decodeString("")));
            long currentTimeMillis = System.currentTimeMillis();
            long expiresAt = timedStringList.timestamp + millis;
            if (currentTimeMillis >= expiresAt) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                return new ArrayList<>();
            }
            list = timedStringList.list;
            return list;
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Parses the time file as a TimedStringList. A null parse result becomes a fresh
     * TimedStringList, and an IOException from reading propagates to the caller.
     */
    public final TimedStringList readTimedList() throws IOException {
        TimedStringList timedList;
        Class<?> cls = TimedStringList.class;
        Object parsed = new Gson().fromJson(FilesKt.readText(timeFile, Charsets.UTF_8), (Type) cls);
        // Box a primitive class before casting
        if (cls == Integer.TYPE) {
            cls = Integer.class;
        } else if (cls == Float.TYPE) {
            cls = Float.class;
        } else if (cls == Byte.TYPE) {
            cls = Byte.class;
        } else if (cls == Double.TYPE) {
            cls = Double.class;
        } else if (cls == Long.TYPE) {
            cls = Long.class;
        } else if (cls == Character.TYPE) {
            cls = Character.class;
        } else if (cls == Boolean.TYPE) {
            cls = Boolean.class;
        } else if (cls == Short.TYPE) {
            cls = Short.class;
        } else if (cls == Void.TYPE) {
            cls = Void.class;
        }
        timedList = (TimedStringList) cls.cast(parsed);
        return timedList == null ? new TimedStringList() : timedList;
    }

    /**
     * Null parse results and any read or parse error all yield an empty list, so callers never
     * receive null.
     */
    public final List<String> readDataList() {
        List<String> list;
        try {
            list = new Gson().fromJson(FilesKt.readText(dataFile, Charsets.UTF_8), new StringListTokenA().getType());
            if (list == null) {
                return new ArrayList<>();
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Unlike readDataList, this returns null when reading or parsing fails, so callers must check
     * for null.
     */
    public final List<String> readListFile() {
        try {
            return new Gson().fromJson(FilesKt.readText(listFile, Charsets.UTF_8), new StringListTokenB().getType());
        } catch (Exception e) {
            return null;
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
