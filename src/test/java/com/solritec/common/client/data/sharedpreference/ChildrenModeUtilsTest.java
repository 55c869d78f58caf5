/*
 * Drives ChildrenModeUtils through a subclass whose currentTime returns a field the test sets. The
 * tests check how reading time adds up within a day and when inTimeOut flips. Time between
 * readUsingTimeToday and saveUsingTime is added to the day's total, and a session that is still
 * open also counts. Setup closes children mode, which clears the stored total, so each test starts
 * from zero.
 */
package com.solritec.common.client.data.sharedpreference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welbeno.comicapp.AppRun;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppRun.Bare.class)
public class ChildrenModeUtilsTest {
    /**
     * Milliseconds handed to the utilities; only at() sets it.
     */
    private long clock;
    private final ChildrenModeUtils utils = new ChildrenModeUtils() {
        @Override
        long currentTime() {
            return clock;
        }
    };

    @Before
    public void setUp() {
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        utils.closeChildrenMode();
    }

    // sets the clock to that day and time (local)
    private void at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field not set, so each instant is a whole minute with no leftover
        // seconds.
        c.clear();
        c.set(2024, Calendar.MARCH, day, hour, minute);
        clock = c.getTimeInMillis();
    }

    @Test
    public void savedTimeAddsUpWithinTheDayOnly() {
        at(10, 8, 0);
        utils.readUsingTimeToday();
        at(10, 8, 30);
        utils.saveUsingTime();
        at(10, 12, 0);
        // Only 30 minutes are saved (8:00 to 8:30), so the day is still within its limit.
        assertTrue(utils.inTimeOut());
        utils.readUsingTimeToday();
        at(10, 12, 11);
        // The session opened at 12:00 counts while still open: 30 saved plus 11 running gives 41
        // minutes, and inTimeOut is now false.
        assertFalse(utils.inTimeOut());
        utils.saveUsingTime();
        at(11, 8, 0);
        // On the next day the 41 minutes saved the day before no longer count.
        assertTrue(utils.inTimeOut());
    }

    @Test
    public void leavingChildrenModeClearsTheDaysTime() {
        at(10, 8, 0);
        utils.readUsingTimeToday();
        at(10, 8, 41);
        utils.saveUsingTime();
        assertFalse(utils.inTimeOut());
        utils.closeChildrenMode();
        // Closing children mode drops the 41 saved minutes, so the day is back within its limit.
        assertTrue(utils.inTimeOut());
    }
}
