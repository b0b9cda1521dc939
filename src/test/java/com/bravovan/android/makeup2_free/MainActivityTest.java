/*
 * Robolectric tests for the home screen, MainActivity: which girl and ribbon it shows, how prev
 * and next wrap and are remembered, where play, rate, buy and the linked-game views send the user,
 * how a recorded purchase unlocks the game, and the home music. Each test starts a fresh activity
 * with start(); purchases and the lock are reset after each test because they outlive a single
 * activity.
 */
package com.bravovan.android.makeup2_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravovan.android.util.IabHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Installs the media set-up that TestSupport.backgroundMusic reads.
        TestSupport.setUpMedia();
    }

    @After
    public void tearDown() throws Exception {
        // Purchases and the unlocked state would otherwise carry into the next test.
        IabHelper.clearPurchases();
        TestSupport.lockGame();
    }

    private MainActivity start() {
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The home views carry their drawable id as a tag, which is how these tests read which image
     * is shown.
     */
    private static int tag(MainActivity home, int viewId) {
        return (Integer) home.findViewById(viewId).getTag();
    }

    private static String storePage(Intent intent) {
        // Store links are VIEW intents; the returned string is their data URI.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData().toString();
    }

    @Test
    public void startShowsTheSavedModelAndHerRibbonAndBuyWhileLocked() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MakeupApplication);
        MainActivity home = start();
        // With nothing saved, the home shows girl 3.
        assertEquals(R.drawable.home_model3, tag(home, R.id.home_model_view));
        assertEquals(R.drawable.home_ribbon3, tag(home, R.id.home_ribbon_view));
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_buy_view).getVisibility());
    }

    @Test
    public void prevAndNextWrapAroundAndTheChoiceIsKept() {
        MainActivity home = start();
        // Five taps from girl 3 go to 4, 5, 6, 7 and then 1, so next wraps after the seventh.
        for (int i = 0; i < 5; i++) {
            home.findViewById(R.id.home_next_view).performClick();
        }
        assertEquals(R.drawable.home_model1, tag(home, R.id.home_model_view));
        assertEquals(R.drawable.home_ribbon1, tag(home, R.id.home_ribbon_view));
        // Prev from girl 1 wraps back to 7.
        home.findViewById(R.id.home_prev_view).performClick();
        assertEquals(R.drawable.home_model7, tag(home, R.id.home_model_view));
        assertEquals(R.drawable.home_ribbon7, tag(home, R.id.home_ribbon_view));

        // A second activity in the same test finds the saved choice of 7.
        MainActivity again = start();
        assertEquals(R.drawable.home_model7, tag(again, R.id.home_model_view));
        assertEquals(R.drawable.home_ribbon7, tag(again, R.id.home_ribbon_view));
    }

    @Test
    public void playOpensTheSplash() {
        MainActivity home = start();
        home.findViewById(R.id.home_play_view).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProgressActivity.class.getName(), next.getComponent().getClassName());
        // Play also finishes the home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateDialogYesOpensThisAppsStorePageAndNoClosesIt() {
        MainActivity home = start();
        home.findViewById(R.id.home_rate_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Reaches the dialog's button row as the second child of the content's first child; button
        // 0 is yes and button 1 is no.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(1);
        buttons.getChildAt(0).performClick();
        assertEquals("market://details?id=" + MakeupApplication.APP_PNAME, storePage(shadowOf(home).getNextStartedActivity()));
        assertFalse(dialog.isShowing());

        home.findViewById(R.id.home_rate_view).performClick();
        dialog = ShadowDialog.getLatestDialog();
        buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        // No dismisses the dialog and starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void buyAndTheLinkedGamesOpenTheirStorePages() {
        MainActivity home = start();
        home.findViewById(R.id.home_buy_view).performClick();
        assertEquals("market://details?id=" + MakeupApplication.PAID_APP_PNAME, storePage(shadowOf(home).getNextStartedActivity()));
        home.findViewById(R.id.home_makeup1_view).performClick();
        assertEquals("market://details?id=" + MakeupApplication.LINKED_APP_PNAME, storePage(shadowOf(home).getNextStartedActivity()));
        home.findViewById(R.id.home_makeup3_view).performClick();
        assertEquals("market://details?id=" + MakeupApplication.LINKED_APP_2_PNAME, storePage(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void billingCheckKeepsAnUnpaidGameLockedAndARecordedPurchaseUnlocksIt() {
        MainActivity home = start();
        assertTrue(MakeupApplication.isIAPAvailable);
        assertTrue(MakeupApplication.isLocked());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_buy_view).getVisibility());

        // The purchase is recorded before a new home starts, so the check it runs on start finds
        // it.
        IabHelper.recordPurchase(MakeupApplication.SKU_UNLOCK);
        MainActivity paid = start();
        assertFalse(MakeupApplication.isLocked());
        // Once bought, the buy view is INVISIBLE rather than gone.
        assertEquals(View.INVISIBLE, paid.findViewById(R.id.home_buy_view).getVisibility());
    }

    @Test
    public void homeMusicPlaysWhileTheHomeIsShown() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(R.raw.home_background_music, TestSupport.backgroundMusic());
        // Pausing the home stops its music; 0 means none is playing.
        controller.pause();
        assertEquals(0, TestSupport.backgroundMusic());
    }
}
