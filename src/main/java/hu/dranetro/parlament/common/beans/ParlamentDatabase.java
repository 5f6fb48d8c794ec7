/*
 * Singleton wrapper over one SnappyDB store held in a static field, so the static accessors work
 * from anywhere once the bean has been created and afterInjects has opened the store. Values are
 * keyed by a tag plus the current formatted date from getKey. They are saved with saveData and
 * read back with getData or getDataList, while boolean flags use setValue and getValue. Caught
 * exceptions are logged to Crashlytics and turned into null, false or a no-op.
 */
package hu.dranetro.parlament.common.beans;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import hu.dranetro.parlament.common.util.DateUtil;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class ParlamentDatabase {

    private static final String TAG = "ParlamentDatabase";

    @RootContext
    Context context;

    /**
     * Static and shared by all the static methods. It stays null if the first open fails, and it
     * stays closed after closeDatabase until openDatabase runs.
     */
    private static DB parlamentDb;

    public DB getDatabase() {
        return ParlamentDatabase.parlamentDb;
    }

    public static final class PrefKeys {
        /**
         * Flag keys for setValue and getValue.
         */
        public static final String FirstStart = "FirstStart";
        public static final String NyilatkozatConfirm = "NyilatkozatConfirm";
        public static final String CrashlyticsEnabled = "CrashlyticsEnabled";
    }

    public static final class TAGS {
        /**
         * Key prefixes passed as the tag to getKey.
         */
        public final static String IROMANY = "iromany_";
        public final static String IROMANY_LIST = "iromanyok_";
        public final static String KEPVISELO = "kepviselo_";
        public final static String KEPVISELO_LIST = "kepviselok_";
        public final static String KEPVISELO_CSOPORT_AKTIV_LIST = "kepvcsopkaktv_";
        public final static String SZAVAZAS_LIST = "szavazaslist_";
        public final static String SZAVAZAS = "szavazas_";
    }

    @DebugLog
    @AfterInject
    void afterInjects() {
        try {
            parlamentDb = DBFactory.open(context);
        } catch (SnappydbException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @DebugLog
    public void openDatabase() {
        try {
            // Reopens the store only when it is closed; an open store is kept as it is.
            if (!parlamentDb.isOpen()) {
                parlamentDb = DBFactory.open(context);
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @DebugLog
    public void closeDatabase() {
        try {
            parlamentDb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }


    public static void setValue(String key, Boolean value) {
        try {
            parlamentDb.put(key, value);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    public static Boolean getValue(String key) {
        // Stays null when the read throws, so callers get null instead of an exception.
        Boolean value = null;
        try {
            value = parlamentDb.getBoolean(key);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return value;
    }


    @DebugLog
    public static String getKey(String tag) {
        // The current date text makes a key stop matching once the formatter output changes, so a
        // cached entry is found only while that text is the same. Every '.' and ':' becomes '_',
        // so 12.30:15 gives 12_30_15.
        return (tag + DateUtil.getDefaultSimpleDateFormatter().format(new Date())).replace(".", "_").replace(":", "_");
    }

    @DebugLog
    public static String getKey(String tag, String key) {
        // The extra key is appended after the date text, and the same replacements are then
        // applied to the whole string.
        return (tag + DateUtil.getDefaultSimpleDateFormatter().format(new Date()) + key).replace(".", "_").replace(":", "_");
    }

    public static boolean isDataCached(String key) {
        try {
            return parlamentDb.exists(key);
        } catch (SnappydbException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            return false;
        }
    }

    public static <T> List getDataList(String key, T selectedClass) {
        try {
            Log.d(TAG, "getData started");
            // selectedClass is cast to Class<T>, so callers must pass a Class object even though
            // the parameter is typed T.
            T[] retrievedArray = parlamentDb.getObjectArray(key, (Class<T>) selectedClass);
            Log.d(TAG, "getData ended");
            // Arrays.asList returns a fixed-size view of the stored array; null is returned when
            // the read throws.
            return Arrays.asList(retrievedArray);
        } catch (SnappydbException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return null;
    }

    @DebugLog
    public static <T> T getData(String key, Class<T> selectedClass) {
        try {
            Log.d(TAG, "getData started");
            T retrievedObject = parlamentDb.getObject(key, selectedClass);
            Log.d(TAG, "getData ended");
            return retrievedObject;
        } catch (SnappydbException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return null;
    }

    @DebugLog
    public static void saveData(String key, Object o) {
        try {
            // Lists are stored as Object arrays, which is the form getDataList reads back with
            // getObjectArray.
            if ((o instanceof List) || o instanceof ArrayList) {
                parlamentDb.put(key, ((List) o).toArray());
            } else {
                parlamentDb.put(key, o);
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
