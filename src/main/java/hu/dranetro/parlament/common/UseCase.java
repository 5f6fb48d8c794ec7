package hu.dranetro.parlament.common;

/**
 * Same lifecycle callbacks as EventListener, declared as a separate type.
 */
public interface UseCase {

    public void onUseCaseInitialize();

    public void onUseCasePause();

    public void onUseCaseResume();
}
