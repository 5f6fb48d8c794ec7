/*
 * Declares what a member detail screen asks of its presenter: one init method per card, each
 * taking the card and a KepviseloDTO, a formatter for the javadalom text, and loading. It extends
 * UseCase, whose lifecycle hooks the presenter uses to register with the bus and to start the
 * first load.
 */
package hu.dranetro.parlament.kepviselo;

import com.fima.cardsui.views.CardUI;

import hu.dranetro.parlament.common.UseCase;
import hu.dranetro.parlament.common.cards.ChartCard;
import hu.dranetro.parlament.common.cards.GoogleNowStockCard;
import hu.dranetro.parlament.common.cards.IskolaCard;
import hu.dranetro.parlament.model.KepviseloDTO;

public interface KepviseloUseCase extends UseCase {
    void initVagyonNyilatkozatokStockCard(GoogleNowStockCard googleNowStockCard, KepviseloDTO kepviseloById);

    void initInditvanyokChartCard(ChartCard chartCard, KepviseloDTO kepviseloById);

    void initKepviseloCsoportTagsagok(GoogleNowStockCard googleNowStockCard, KepviseloDTO kepviseloById);

    void initFelszolalasChartStackCard(CardUI googleNowCardsUI, KepviseloDTO kepviseloById);

    void initInditvanyokChartStackCard(CardUI googleNowCardsUI, KepviseloDTO kepviseloById);

    void initFelszolalasChartCard(ChartCard chartCard, KepviseloDTO kepviseloById);

    void initValasztasokStockCard(GoogleNowStockCard googleNowStockCard, KepviseloDTO kepviseloById);

    void initIskolakStockCard(IskolaCard iskolaCard, KepviseloDTO kepviseloById);

    void initBizottsagokStockCard(GoogleNowStockCard googleNowStockCard, KepviseloDTO kepviseloById);

    void initKepviseloCsoportTisztsegekStockCard(GoogleNowStockCard googleNowStockCard, KepviseloDTO kepviseloById);

    void initTisztsegekStockCard(GoogleNowStockCard googleNowStockCard, KepviseloDTO kepviseloById);

    void initNyelvismeretStockCard(GoogleNowStockCard googleNowStockCard, KepviseloDTO kepviselo);

    String getJavadalmazasFormattedString(KepviseloDTO kepviselo);

    /**
     * Has to be called before reloadData and the UseCase initialize hook, because both read the
     * stored value rather than taking an identifier.
     */
    void setP_azon(Long p_azon);

    void loadData(Long p_azon);

    /**
     * Takes no identifier and returns nothing; the outcome arrives as a KepviseloUpdateUIEvent
     * posted by the implementation.
     */
    void reloadData();
}
