/*
 * Exercises ParlamentDatabase's static cache and preference calls through the instance
 * ParlamentDatabase_.getInstance_ creates for the application. setUp drops the singletons with
 * TestSupport.freshApp and then creates that instance, and after freshApp inside a test the
 * instance is created again before anything is read. The tests cover a list and an object
 * surviving close, reopen and a simulated restart, the dated key format, reads of a key never
 * saved, and boolean flags.
 */
package hu.dranetro.parlament.common.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import hu.dranetro.parlament.TestSupport;
import hu.dranetro.parlament.model.KepviseloCsoportDTO;
import hu.dranetro.parlament.model.SzavazasListDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParlamentDatabaseTest {

    private Context app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
        ParlamentDatabase_.getInstance_(app);
    }

    @Test
    public void savedListAndObjectReadBackAfterReopenAndRestart() throws Exception {
        SzavazasListDTO vote = new SzavazasListDTO();
        vote.setId(7L);
        vote.setCim("A költségvetésről");
        vote.setIgen(28);
        List<SzavazasListDTO> votes = new ArrayList<>();
        votes.add(vote);
        KepviseloCsoportDTO group = new KepviseloCsoportDTO();
        group.setNev("LMP");
        group.setAktivtagokSzama(5L);
        // getKey appends today's date with dots turned into underscores, so these keys match only
        // on the day they are built.
        String listKey = ParlamentDatabase.getKey("szavazaslist__0_20");
        String groupKey = ParlamentDatabase.getKey("kepvcsop_", "6");
        ParlamentDatabase.saveData(listKey, votes);
        ParlamentDatabase.saveData(groupKey, group);

        // While the database is closed, isDataCached reports false even for a saved key; after
        // reopening the same key is cached again, so saved data outlives closing.
        ParlamentDatabase_.getInstance_(app).closeDatabase();
        assertFalse(ParlamentDatabase.isDataCached(listKey));
        ParlamentDatabase_.getInstance_(app).openDatabase();
        assertTrue(ParlamentDatabase.isDataCached(listKey));

        // freshApp drops the singleton as a restart would; the new instance must read back what
        // the old one wrote, with the boxed Long and Integer fields intact.
        TestSupport.freshApp();
        ParlamentDatabase_.getInstance_(app);
        List<SzavazasListDTO> read = ParlamentDatabase.getDataList(listKey, SzavazasListDTO.class);
        assertEquals(1, read.size());
        assertEquals(Long.valueOf(7), read.get(0).getId());
        assertEquals("A költségvetésről", read.get(0).getCim());
        assertEquals(Integer.valueOf(28), read.get(0).getIgen());
        KepviseloCsoportDTO readGroup = ParlamentDatabase.getData(groupKey, KepviseloCsoportDTO.class);
        assertEquals("LMP", readGroup.getNev());
        assertEquals(Long.valueOf(5), readGroup.getAktivtagokSzama());
    }

    @Test
    public void keysCarryTodaysDateWithDotsAndColonsReplaced() {
        // The expected date part is built the same way: year, month and day joined by dots, then
        // the dots turned into underscores.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date()).replace(".", "_");
        // Parts are joined with the date after the first one, and dots and colons become
        // underscores: "a.b" and "c:d" give "a_b", then the date, then "c_d".
        assertEquals("a_b" + today + "c_d", ParlamentDatabase.getKey("a.b", "c:d"));
        assertEquals("kepviselok__0_20" + today, ParlamentDatabase.getKey("kepviselok__0_20"));
    }

    @Test
    public void missingKeyReadsAsNotCachedAndNull() {
        // A key never saved reads as not cached; getData and getDataList both return null rather
        // than an empty result, and an unset preference flag reads as null rather than false.
        String key = ParlamentDatabase.getKey("iromany_", "999");
        assertFalse(ParlamentDatabase.isDataCached(key));
        assertNull(ParlamentDatabase.getData(key, KepviseloCsoportDTO.class));
        assertNull(ParlamentDatabase.getDataList(key, SzavazasListDTO.class));
        assertNull(ParlamentDatabase.getValue(ParlamentDatabase.PrefKeys.CrashlyticsEnabled));
    }

    @Test
    public void booleanFlagsKeepTheLastValueSet() {
        // Each flag is stored separately, and a later setValue replaces the earlier value.
        ParlamentDatabase.setValue(ParlamentDatabase.PrefKeys.FirstStart, true);
        ParlamentDatabase.setValue(ParlamentDatabase.PrefKeys.NyilatkozatConfirm, false);
        assertEquals(Boolean.TRUE, ParlamentDatabase.getValue(ParlamentDatabase.PrefKeys.FirstStart));
        assertEquals(Boolean.FALSE, ParlamentDatabase.getValue(ParlamentDatabase.PrefKeys.NyilatkozatConfirm));
        ParlamentDatabase.setValue(ParlamentDatabase.PrefKeys.FirstStart, false);
        assertEquals(Boolean.FALSE, ParlamentDatabase.getValue(ParlamentDatabase.PrefKeys.FirstStart));
    }
}
