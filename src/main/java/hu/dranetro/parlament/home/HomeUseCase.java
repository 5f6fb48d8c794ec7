/*
 * Contract between HomeView and its presenter: lifecycle calls from UseCase, plus navigation
 * requests, a refresh hook and the first-start dialog trigger.
 */
package hu.dranetro.parlament.home;

import hu.dranetro.parlament.common.UseCase;

public interface HomeUseCase extends UseCase {

    void onIromanyListActivityStart();

    void onKepviseloListActivityStart();

    void onSzavazasListActivityStart();

    void onSzavazasCardClick(Long idopont);

    void onKepviseloSliderClick(Long id);

    void refreshData();

    void showFirstStartDialogs();
}
