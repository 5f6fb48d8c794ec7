// Stand-in for the SnappyDB key-value store (com.snappydb): the store's interface, as the app calls it.
package com.snappydb;

public interface DB {
    boolean isOpen() throws SnappydbException;

    void close() throws SnappydbException;

    void put(String key, Object value) throws SnappydbException;

    boolean getBoolean(String key) throws SnappydbException;

    boolean exists(String key) throws SnappydbException;

    <T> T[] getObjectArray(String key, Class<T> className) throws SnappydbException;

    <T> T getObject(String key, Class<T> className) throws SnappydbException;
}
