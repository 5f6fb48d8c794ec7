/*
 * Loads data of type T, receives the result or a network error, and reports to an EventListener.
 */
package hu.dranetro.parlament.common;

public interface BaseUseCase<T> {

    public void loadData();

    public void onNetworkError(Exception e);

    public void onDataLoad(T data);

    public void setEventListener(EventListener caller);
}
