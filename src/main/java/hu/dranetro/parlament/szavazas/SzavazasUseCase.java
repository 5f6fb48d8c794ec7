/*
 * Contract the presenter fulfils: the UseCase lifecycle, setting the id, loading or reloading the
 * data, and two navigation callbacks that take an id.
 */
package hu.dranetro.parlament.szavazas;

import hu.dranetro.parlament.common.UseCase;

public interface SzavazasUseCase extends UseCase {
    void setSzavazasId(Long szavazasId);
    void loadData(Long szavazasIdopont);
    void reloadData();
    void onBenyujtoKepviseloClick(Long kepviseloAzonosito);
    void onIromanyCardClick(Long azonosito);
}
