/*
 * Checks two chart cards on a plain Robolectric activity, with no server or app state. The first
 * test binds a ChartCard into a PCardArrayAdapter row and shows that the card holds the pie graph
 * placed in that row, that slices reach that graph, and that legend taps reach the listener only
 * once one is set. The second binds a KepviselokCard that has no group data and expects its title
 * with an empty legend and chart.
 */
package hu.dranetro.parlament.common.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.echo.holographlibrary.PieSlice;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.adapters.ChartHintAdapter;
import hu.dranetro.parlament.common.adapters.PCardArrayAdapter;
import hu.dranetro.parlament.common.domain.ChartHint;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.view.CardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartCardTest {

    @Test
    public void cardInListRowTakesSlicesAndPassesLegendTapsToItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChartCard card = new ChartCard(activity, R.layout.card_chart_layout);
        PCardArrayAdapter adapter = new PCardArrayAdapter(activity, new ArrayList<Card>(Arrays.<Card>asList(card)));
        View row = adapter.getView(0, null, new ListView(activity));
        CardView cardView = (CardView) row.findViewById(R.id.cardListItemView);
        // assertSame shows the card refers to the very graph view inflated in the row, not a
        // separate one.
        assertSame(card.getPieGraph(), cardView.findViewById(R.id.chartCardPieGraph));

        PieSlice slice = new PieSlice();
        slice.setValue(5);
        card.addCardSlice(slice);
        assertEquals(Arrays.asList(slice), card.getPieGraph().getSlices());

        List<ChartHint> hints = Arrays.asList(new ChartHint(Color.RED, "Fidesz (115)"), new ChartHint(Color.GREEN, "LMP (5)"));
        card.getGridView().setAdapter(new ChartHintAdapter(activity, R.layout.card_chart_list_item, new ArrayList<>(hints)));
        final List<ChartHint> tapped = new ArrayList<>();
        // A tap before any listener is set must pass without error and record nothing; position 1
        // and id 1 select the second hint.
        card.getGridView().performItemClick(null, 1, 1);
        assertEquals(0, tapped.size());
        card.setChartHintItemListener(new ChartCard.ChartHintItemTitleClickListener() {
            @Override
            public void onChartItemClickListener(ChartHint chartHint) {
                tapped.add(chartHint);
            }
        });
        // Once the listener is set, the same tap delivers the second hint object itself, "LMP
        // (5)".
        card.getGridView().performItemClick(null, 1, 1);
        assertEquals(Arrays.asList(hints.get(1)), tapped);
    }

    @Test
    public void groupsCardWithoutGroupsShowsTitleAndEmptyChart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KepviselokCard card = new KepviselokCard(activity, R.layout.chart_pie_kepviselok_layout);
        // Binding through a new CardView builds the card's views before the title, legend and
        // chart are read.
        new CardView(activity).setCard(card);
        assertEquals(activity.getString(R.string.title_parlament_eloszlas), card.getTitleTextView().getText().toString());
        assertEquals(0, card.getGridView().getCount());
        // With no groups the pie data exists but holds no values, and the legend grid has no
        // items.
        assertEquals(0, card.getPieGraph().getData().getDataSet().getYVals().size());
    }
}
