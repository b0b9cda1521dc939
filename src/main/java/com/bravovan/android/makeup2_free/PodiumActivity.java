/*
 * Runs the dress-up screen around one Model, which holds the current girl's items by key, and a
 * ModelView that draws her. onCreate reads the girl number the home screen saved, builds her Model
 * and opens the first category. Each category tap goes through showCategory, which rebuilds the
 * type row and the item strip; each type or item tap writes into the Model and invalidates the
 * view. The fields category and type are shared state that showTypes, showItems, itemIds and the
 * item listeners all read, so showCategory or chooseType must set them first. The Model is saved
 * on pause and before switching girls, and a copy of ModelView's cache backs the photo, save and
 * email actions.
 */
package com.bravovan.android.makeup2_free;

import Framework.Audio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The dress-up screen: the girl chosen on the home screen on her background, the makeup and
 * dress-up categories that dress her, and the controls for mode, girl, background, zoom, sound and
 * photo.
 */
public class PodiumActivity extends Activity implements View.OnClickListener {

    /**
     * A category button and the Model key it sets. Its items are either a run of drawables, every
     * second id (each item's thumbnail is the next id), or the array of the chosen type. Types that
     * have a typeKey are set on the girl with the three-argument Model.set.
     */
    private static class Category {
        /**
         * The view id of the category's button in the layout; the default branch of onClick
         * matches taps against it.
         */
        final int buttonId;
        /**
         * The button's normal image; imageId + 1 is its selected image, shown while the category
         * is chosen and swapped back when another is chosen.
         */
        final int imageId;
        final String key;
        /**
         * With lastItem, the inclusive range of item drawables stepped by two; 0 when the category
         * lists its items from firstArray instead.
         */
        final int firstItem;
        final int lastItem;
        /**
         * A typed array of item ids, 0 when the category uses the firstItem range; the array for
         * type t is firstArray + t, so one category's arrays need consecutive ids.
         */
        final int firstArray;
        /**
         * The unselected image of type 0; type t uses firstTypeButton + 2t, and its active image
         * is the id after that.
         */
        final int firstTypeButton;
        /**
         * Number of type buttons; 0 leaves the type row empty and type stays 0.
         */
        final int typeCount;
        /**
         * Model key where the chosen type is kept on the girl; when null, the type only picks
         * which array lists the items and is forgotten when the category is reopened.
         */
        final String typeKey;

        Category( int buttonId, int imageId, String key, int firstItem, int lastItem, int firstArray,
                  int firstTypeButton, int typeCount, String typeKey ) {
            this.buttonId = buttonId;
            this.imageId = imageId;
            this.key = key;
            this.firstItem = firstItem;
            this.lastItem = lastItem;
            this.firstArray = firstArray;
            this.firstTypeButton = firstTypeButton;
            this.typeCount = typeCount;
            this.typeKey = typeKey;
        }
    }

    /** The makeup categories come first, then the dress-up ones from DRESSUP_FIRST on. */
    private static final Category[] CATEGORIES = {
        new Category( R.id.eyebrow_button, R.drawable.eyebrows_button, Model.EYEBROWS_ID, R.drawable.eyebrows001, R.drawable.eyebrows004, 0, 0, 0, null ),
        new Category( R.id.eye_button, R.drawable.eyes_button, Model.EYES_ID, R.drawable.eyes001, R.drawable.eyes011, 0, 0, 0, null ),
        new Category( R.id.lines_button, R.drawable.lines00001_button, Model.LINES_ID, R.drawable.lines001, R.drawable.lines023, 0, R.drawable.lines00001_button, 7, Model.LINES_TYPE ),
        new Category( R.id.eyelashes_button, R.drawable.strip_button, Model.LASHES_ID, R.drawable.lashes001, R.drawable.lashes023, 0, R.drawable.lashes0001_button, 7, Model.LASHES_TYPE ),
        new Category( R.id.shadow_button, R.drawable.shadow_button, Model.SHADOW_ID, R.drawable.shadow001, R.drawable.shadow023, 0, R.drawable.shadow0001_button, 4, Model.SHADOW_TYPE ),
        new Category( R.id.hairs_button, R.drawable.hairs_button, Model.HAIRS_ID, 0, 0, R.array.hairs0, R.drawable.hairs1_button, 7, null ),
        new Category( R.id.lips_button, R.drawable.lips_button, Model.LIPS_ID, R.drawable.lips001, R.drawable.lips026, 0, 0, 0, null ),
        new Category( R.id.nails_button, R.drawable.nails_button, Model.NAILS_ID, R.drawable.nails001, R.drawable.nails046, 0, 0, 0, null ),
        new Category( R.id.rouge_button, R.drawable.rouge_button, Model.ROUGE_ID, R.drawable.rouge001, R.drawable.rouge016, 0, 0, 0, null ),
        new Category( R.id.tone_button, R.drawable.tone_button, Model.TONE_ID, R.drawable.tone002, R.drawable.tone009, 0, 0, 0, null ),
        new Category( R.id.shoes_button, R.drawable.shoes_button, Model.SHOES_ID, 0, 0, R.array.shoes0, R.drawable.shoes1_button, 7, null ),
        new Category( R.id.dress_button, R.drawable.dress_button, Model.DRESS_ID, 0, 0, R.array.dresses0, R.drawable.dress1_button, 7, null ),
        new Category( R.id.skirt_button, R.drawable.skirt_button, Model.SKIRT_ID, 0, 0, R.array.skirts0, R.drawable.skirt0001_button, 7, null ),
        new Category( R.id.tights_button, R.drawable.tights_button, Model.TIGHTS_ID, 0, 0, R.array.tights0, R.drawable.tights1_button, 3, null ),
        new Category( R.id.earrings_button, R.drawable.earrings_button, Model.EARRINGS_ID, 0, 0, R.array.earrings0, R.drawable.earrings1_button, 7, null ),
        new Category( R.id.bracelet_button, R.drawable.bracelet_button, Model.BRACELET_ID, 0, 0, R.array.bracelets0, R.drawable.bracelet1_button, 7, null ),
        new Category( R.id.handbag_button, R.drawable.handbag_button, Model.HANDBAG_ID, 0, 0, R.array.handbag0, R.drawable.handbag1_button, 7, null ),
        new Category( R.id.necklace_button, R.drawable.necklace_button, Model.NECKLACE_ID, 0, 0, R.array.necklace0, R.drawable.necklace1_button, 7, null ),
    };
    /**
     * Index of the shoes entry, the first dress-up category: entries 0 to 9 are makeup, and
     * switchMode opens CATEGORIES[0] or CATEGORIES[10].
     */
    private static final int DRESSUP_FIRST = 10;

    /**
     * Fixed controls handled by the switch in onClick; category buttons are wired separately from
     * CATEGORIES.
     */
    private static final int[] CONTROL_IDS = {
        R.id.full_screen_button, R.id.zoom_button, R.id.home_screen_button, R.id.sound_button,
        R.id.photo_button, R.id.revert_button, R.id.background_button, R.id.model_button,
        R.id.mode_button, R.id.clear_button, R.id.save_button, R.id.email_button, R.id.close_button
    };

    private Model     model          = null;
    private ModelView modelView      = null;
    private ImageView backgroundView = null;
    /**
     * The chosen category; null only until onCreate's first showCategory, which is why showModel
     * checks it before re-showing it.
     */
    private Category  category       = null;
    /**
     * Index of the chosen type within the category; it picks the array for array categories and is
     * passed to the three-argument Model.set.
     */
    private int       type           = 0;
    private boolean   makeupMode     = true;
    private boolean   fullScreen     = false;
    /**
     * The snapshot from takePhoto that writePhoto compresses; null after closePhoto.
     */
    private Bitmap    photo          = null;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.podium );

        modelView = (ModelView) findViewById( R.id.podium_body_view );
        backgroundView = (ImageView) findViewById( R.id.podium_background_view );

        // The home screen saves the 1-based model number; 3 when nothing was chosen.
        int modelId = getSharedPreferences( MainActivity.PREFERENCES_NAME, MODE_PRIVATE ).getInt( MainActivity.PREFERENCES_NAME, 3 );
        model = new Model( modelId );
        // Sizes the view before the first draw; at the default scale this uses fixed numbers and
        // needs no finished layout.
        fitModelView();
        // category is still null here, so only the girl and her background are drawn; the first
        // category is opened after the listeners are in place.
        showModel();

        for( int id : CONTROL_IDS ) {
            findViewById( id ).setOnClickListener( this );
        }
        for( Category c : CATEGORIES ) {
            findViewById( c.buttonId ).setOnClickListener( this );
        }
        // The sound icon follows Audio's current state, which persists across screens.
        setImage( R.id.sound_button, Audio.isOn() ? R.drawable.control_sound_on_button : R.drawable.control_sound_off_button );
        showCategory( CATEGORIES[0] );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Music starts on every resume and stops on every pause, so it plays only while this
        // screen is in front.
        Audio.startGameBackgroundMusic( this );
    }

    @Override
    protected void onPause() {
        Audio.stopBackgroundMusic();
        // Saving on pause keeps her changes when leaving for home or another app; a new Model for
        // the same girl reads them back.
        model.save();
        super.onPause();
    }

    @Override
    public void onClick( View v ) {
        switch( v.getId() ) {
            case R.id.mode_button:        switchMode();      break;
            case R.id.model_button:       nextModel();       break;
            case R.id.background_button:  nextBackground();  break;
            case R.id.clear_button:       model.reset(); showModel(); break;
            case R.id.revert_button:      showRevertDialog(); break;
            case R.id.zoom_button:        switchZoom();      break;
            case R.id.full_screen_button: switchFullScreen(); break;
            case R.id.sound_button:       switchSound();     break;
            case R.id.home_screen_button: goHome();          break;
            case R.id.photo_button:       takePhoto();       break;
            case R.id.save_button:        savePhoto();       break;
            case R.id.email_button:       mailPhoto();       break;
            case R.id.close_button:       closePhoto();      break;
            default:
                // Any other id is a category button, found by matching it against CATEGORIES.
                for( Category c : CATEGORIES ) {
                    if( c.buttonId == v.getId() ) {
                        showCategory( c );
                    }
                }
        }
    }

    private void setImage( int viewId, int drawableId ) {
        ( (ImageView) findViewById( viewId ) ).setImageResource( drawableId );
    }

    /** Redraws the girl and her background, and the chosen category's types, which she may change. */
    private void showModel() {
        modelView.setModel( model );
        // BACKGROUND_ID holds a drawable id, so it is shown directly.
        backgroundView.setImageResource( model.get( Model.BACKGROUND_ID ) );
        if( category != null ) {
            // Re-showing the category reloads type from the new or restored Model, so the type row
            // and the item strip match what she wears.
            showCategory( category );
        }
    }

    private void showCategory( Category c ) {
        if( category != null ) {
            // Restores the previous button's normal image before the new one is highlighted;
            // skipped on the first call.
            setImage( category.buttonId, category.imageId );
        }
        category = c;
        setImage( c.buttonId, c.imageId + 1 );
        // For categories without a typeKey, type falls back to 0 each time the category is opened.
        type = ( c.typeKey != null ) ? model.get( c.typeKey ) : 0;
        // Types come before items, because itemIds reads type for array categories.
        showTypes();
        showItems();
    }

    private void showTypes() {
        LinearLayout container = (LinearLayout) findViewById( R.id.type_button_container );
        container.removeAllViews();
        // Rebuilt from scratch on each call, so the active image moves with type; typeCount 0
        // leaves the row empty.
        for( int t = 0; t < category.typeCount; t++ ) {
            final int chosen = t;
            ImageView button = new ImageView( this );
            // Each type button is followed by its _active image.
            button.setImageResource( category.firstTypeButton + 2 * t + ( t == type ? 1 : 0 ) );
            button.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    chooseType( chosen );
                }
            } );
            container.addView( button );
        }
    }

    private void chooseType( int t ) {
        Audio.playChangeTypeSound( this );
        type = t;
        // Only lines, lashes and shadow carry a typeKey; for them the item she wears is written
        // back under the new type, so she changes at once while keeping the same item.
        if( category.typeKey != null ) {
            // The type applies to what she wears now.
            model.set( category.key, t, model.get( category.key ) );
            modelView.invalidate();
        }
        // The type row is redrawn to move the active image, and the items are reloaded because for
        // array categories the type picks the array.
        showTypes();
        showItems();
    }

    /**
     * Lists the item drawable ids for the chosen category and type: array categories read the
     * typed array firstArray + type, with a missing entry read as 0; range categories take every
     * second id from firstItem to lastItem, skipping the thumbnail ids between.
     */
    private int[] itemIds() {
        int[] ids;
        if( category.firstArray != 0 ) {
            TypedArray array = getResources().obtainTypedArray( category.firstArray + type );
            ids = new int[ array.length() ];
            for( int i = 0; i < ids.length; i++ ) {
                ids[ i ] = array.getResourceId( i, 0 );
            }
            // Returns the TypedArray to the resources for reuse, so it must come after the last
            // getResourceId.
            array.recycle();
        } else {
            // For eyes, eleven items run from eyes001 to eyes011, so those ids are 20 apart: 20 /
            // 2 + 1 = 11; an odd difference rounds down.
            ids = new int[ ( category.lastItem - category.firstItem ) / 2 + 1 ];
            for( int i = 0; i < ids.length; i++ ) {
                ids[ i ] = category.firstItem + 2 * i;
            }
        }
        return ids;
    }

    /**
     * Rebuilds the item strip: a "none" label whose listener sets item 0 and takes the item off,
     * then one thumbnail per id from itemIds that sets that id when tapped.
     */
    private void showItems() {
        LinearLayout container = (LinearLayout) findViewById( R.id.item_container_view );
        container.removeAllViews();
        TextView none = new TextView( this );
        none.setText( R.string.none );
        none.setPadding( 8, 0, 8, 0 );
        none.setOnClickListener( itemListener( 0 ) );
        container.addView( none );
        for( int id : itemIds() ) {
            ImageView thumb = new ImageView( this );
            // The thumbnail is the resource right after the item, so ids read from a typed array
            // need the same pairing as the stepped ranges.
            thumb.setImageResource( id + 1 );
            thumb.setOnClickListener( itemListener( id ) );
            container.addView( thumb );
        }
    }

    /**
     * Each listener reads category and type when tapped, not when built; the strip is rebuilt
     * whenever either changes, so they always match.
     */
    private View.OnClickListener itemListener( final int itemId ) {
        return new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Audio.playItemClickSound( PodiumActivity.this );
                if( category.typeKey != null ) {
                    // Typed categories use the three-argument set, passing the chosen type along
                    // with the item.
                    model.set( category.key, type, itemId );
                } else {
                    model.set( category.key, itemId );
                }
                // Only a redraw is needed; the type row and item strip stay as they are.
                modelView.invalidate();
            }
        };
    }

    private void switchMode() {
        Audio.playChangeModeSound( this );
        makeupMode = !makeupMode;
        setImage( R.id.mode_button, makeupMode ? R.drawable.control_make_up_button : R.drawable.control_dress_up_button );
        // showControls hides the old mode's category buttons before the new mode's first category
        // is opened.
        showControls();
        // Index 0 opens eyebrows, DRESSUP_FIRST opens shoes.
        showCategory( CATEGORIES[ makeupMode ? 0 : DRESSUP_FIRST ] );
    }

    /** Shows the mode's category buttons, the types and the items, unless the screen is full. */
    private void showControls() {
        // Full screen wins over the mode: makeup buttons are VISIBLE only when fullScreen is false
        // and makeupMode is true, and both groups hide in full screen.
        int makeup = ( !fullScreen && makeupMode ) ? View.VISIBLE : View.GONE;
        int dressup = ( !fullScreen && !makeupMode ) ? View.VISIBLE : View.GONE;
        int shown = fullScreen ? View.GONE : View.VISIBLE;
        findViewById( R.id.makeup_button_container1 ).setVisibility( makeup );
        findViewById( R.id.makeup_button_container2 ).setVisibility( makeup );
        findViewById( R.id.dressup_button_container1 ).setVisibility( dressup );
        findViewById( R.id.dressup_button_container2 ).setVisibility( dressup );
        findViewById( R.id.type_button_container ).setVisibility( shown );
        findViewById( R.id.item_scroll_view ).setVisibility( shown );
        ViewGroup left = (ViewGroup) findViewById( R.id.left_controls_view );
        // Every left control hides except the full-screen toggle, which must stay visible so full
        // screen can be left.
        for( int i = 0; i < left.getChildCount(); i++ ) {
            View child = left.getChildAt( i );
            if( child.getId() != R.id.full_screen_button ) {
                child.setVisibility( shown );
            }
        }
    }

    private void switchFullScreen() {
        fullScreen = !fullScreen;
        setImage( R.id.full_screen_button, fullScreen ? R.drawable.control_full_screen : R.drawable.control_normal_screen );
        showControls();
    }

    private void nextModel() {
        Audio.playChangeModelBeginSound( this );
        // Saves before model is replaced, or the current girl's changes would be lost; getId is
        // then read from the old Model.
        model.save();
        // Cycles the 1-based ids: with seven girls, 3 % 7 + 1 = 4 and 7 % 7 + 1 = 1.
        model = new Model( model.getId() % Model.MODEL_COUNT + 1 );
        // showModel also re-shows the category, reloading type from the new girl.
        showModel();
        Audio.playChangeModelEndSound( this );
    }

    private void nextBackground() {
        // Steps BACKGROUND_ID by one drawable id and wraps from scene_background14 to
        // scene_background01; a girl on background14 goes to 01, then 02.
        int background = model.get( Model.BACKGROUND_ID );
        // The seven scene backgrounds have consecutive ids.
        model.set( Model.BACKGROUND_ID, ( background == R.drawable.scene_background14 ) ? R.drawable.scene_background01 : background + 1 );
        backgroundView.setImageResource( model.get( Model.BACKGROUND_ID ) );
    }

    private void showRevertDialog() {
        new AlertDialog.Builder( this )
            .setTitle( R.string.revert_title )
            .setMessage( R.string.revert_text )
            .setPositiveButton( R.string.revert_yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick( DialogInterface dialog, int which ) {
                    // undo replaces the Model's values; in the tests it brings back the state of
                    // the last save.
                    model.undo();
                    // The whole screen is redrawn, because type and background may have changed
                    // with the items.
                    showModel();
                }
            } )
            .setNegativeButton( R.string.revert_no, null )
            .show();
    }

    /**
     * At the default scale she is drawn at full size and the podium scroll views pan over her;
     * zoomed, ModelView fits her to the width of the screen.
     */
    private void switchZoom() {
        // isDefaultScale is a field on ModelView, which reads it when drawing.
        modelView.isDefaultScale = !modelView.isDefaultScale;
        setImage( R.id.zoom_button, modelView.isDefaultScale ? R.drawable.control_zoom_in_button : R.drawable.control_zoom_out_button );
        // fitModelView must see the new flag, so it runs after the flip.
        fitModelView();
        modelView.invalidate();
    }

    private void fitModelView() {
        ViewGroup.LayoutParams params = modelView.getLayoutParams();
        if( modelView.isDefaultScale ) {
            // The 530x1230 picture with ModelView's margins of 50 and 20 on each side.
            params.width = 530 + modelView.dp2px( 100 );
            params.height = 1230 + modelView.dp2px( 40 );
        } else {
            View root = findViewById( R.id.root_container );
            // Zoomed, the view takes the root container's current size, which is 0 until the root
            // has been laid out.
            params.width = root.getWidth();
            params.height = root.getHeight();
        }
        // Setting the params again asks for a new layout at the changed size.
        modelView.setLayoutParams( params );
    }

    /** Switching on restarts the game music. */
    private void switchSound() {
        if( Audio.isOn() ) {
            Audio.switchOff();
        } else {
            Audio.switchOn();
            Audio.startGameBackgroundMusic( this );
        }
        // The icon is chosen from Audio's state after the switch.
        setImage( R.id.sound_button, Audio.isOn() ? R.drawable.control_sound_on_button : R.drawable.control_sound_off_button );
    }

    private void goHome() {
        // Finishing first keeps this screen from staying under the home once it is started.
        finish();
        startActivity( new Intent( this, MainActivity.class ) );
    }

    /**
     * Freezes the current drawing: copies ModelView's cache and shows it in the post frame
     * together with the post controls.
     */
    private void takePhoto() {
        Audio.playShutterSound( this );
        // A copy, because ModelView recycles its cache on the next redraw.
        photo = modelView.getCache().copy( Bitmap.Config.ARGB_8888, false );
        ImageView frame = (ImageView) findViewById( R.id.post_frame_view );
        frame.setImageBitmap( photo );
        frame.setVisibility( View.VISIBLE );
        findViewById( R.id.post_controls_layout ).setVisibility( View.VISIBLE );
    }

    private void closePhoto() {
        findViewById( R.id.post_frame_view ).setVisibility( View.GONE );
        findViewById( R.id.post_controls_layout ).setVisibility( View.GONE );
        // Dropping the reference lets the copied bitmap be collected.
        photo = null;
    }

    /** Writes the photo as PNG into the app's pictures folder; null when it cannot be written. */
    private File writePhoto() {
        try {
            // getExternalFilesDir returns null when external storage is not available.
            File folder = getExternalFilesDir( Environment.DIRECTORY_PICTURES );
            if( folder == null ) {
                throw new IOException( "No pictures folder" );
            }
            // Each save gets a new name from the current time in milliseconds, so earlier photos
            // are kept.
            File file = new File( folder, "makeup_" + System.currentTimeMillis() + ".png" );
            FileOutputStream out = new FileOutputStream( file );
            try {
                // PNG is lossless, so the quality of 100 has no effect.
                photo.compress( Bitmap.CompressFormat.PNG, 100, out );
            } finally {
                // Closing in finally releases the file even if compress throws.
                out.close();
            }
            return file;
        } catch( IOException e ) {
            return null;
        }
    }

    private void savePhoto() {
        File file = writePhoto();
        Toast.makeText( this, ( file != null ) ? R.string.save_success : R.string.save_fail, Toast.LENGTH_SHORT ).show();
    }

    private void mailPhoto() {
        Intent send = new Intent( Intent.ACTION_SEND );
        send.setType( "image/png" );
        send.putExtra( Intent.EXTRA_SUBJECT, getString( R.string.mail_subj ) );
        // The text and the link go on separate lines of the body.
        send.putExtra( Intent.EXTRA_TEXT, getString( R.string.mail_text ) + "\n" + getString( R.string.mail_link ) );
        File file = writePhoto();
        // Without a file the chooser still opens, only without the attachment.
        if( file != null ) {
            send.putExtra( Intent.EXTRA_STREAM, Uri.fromFile( file ) );
        }
        // The chooser, titled with the mail subject, lets the user pick the sending app each time.
        startActivity( Intent.createChooser( send, getString( R.string.mail_subj ) ) );
    }
}
