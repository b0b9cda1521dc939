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

    private static final int[] FLOWERS = {
        R.id.progress_flower1_view, R.id.progress_flower2_view, R.id.progress_flower3_view,
        R.id.progress_flower4_view, R.id.progress_flower5_view
    };

    @Before
    public void setUp() {
        TestSupport.setUpMedia();
    }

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
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            int count = shown(splash);
            if (count != counts.get(counts.size() - 1)) {
                counts.add(count);
            }
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(List.of(0, 1, 2, 3), counts);
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, splash.findViewById(FLOWERS[i]).getVisibility());
        }
        assertNotNull(next);
        assertEquals(PodiumActivity.class.getName(), next.getComponent().getClassName());
    }
}
