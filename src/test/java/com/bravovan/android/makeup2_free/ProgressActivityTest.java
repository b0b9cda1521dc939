/*
 * Starts the splash screen under Robolectric and runs the main looper one posted task at a time,
 * noting the number of visible flowers each time it changes. It stops when the screen starts
 * another activity or after ten seconds of real time. It then checks that the count rose by
 * exactly one per step and ended at three, with flowers four and five invisible, and that
 * PodiumActivity was started. setUp first lets MediaPlayer open every sound.
 */
package com.bravovan.android.makeup2_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressActivityTest {

    /**
     * The five flower views in order; the test expects the first three visible and the last two
     * invisible at the end.
     */
    private static final int[] FLOWERS = {
        R.id.progress_flower1_view, R.id.progress_flower2_view, R.id.progress_flower3_view,
        R.id.progress_flower4_view, R.id.progress_flower5_view
    };

    @Before
    public void setUp() {
        TestSupport.setUpMedia();
    }

    /**
     * Counts only views that are VISIBLE, so INVISIBLE and GONE flowers both count as not shown.
     */
    private static int shown(ProgressActivity splash) {
        int count = 0;
        for (int id : FLOWERS) {
            count += (splash.findViewById(id).getVisibility() == View.VISIBLE) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void splashShowsThreeFlowersOneByOneThenOpensTheDressUpScreen() throws Exception {
        ProgressActivity splash = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        List<Integer> counts = new ArrayList<>();
        counts.add(shown(splash));
        Intent next = null;
        // The deadline keeps the loop finite; if no activity starts within ten seconds, next stays
        // null and the assertNotNull below fails.
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // One posted task at a time, so that each flower's turn is seen on its own.
            while (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                int count = shown(splash);
                // Only changes are recorded, so counts seen as 0, 0, 1, 1, 2, 3 become the list 0,
                // 1, 2, 3.
                if (count != counts.get(counts.size() - 1)) {
                    counts.add(count);
                }
            }
            next = shadowOf(splash).getNextStartedActivity();
        }
        // A slow start may already show the first flowers; from then on each tick shows one more.
        for (int i = 1; i < counts.size(); i++) {
            assertEquals(counts.get(i - 1) + 1, (int) counts.get(i));
        }
        assertEquals(3, (int) counts.get(counts.size() - 1));
        for (int i = 0; i < FLOWERS.length; i++) {
            assertEquals(i < 3 ? View.VISIBLE : View.INVISIBLE, splash.findViewById(FLOWERS[i]).getVisibility());
        }
        assertNotNull(next);
        assertEquals(PodiumActivity.class.getName(), next.getComponent().getClassName());
    }
}
