/*
 * Robolectric tests for the dress-up screen that drive PodiumActivity by tapping its views and
 * check the Model, the images shown and the pixels ModelView draws into its cache. open saves the
 * girl number as the home would and then starts the activity. The helpers read images by resource
 * id and decode layer drawables at their own size, so a point of a layer can be compared with the
 * same point of the drawn girl, offset by where ModelView places that layer. Native graphics mode
 * gives real bitmap decoding and drawing for these pixel checks.
 */
package com.bravovan.android.makeup2_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import Framework.Audio;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PodiumActivityTest {

    private ActivityController<PodiumActivity> controller;
    private PodiumActivity podium;

    @Before
    public void setUp() {
        TestSupport.setUpMedia();
    }

    @After
    public void tearDown() {
        // Audio is reached through static calls, so its on state outlives the activity; switching
        // it back on keeps the sound test from silencing later tests.
        Audio.switchOn();
    }

    /** Opens the dress-up screen as the home leaves it: with the chosen girl's number saved. */
    private void open(int modelId) {
        Context app = RuntimeEnvironment.getApplication();
        // The same key the screen reads in onCreate; commit writes it before the activity starts.
        app.getSharedPreferences(MainActivity.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt(MainActivity.PREFERENCES_NAME, modelId).commit();
        // setup takes the activity through create, start and resume, so the game music is already
        // started.
        controller = Robolectric.buildActivity(PodiumActivity.class).setup();
        podium = controller.get();
    }

    private void tap(int viewId) {
        podium.findViewById(viewId).performClick();
    }

    private ModelView body() {
        return (ModelView) podium.findViewById(R.id.podium_body_view);
    }

    private Model model() {
        return body().getModel();
    }

    private ViewGroup items() {
        return (ViewGroup) podium.findViewById(R.id.item_container_view);
    }

    private ViewGroup types() {
        return (ViewGroup) podium.findViewById(R.id.type_button_container);
    }

    private int visibility(int viewId) {
        return podium.findViewById(viewId).getVisibility();
    }

    /** The drawable an ImageView shows, by resource id. */
    private int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** A drawable by name, for those that only ModelView's arithmetic reaches. */
    private int drawable(String name) {
        // Looked up by name under the app package, because these per-girl variants are reached
        // only through ModelView's arithmetic.
        return podium.getResources().getIdentifier(name, "drawable", MakeupApplication.APP_PNAME);
    }

    /** The colour that a layer drawable has at its own point (x, y). */
    private int colour(int drawableId, int x, int y) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With scaling off, the bitmap keeps the file's own size, so (x, y) are the layer's pixels
        // and not density-scaled ones.
        options.inScaled = false;
        return BitmapFactory.decodeResource(podium.getResources(), drawableId, options).getPixel(x, y);
    }

    @Test
    public void opensTheChosenGirlWithHerSavedItemsOnHerBackgroundWithGameMusic() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A dress saved for girl 5 where Model keeps her values must win over her default.
        app.getSharedPreferences("model_data_5", Context.MODE_PRIVATE).edit().putInt(Model.DRESS_ID, R.drawable.dress001).commit();
        open(5);
        assertEquals(5, model().getId());
        assertEquals(R.drawable.dress001, model().get(Model.DRESS_ID));
        // Hair was not saved, so her default shows.
        assertEquals(R.drawable.hairs019, model().get(Model.HAIRS_ID));
        assertEquals(R.drawable.scene_background14, image(podium.findViewById(R.id.podium_background_view)));
        assertEquals(R.raw.game_background_music, TestSupport.backgroundMusic());
    }

    @Test
    public void makeupItemTapPutsTheGirlsVariantOnHerAndNoneTakesItOff() throws Exception {
        open(3);
        tap(R.id.eye_button);
        assertEquals(R.drawable.eyes_button + 1, image(podium.findViewById(R.id.eye_button)));
        // The none label plus the eleven eyes from eyes001 to eyes011.
        assertEquals(1 + 11, items().getChildCount());
        // Eyes have no types, so the type row is empty.
        assertEquals(0, types().getChildCount());
        // Child 3 is item index 2, firstItem + 4, which is eyes003, shown by its thumbnail at the
        // next id.
        assertEquals(R.drawable.eyes003 + 1, image(items().getChildAt(3)));
        items().getChildAt(3).performClick();
        assertEquals(R.drawable.eyes003, model().get(Model.EYES_ID));
        MediaPlayer click = TestSupport.player("clickMediaPlayer");
        assertEquals(R.raw.change_item_click, shadowOf(click).getSourceResId());
        // Eyes are drawn at (156, 150): model 3 wears her own variant of the third eyes.
        int eyes = colour(drawable("eyes3_003"), 109, 41);
        // Eyes at (156, 150) plus the layer point (109, 41) land on (265, 191) of the cache.
        assertEquals(eyes, body().getCache().getPixel(265, 191));

        assertEquals(podium.getString(R.string.none), ((TextView) items().getChildAt(0)).getText().toString());
        items().getChildAt(0).performClick();
        assertEquals(0, model().get(Model.EYES_ID));
        // With no eyes, that point shows whatever lies beneath.
        assertNotEquals(eyes, body().getCache().getPixel(265, 191));
        // The item sound keeps its one player and plays it again.
        assertSame(click, TestSupport.player("clickMediaPlayer"));
        assertTrue(click.isPlaying());
    }

    @Test
    public void dressUpTypesListTheirArrayAndAnItemTapDressesHer() {
        open(3);
        tap(R.id.mode_button);
        tap(R.id.dress_button);
        assertEquals(7, types().getChildCount());
        // Type 2 of dresses selects R.array.dresses0 + 2, the dresses2 array.
        types().getChildAt(2).performClick();
        // dress1_button + 2 * 2 + 1, the active image of the third type.
        assertEquals(R.drawable.dress3_button_active, image(types().getChildAt(2)));
        TypedArray dresses = podium.getResources().obtainTypedArray(R.array.dresses2);
        assertEquals(1 + dresses.length(), items().getChildCount());
        int dress = dresses.getResourceId(0, 0);
        // Child 1 is the first dress of the array, right after the none label.
        items().getChildAt(1).performClick();
        assertEquals(dress, model().get(Model.DRESS_ID));
        // The dress is drawn at (22, 188).
        assertEquals(colour(dress, 243, 412), body().getCache().getPixel(265, 600));
    }

    @Test
    public void aTypeOfLinesSetsTheTypeOfTheLinesSheWears() {
        open(3);
        tap(R.id.lines_button);
        assertEquals(7, types().getChildCount());
        // Type 5 is written onto the lines she already wears, lines016.
        types().getChildAt(5).performClick();
        assertEquals(5, model().get(Model.LINES_TYPE));
        assertEquals(R.drawable.lines016, model().get(Model.LINES_ID));
        // Lines are drawn at (148, 151), from the block of the girl and the type.
        assertEquals(colour(drawable("lines3_6_016"), 117, 23), body().getCache().getPixel(265, 174));
        // Child 2 is item index 1, firstItem + 2, which is lines002; the chosen type stays with
        // it.
        items().getChildAt(2).performClick();
        assertEquals(R.drawable.lines002, model().get(Model.LINES_ID));
        assertEquals(5, model().get(Model.LINES_TYPE));
    }

    @Test
    public void modeSwitchesBetweenMakeupAndDressUpCategories() {
        open(3);
        // Makeup is the starting mode.
        assertEquals(View.VISIBLE, visibility(R.id.makeup_button_container1));
        assertEquals(View.GONE, visibility(R.id.dressup_button_container2));
        tap(R.id.mode_button);
        assertEquals(View.GONE, visibility(R.id.makeup_button_container1));
        assertEquals(View.GONE, visibility(R.id.makeup_button_container2));
        assertEquals(View.VISIBLE, visibility(R.id.dressup_button_container1));
        assertEquals(View.VISIBLE, visibility(R.id.dressup_button_container2));
        assertEquals(R.drawable.control_dress_up_button, image(podium.findViewById(R.id.mode_button)));
        tap(R.id.mode_button);
        assertEquals(View.VISIBLE, visibility(R.id.makeup_button_container2));
        assertEquals(View.GONE, visibility(R.id.dressup_button_container1));
    }

    @Test
    public void modelButtonWrapsFromSevenToOneAndKeepsTheChangesOfEachGirl() {
        open(7);
        tap(R.id.eye_button);
        // Child 2 is eyes002, given to girl 7 before she is left.
        items().getChildAt(2).performClick();
        tap(R.id.model_button);
        // From girl 7 the model button wraps to 1, shown on her own background,
        // scene_background04.
        assertEquals(1, model().getId());
        assertEquals(R.drawable.scene_background04, image(podium.findViewById(R.id.podium_background_view)));
        // Six more taps pass girls 2 to 6 and land on 7 again, whose eyes were saved when she was
        // left.
        for (int i = 0; i < 6; i++) {
            tap(R.id.model_button);
        }
        assertEquals(7, model().getId());
        assertEquals(R.drawable.eyes002, model().get(Model.EYES_ID));
    }

    @Test
    public void backgroundButtonCyclesTheSevenScenes() {
        open(5);
        // Girl 5 starts on scene_background14, which wraps to scene_background01.
        tap(R.id.background_button);
        assertEquals(R.drawable.scene_background01, model().get(Model.BACKGROUND_ID));
        tap(R.id.background_button);
        assertEquals(R.drawable.scene_background02, model().get(Model.BACKGROUND_ID));
        assertEquals(R.drawable.scene_background02, image(podium.findViewById(R.id.podium_background_view)));
    }

    @Test
    public void leavingSavesHerClearGivesDefaultsAndRevertAfterYesTheSavedState() throws Exception {
        open(3);
        tap(R.id.eye_button);
        items().getChildAt(3).performClick();
        // Pausing saves her and stops the music.
        controller.pause();
        assertEquals(R.drawable.eyes003, new Model(3).get(Model.EYES_ID));
        assertEquals(0, TestSupport.backgroundMusic());
        controller.resume();
        // An unsaved change after resuming, for clear and revert to act on.
        items().getChildAt(5).performClick();

        tap(R.id.clear_button);
        // Clear gives her defaults, and girl 3's default eyes are eyes002.
        assertEquals(R.drawable.eyes002, model().get(Model.EYES_ID));
        tap(R.id.revert_button);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(podium.getString(R.string.revert_text), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dialog's click and dismissal run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.eyes002, model().get(Model.EYES_ID));
        tap(R.id.revert_button);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Yes brings back the eyes saved on pause, not the later unsaved change.
        assertEquals(R.drawable.eyes003, model().get(Model.EYES_ID));
    }

    @Test
    public void zoomFitsHerToTheWidthAndBackToFullSize() {
        open(3);
        int fullWidth = body().getLayoutParams().width;
        // The default width is the 530-pixel picture plus its margins.
        assertEquals(530 + body().dp2px(100), fullWidth);
        tap(R.id.zoom_button);
        assertFalse(body().isDefaultScale);
        // Zoomed, the width follows the root container.
        assertEquals(podium.findViewById(R.id.root_container).getWidth(), body().getLayoutParams().width);
        assertEquals(R.drawable.control_zoom_out_button, image(podium.findViewById(R.id.zoom_button)));
        tap(R.id.zoom_button);
        assertTrue(body().isDefaultScale);
        assertEquals(fullWidth, body().getLayoutParams().width);
        assertEquals(R.drawable.control_zoom_in_button, image(podium.findViewById(R.id.zoom_button)));
    }

    @Test
    public void fullScreenHidesEveryControlButItself() {
        open(3);
        tap(R.id.full_screen_button);
        // Each of these hides in full screen, the left controls as well as the category, type and
        // item views.
        for (int id : new int[] {R.id.zoom_button, R.id.clear_button, R.id.makeup_button_container1,
                R.id.makeup_button_container2, R.id.type_button_container, R.id.item_scroll_view}) {
            assertEquals(View.GONE, visibility(id));
        }
        assertEquals(View.VISIBLE, visibility(R.id.full_screen_button));
        assertEquals(R.drawable.control_full_screen, image(podium.findViewById(R.id.full_screen_button)));
        tap(R.id.full_screen_button);
        assertEquals(View.VISIBLE, visibility(R.id.zoom_button));
        assertEquals(View.VISIBLE, visibility(R.id.makeup_button_container1));
        // Back from full screen, only the current mode's categories reappear.
        assertEquals(View.GONE, visibility(R.id.dressup_button_container1));
        assertEquals(R.drawable.control_normal_screen, image(podium.findViewById(R.id.full_screen_button)));
    }

    @Test
    public void soundButtonSwitchesAudioOffAndOnWithTheMusic() throws Exception {
        open(3);
        tap(R.id.sound_button);
        assertFalse(Audio.isOn());
        // Switching off stops the music, and switching on starts the game music again.
        assertEquals(0, TestSupport.backgroundMusic());
        assertEquals(R.drawable.control_sound_off_button, image(podium.findViewById(R.id.sound_button)));
        tap(R.id.sound_button);
        assertTrue(Audio.isOn());
        assertEquals(R.raw.game_background_music, TestSupport.backgroundMusic());
        assertEquals(R.drawable.control_sound_on_button, image(podium.findViewById(R.id.sound_button)));
    }

    @Test
    public void homeButtonGoesBackToTheHome() {
        open(3);
        tap(R.id.home_screen_button);
        assertEquals(MainActivity.class.getName(), shadowOf(podium).getNextStartedActivity().getComponent().getClassName());
        assertTrue(podium.isFinishing());
    }

    @Test
    public void photoShowsHerPictureAndSaveWritesItIntoThePicturesFolder() throws Exception {
        open(3);
        tap(R.id.photo_button);
        assertEquals(View.VISIBLE, visibility(R.id.post_frame_view));
        assertEquals(View.VISIBLE, visibility(R.id.post_controls_layout));
        Bitmap shown = ((BitmapDrawable) ((ImageView) podium.findViewById(R.id.post_frame_view)).getDrawable()).getBitmap();
        // The frame shows a copy with the same pixels as the cache at that moment.
        assertTrue(shown.sameAs(body().getCache()));

        tap(R.id.save_button);
        assertEquals(podium.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // Exactly one file, since the photo was saved once.
        File[] saved = podium.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        byte[] png = Files.readAllBytes(saved[0].toPath());
        // The PNG read back decodes to the same pixels that were shown.
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).sameAs(shown));

        tap(R.id.close_button);
        assertEquals(View.GONE, visibility(R.id.post_frame_view));
        assertEquals(View.GONE, visibility(R.id.post_controls_layout));
    }

    @Test
    public void saveToastsFailureWhenThePicturesFolderCannotBeWritten() throws Exception {
        // The pictures directory is replaced by a plain file, so opening an output file inside it
        // fails.
        File pictures = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), Environment.DIRECTORY_PICTURES);
        pictures.delete();
        assertTrue(pictures.createNewFile());
        open(3);
        tap(R.id.photo_button);
        tap(R.id.save_button);
        assertEquals(podium.getString(R.string.save_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailSendsThePictureWithTheMailTexts() {
        open(3);
        tap(R.id.photo_button);
        tap(R.id.email_button);
        Intent chooser = shadowOf(podium).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(podium.getString(R.string.mail_subj), send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(podium.getString(R.string.mail_text)));
        assertTrue(text.contains(podium.getString(R.string.mail_link)));
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attachment points at the file writePhoto wrote, and it is not empty.
        assertTrue(new File(picture.getPath()).isFile());
        assertNotEquals(0, new File(picture.getPath()).length());
    }
}
