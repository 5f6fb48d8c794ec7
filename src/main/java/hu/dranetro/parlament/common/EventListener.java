/*
 * Callbacks for a use case's initialize, pause and resume steps.
 */
package hu.dranetro.parlament.common;

public interface EventListener {

    public void onUseCaseInitialize();

    public void onUseCasePause();

    public void onUseCaseResume();
}
