/*
 * Builds one SzavazasChartItem row from a group's vote counts and reads back the title and the pie
 * data. Only three of the six counts are set, and the chart is expected to show the unset ones as
 * zero in both the labels and the slice values.
 */
package hu.dranetro.parlament.common.chart;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.beans.ResourceBean_;
import hu.dranetro.parlament.model.KepviseloCsoportDTO;
import hu.dranetro.parlament.model.KepviseloCsoportSzavazatDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SzavazasChartItemTest {

    @Test
    public void pieShowsTheGroupsCountsWithMissingCountsAsZero() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KepviseloCsoportDTO group = new KepviseloCsoportDTO();
        group.setNev("LMP");
        KepviseloCsoportSzavazatDTO votes = new KepviseloCsoportSzavazatDTO();
        votes.setKepviseloCsoportDTO(group);
        votes.setIgen(3);
        votes.setNem(1);
        votes.setTavol(1);

        // The row is built without a parent list, with the first constructor argument left null
        // and resources taken from ResourceBean_.
        View view = new SzavazasChartItem(null, activity, ResourceBean_.getInstance_(activity), votes).getView(0, null, activity);
        assertEquals("LMP", ((TextView) view.findViewById(R.id.chartCardTitle)).getText().toString());
        PieData pie = pieChartIn((ViewGroup) view).getData();
        // Labels follow a fixed order with each count in brackets: the three set counts fill the
        // first, second and fifth places, and the other three show (0).
        assertEquals(Arrays.asList("Igen (3)", "Nem (1)", "Tartózkodik (0)", "Igazoltan távol (0)", "Távol (1)",
                "Frakcióval ellentétes (0)"), pie.getXVals());
        List<Float> values = new ArrayList<>();
        for (Entry entry : pie.getDataSet().getYVals()) {
            values.add(entry.getVal());
        }
        // Values keep the same order, so 3, 1 and 1 land in the first, second and fifth slices and
        // the rest are 0.
        assertEquals(Arrays.asList(3f, 1f, 0f, 0f, 1f, 0f), values);
    }

    /** The chart's id is changed on each bind, so it is found by type. */
    private static PieChart pieChartIn(ViewGroup group) {
        // Only direct children are searched; if the chart sat deeper, null would come back and the
        // caller's getData would throw.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof PieChart) {
                return (PieChart) group.getChildAt(i);
            }
        }
        return null;
    }
}
