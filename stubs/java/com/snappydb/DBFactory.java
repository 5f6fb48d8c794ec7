// Stand-in for the SnappyDB key-value store (com.snappydb), whose native code can't load on the JVM:
// a file-backed store in filesDir/snappydb/, one JSON file (Jackson) per URL-encoded key.
package com.snappydb;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;

/**
 * Keeps each value as a Jackson JSON file named by its URL-encoded key under filesDir/snappydb,
 * unlike SnappyDB, which stores Kryo-serialized values in a native LevelDB database. Stored types
 * must therefore be ones Jackson can map, such as bean properties or public fields with a usable
 * constructor. JSON fields that have no matching property are ignored on read.
 */
public class DBFactory {

    public static DB open(Context ctx) throws SnappydbException {
        File dir = new File(ctx.getFilesDir(), "snappydb");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("Cannot create " + dir);
        }
        return new FileDB(dir);
    }

    private static class FileDB implements DB {
        private static final ObjectMapper MAPPER = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        private final File dir;
        private boolean open = true;

        FileDB(File dir) {
            this.dir = dir;
        }

        private File file(String key) throws SnappydbException {
            if (!open) {
                throw new SnappydbException("Database is closed");
            }
            try {
                return new File(dir, URLEncoder.encode(key, "UTF-8"));
            } catch (IOException e) {
                throw new SnappydbException("Bad key " + key, e);
            }
        }

        private <T> T read(String key, Class<T> type, boolean array) throws SnappydbException {
            File f = file(key);
            if (!f.isFile()) {
                throw new SnappydbException("Key not found: " + key);
            }
            try {
                if (array) {
                    return MAPPER.readValue(f, MAPPER.getTypeFactory().constructArrayType(type));
                }
                return MAPPER.readValue(f, type);
            } catch (IOException e) {
                throw new SnappydbException("Cannot read " + key, e);
            }
        }

        @Override
        public boolean isOpen() {
            return open;
        }

        @Override
        public void close() {
            open = false;
        }

        @Override
        public void put(String key, Object value) throws SnappydbException {
            File f = file(key);
            try {
                byte[] json = MAPPER.writeValueAsBytes(value);
                dir.mkdirs();
                OutputStream out = new FileOutputStream(f);
                try {
                    out.write(json);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                throw new SnappydbException("Cannot write " + key, e);
            }
        }

        @Override
        public boolean getBoolean(String key) throws SnappydbException {
            return read(key, boolean.class, false);
        }

        @Override
        public boolean exists(String key) throws SnappydbException {
            return file(key).isFile();
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T[] getObjectArray(String key, Class<T> className) throws SnappydbException {
            return (T[]) read(key, className, true);
        }

        @Override
        public <T> T getObject(String key, Class<T> className) throws SnappydbException {
            return read(key, className, false);
        }
    }
}
