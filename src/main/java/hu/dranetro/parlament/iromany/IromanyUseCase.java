/*
 * Contract the iromany presenter fulfils, beyond the shared UseCase lifecycle calls.
 */
package hu.dranetro.parlament.iromany;

import hu.dranetro.parlament.common.UseCase;

public interface IromanyUseCase extends UseCase {
    void loadData(Long iromanyId);
    void reloadData();
    void onIromanyBenyujtoClick(Long azonosito);
    void setIromanyId(Long iromanyId);
}
