/*
 * Integer card type codes returned by the card classes' getType methods; the classes shown use
 * IROMANY_DETAIL_CARD and ISKOLA_CARD.
 */
package hu.dranetro.parlament.common.cards;

public class CardConfig {

    /**
     * Returned by both BabushkaDetailCard and IromanyDetailCard.
     */
    public static final int IROMANY_DETAIL_CARD = 0;
    public static final int CHART_CARD = 1;
    public static final int COLOR_CARD = 2;
    public static final int FELSZOLALASOK_CHART_STACK_CARD = 3;
    public static final int SZAVAZAS_CHART_CARD = 1;

    public static final int INDITVANYOK_CHART_STACK_CARD = 5;
    public static final int ISKOLA_CARD = 6;
    public static final int SZAVAZAS_CARD = 8;
    public static final int KEPVISELOK_CARD = 10;
    public static final int GOOGLE_NEW_STOCK_CARD = 2;
}
