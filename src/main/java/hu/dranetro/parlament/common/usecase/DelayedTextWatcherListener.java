/*
 * A callback interface with one method, which receives a text string.
 */
package hu.dranetro.parlament.common.usecase;

public interface DelayedTextWatcherListener {

    void onTextChange(String s);

}
