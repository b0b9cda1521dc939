/*
 * Holds one dress-up model's look as a table of named integers and keeps it per model in
 * SharedPreferences. The integers are drawable resource ids, type indexes and alpha values. For
 * ids 1 to 7, the constructor fills the table with that model's built-in defaults and then
 * overlays any stored values, so every key has a value once it returns. save writes the whole
 * table, undo repeats that load to drop unsaved edits, and reset restores the defaults in memory
 * only. ModelView reads the same key constants through get to composite the picture.
 */
package com.bravovan.android.makeup2_free;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

public class Model {
    /**
     * The model id is appended to this prefix, so model 3 stores under "model_data_3" and no two
     * models share a file.
     */
    private static final String PREFERENCES_NAME = "model_data_";

    /**
     * Keys of both the in-memory table and the preferences file. The *_ID keys hold drawable
     * resource ids, and ModelView skips a layer whose id is 0. The *_OPACITY keys hold alpha
     * values passed to Paint.setAlpha. The *_TYPE keys hold small indexes that ModelView
     * multiplies into its resource offsets. Changing one of these strings orphans whatever earlier
     * saves stored under the old string.
     */
    public static final String FACE_ID        = "faceId";
    public static final String BACKGROUND_ID  = "backgroundId";
    public static final String BRACELET_ID    = "braceletId";
    public static final String DRESS_ID       = "dressId";
    public static final String EARRINGS_ID    = "earringsId";
    public static final String EYEBROWS_ID    = "eyebrowsId";
    public static final String EYES_ID        = "eyesId";
    public static final String HAIRS_ID       = "hairsId";
    public static final String HANDBAG_ID     = "handbagId";
    public static final String LASHES_ID      = "lashesId";
    public static final String LINES_ID       = "linesId";
    public static final String LIPS_ID        = "lipsId";
    public static final String NAILS_ID       = "nailsId";
    public static final String NECKLACE_ID    = "necklaceId";
    public static final String ROUGE_ID       = "rougeId";
    public static final String SHADOW_ID      = "shadowId";
    public static final String SHOES_ID       = "shoesId";
    public static final String SKIRT_ID       = "skirtId";
    public static final String TIGHTS_ID      = "tightsId";
    public static final String TONE_ID        = "toneId";
    /**
     * Paint alpha runs from 0 (invisible) to 255 (opaque); the defaults below use values from 91
     * to 255.
     */
    public static final String ROUGE_OPACITY  = "rougeOpacity";
    public static final String TONE_OPACITY   = "toneOpacity";
    public static final String SHADOW_OPACITY = "shadowOpacity";
    /**
     * Each type key pairs with the id key of the same part, and the three-argument set writes both
     * together.
     */
    public static final String LINES_TYPE     = "linesTypeId";
    public static final String LASHES_TYPE    = "lashesTypeId";
    public static final String SHADOW_TYPE    = "shadowTypeId";
    
    /**
     * Selects both the default look in setDefaults and the preferences file name; only ids 1 to 7
     * have defaults and names.
     */
    int                      id     = 0; 
    /**
     * Hashtable rejects null keys, which is why both set methods ignore a null name. The capacity
     * of 30 covers the 26 keys the defaults fill.
     */
    Dictionary<String,Integer> values = null;
    
    public Model( int modelId ) {
        id = modelId;
        // The table must exist before loadPreferences, which writes into it.
        values = new Hashtable<String,Integer>( 30 );
        // Reads SharedPreferences on the calling thread, so constructing a Model costs a disk
        // read. Any failure there falls back to defaults inside loadPreferences instead of
        // reaching the caller.
        loadPreferences();
    }
    
    public int getId () {
        return id;
    }

    /**
     * Matches the cases 1 to 7 handled by getName and setDefaults.
     */
    public static final int MODEL_COUNT = 7;
    
    public String getName () {
        String name = "";
        // An id outside 1 to 7 matches no case and yields the empty string.
        switch ( id ) {
            case 1: name = "Rose";     break;
            case 2: name = "Lily";     break;
            case 3: name = "Poppy";    break;
            case 4: name = "Jasmine";  break;
            case 5: name = "Orchid";   break;
            case 6: name = "Dahlia";   break;
            case 7: name = "Bluebell"; break;
        }
        return name;
    }
    
    /**
     * Returns 0 for a null name or for a key never set. ModelView treats 0 as "no item", so an
     * unknown key reads as an empty layer rather than failing.
     */
    public int get( String name ) {
        int result = 0;
        if( name != null ) {
            Integer v = values.get( name );
            if( v != null ) {
                result = v;
            }
        }
        return result;
    }

    public void set( String name, int value ) {
        if( name != null ) {
            // Replaces any earlier value for the key. No range is checked, so an opacity outside 0
            // to 255 is stored as given.
            values.put( name, new Integer( value ) );
        }
    }

    /**
     * For SHADOW_ID, LINES_ID or LASHES_ID the type is also stored under the matching *_TYPE key,
     * because ModelView picks those parts' variants by type. For any other name the type is
     * dropped and the call acts like set(name, value). Example: set(LINES_ID, 4, id) stores
     * LINES_TYPE = 4 and LINES_ID = id.
     */
    public void set( String name, int type, int value ) {
        if( name != null ) {
            if( name.equals( SHADOW_ID ) ) {
                set( SHADOW_TYPE, type );
            } else if( name.equals( LINES_ID ) ) {
                set( LINES_TYPE, type );
            } else if( name.equals( LASHES_ID ) ) {
                set( LASHES_TYPE, type );
            }
            // The item id is stored for every non-null name, whichever branch above ran.
            values.put( name, new Integer( value ) );
        }
    }
    
    public void reset() {
        // Changes memory only; the stored file keeps the last saved look, so calling undo after
        // reset brings that look back.
        setDefaults();
    }
    
    /**
     * Writes every key currently held to the private preferences file. commit writes
     * synchronously.
     */
    public void save() {
        // Uses the same file name that loadPreferences reads, so the next Model built with this id
        // finds what is saved here.
        SharedPreferences settings = MakeupApplication.getAppContext().getSharedPreferences( getPreferencesName() , Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = settings.edit();
        // Every key is written, including those still at their defaults. After one save, later
        // edits to setDefaults no longer reach this model, because stored values win on load.
        Enumeration<String> e = values.keys();
        while( e.hasMoreElements() ) {
            String key = e.nextElement();
            Integer value = values.get( key );
            // The value is never null here because set only puts boxed ints into the table.
            editor.putInt( key, value );
        }
        // Any previously stored key that is no longer in the table stays in the file; the editor
        // only adds or overwrites keys.
        editor.commit();
    }
    
    public void undo () {
        // Rebuilds the table from the defaults plus the stored file, which equals the state of the
        // last save and discards unsaved edits.
        loadPreferences();
    }
    
    private void loadPreferences () {
        // Defaults go in first, so keys missing from the file (for example on first run) keep
        // their default. Each default also becomes the fallback passed to getInt.
        setDefaults();
        try {
            SharedPreferences settings = MakeupApplication.getAppContext().getSharedPreferences( getPreferencesName() , Context.MODE_PRIVATE );
            // Only keys set by the defaults are looked up, so stored keys unknown to setDefaults
            // are ignored, and an id outside 1 to 7 loads nothing. Overwriting existing keys while
            // enumerating leaves the key set unchanged.
            Enumeration<String> e = values.keys();
            while( e.hasMoreElements() ) {
                String key = e.nextElement();
                // Example: model 1 with nothing stored gets getInt(ROUGE_OPACITY, 99) and keeps
                // 99; after saving 150, the same call returns 150. If reading throws partway
                // through, keys read before the failure keep their stored values and the rest keep
                // their defaults.
                Integer defValue = values.get( key );
                set( key, settings.getInt( key, defValue ) );
            }
        } catch ( Throwable e ) {
             // just in case something breaks with shared preferences
            // fall back to the default values
        }
    }

    /**
     * Fills every key with the built-in look of the current id. An id outside 1 to 7 sets nothing
     * and leaves the table as it was, which is empty on construction.
     */
    private void setDefaults() {
        switch( id ) {
            // Each case sets the same 26 keys, so every key ModelView reads has a value. The type
            // values feed ModelView's offset arithmetic, so they have to stay within the ranges of
            // the variant resources.
            case 1:
                set( BACKGROUND_ID,  R.drawable.scene_background04 );
                set( FACE_ID,        R.drawable.face1 );
                set( BRACELET_ID,    R.drawable.bracelet033 );
                set( DRESS_ID,       R.drawable.dress037 );
                set( EARRINGS_ID,    R.drawable.earrings112 );
                set( EYEBROWS_ID,    R.drawable.eyebrows004 );
                set( EYES_ID,        R.drawable.eyes004 );
                set( HAIRS_ID,       R.drawable.hairs080 );
                set( HANDBAG_ID,     R.drawable.handbag053 );
                set( LASHES_ID,      R.drawable.lashes019 );
                set( LASHES_TYPE,    6 );
                set( LINES_ID,       R.drawable.lines022 );
                set( LINES_TYPE,     3 );
                set( LIPS_ID,        R.drawable.lips016 );
                set( NAILS_ID,       R.drawable.nails044 );
                set( NECKLACE_ID,    R.drawable.necklace005 );
                set( ROUGE_ID,       R.drawable.rouge003 );
                set( ROUGE_OPACITY,  99 );
                set( SHADOW_ID,      R.drawable.shadow022 );
                set( SHADOW_OPACITY, 207 );
                set( SHADOW_TYPE,    3 );
                set( SHOES_ID,       R.drawable.shoes048 );
                set( SKIRT_ID,       R.drawable.skirt035 );
                set( TIGHTS_ID,      R.drawable.tights067 );
                set( TONE_ID,        R.drawable.tone002 );
                set( TONE_OPACITY,   140 );
                // Each break ends a model's block; without it the next model's values would
                // overwrite these.
                break;
            case 2:
                set( BACKGROUND_ID,  R.drawable.scene_background07 );
                set( FACE_ID,        R.drawable.face2 );
                set( BRACELET_ID,    R.drawable.bracelet010 );
                set( DRESS_ID,       R.drawable.dress060 );
                set( EARRINGS_ID,    R.drawable.earrings035 );
                set( EYEBROWS_ID,    R.drawable.eyebrows003 );
                set( EYES_ID,        R.drawable.eyes004 );
                set( HAIRS_ID,       R.drawable.hairs107 );
                set( HANDBAG_ID,     R.drawable.handbag006 );
                set( LASHES_ID,      R.drawable.lashes001 );
                set( LASHES_TYPE,    4 );
                set( LINES_ID,       R.drawable.lines001 );
                set( LINES_TYPE,     4 );
                set( LIPS_ID,        R.drawable.lips007 );
                set( NAILS_ID,       R.drawable.nails035 );
                set( NECKLACE_ID,    R.drawable.necklace057 );
                set( ROUGE_ID,       R.drawable.rouge015 );
                set( ROUGE_OPACITY,  137 );
                set( SHADOW_ID,      R.drawable.shadow001 );
                set( SHADOW_OPACITY, 222 );
                set( SHADOW_TYPE,    3 );
                set( SHOES_ID,       R.drawable.shoes050 );
                set( SKIRT_ID,       R.drawable.skirt012 );
                set( TIGHTS_ID,      R.drawable.tights066 );
                set( TONE_ID,        R.drawable.tone007 );
                set( TONE_OPACITY,   171 );
                break;
            // This model's NECKLACE_ID default is 0, so ModelView draws no necklace for it until
            // one is chosen.
            case 3:
                set( BACKGROUND_ID,  R.drawable.scene_background01 );
                set( FACE_ID,        R.drawable.face3 );
                set( BRACELET_ID,    R.drawable.bracelet027 );
                set( DRESS_ID,       R.drawable.dress023 );
                set( EARRINGS_ID,    R.drawable.earrings136 );
                set( EYEBROWS_ID,    R.drawable.eyebrows004 );
                set( EYES_ID,        R.drawable.eyes002 );
                set( HAIRS_ID,       R.drawable.hairs006 );
                set( HANDBAG_ID,     R.drawable.handbag028 );
                set( LASHES_ID,      R.drawable.lashes001 );
                set( LASHES_TYPE,    4 );
                set( LINES_ID,       R.drawable.lines016 );
                set( LINES_TYPE,     1 );
                set( LIPS_ID,        R.drawable.lips012 );
                set( NAILS_ID,       R.drawable.nails005 );
                set( NECKLACE_ID,    0 );
                set( ROUGE_ID,       R.drawable.rouge001 );
                set( ROUGE_OPACITY,  128 );
                set( SHADOW_ID,      R.drawable.shadow015 );
                set( SHADOW_OPACITY, 255 );
                set( SHADOW_TYPE,    2 );
                set( SHOES_ID,       R.drawable.shoes044 );
                set( SKIRT_ID,       R.drawable.skirt131 );
                set( TIGHTS_ID,      R.drawable.tights067 );
                set( TONE_ID,        R.drawable.tone007 );
                set( TONE_OPACITY,   198 );
                break;
            case 4:
                set( BACKGROUND_ID,  R.drawable.scene_background12 );
                set( FACE_ID,        R.drawable.face4 );
                set( BRACELET_ID,    R.drawable.bracelet014 );
                set( DRESS_ID,       R.drawable.dress004 );
                set( EARRINGS_ID,    R.drawable.earrings024 );
                set( EYEBROWS_ID,    R.drawable.eyebrows003 );
                set( EYES_ID,        R.drawable.eyes009 );
                set( HAIRS_ID,       R.drawable.hairs083 );
                set( HANDBAG_ID,     R.drawable.handbag112 );
                set( LASHES_ID,      R.drawable.lashes001 );
                set( LASHES_TYPE,    3 );
                set( LINES_ID,       R.drawable.lines022 );
                set( LINES_TYPE,     3 );
                set( LIPS_ID,        R.drawable.lips018 );
                set( NAILS_ID,       R.drawable.nails027 );
                set( NECKLACE_ID,    R.drawable.necklace035 );
                set( ROUGE_ID,       R.drawable.rouge003 );
                set( ROUGE_OPACITY,  123 );
                set( SHADOW_ID,      R.drawable.shadow019 );
                set( SHADOW_OPACITY, 255 );
                set( SHADOW_TYPE,    1 );
                set( SHOES_ID,       R.drawable.shoes064 );
                set( SKIRT_ID,       R.drawable.skirt117 );
                set( TIGHTS_ID,      R.drawable.tights013 );
                set( TONE_ID,        R.drawable.tone009 );
                set( TONE_OPACITY,   206 );
                break;
            case 5:
                set( BACKGROUND_ID,  R.drawable.scene_background14 );
                set( FACE_ID,        R.drawable.face5 );
                set( BRACELET_ID,    R.drawable.bracelet030 );
                set( DRESS_ID,       R.drawable.dress034 );
                set( EARRINGS_ID,    R.drawable.earrings078 );
                set( EYEBROWS_ID,    R.drawable.eyebrows004 );
                set( EYES_ID,        R.drawable.eyes003 );
                set( HAIRS_ID,       R.drawable.hairs019 );
                set( HANDBAG_ID,     R.drawable.handbag072 );
                set( LASHES_ID,      R.drawable.lashes001 );
                set( LASHES_TYPE,    1 );
                set( LINES_ID,       R.drawable.lines001 );
                set( LINES_TYPE,     4 );
                set( LIPS_ID,        R.drawable.lips018 );
                set( NAILS_ID,       R.drawable.nails001 );
                set( NECKLACE_ID,    R.drawable.necklace046 );
                set( ROUGE_ID,       R.drawable.rouge003 );
                set( ROUGE_OPACITY,  106 );
                set( SHADOW_ID,      R.drawable.shadow012 );
                set( SHADOW_OPACITY, 255 );
                set( SHADOW_TYPE,    2 );
                set( SHOES_ID,       R.drawable.shoes101 );
                set( SKIRT_ID,       R.drawable.skirt148 );
                set( TIGHTS_ID,      R.drawable.tights018 );
                set( TONE_ID,        R.drawable.tone009 );
                set( TONE_OPACITY,   126 );
                break;
            case 6:
                set( BACKGROUND_ID,  R.drawable.scene_background02 );
                set( FACE_ID,        R.drawable.face6 );
                set( BRACELET_ID,    R.drawable.bracelet046 );
                set( DRESS_ID,       R.drawable.dress030 );
                set( EARRINGS_ID,    R.drawable.earrings039 );
                set( EYEBROWS_ID,    R.drawable.eyebrows004 );
                set( EYES_ID,        R.drawable.eyes005 );
                set( HAIRS_ID,       R.drawable.hairs064 );
                set( HANDBAG_ID,     R.drawable.handbag021 );
                set( LASHES_ID,      R.drawable.lashes001 );
                set( LASHES_TYPE,    4 );
                set( LINES_ID,       R.drawable.lines016 );
                set( LINES_TYPE,     5 );
                set( LIPS_ID,        R.drawable.lips005 );
                set( NAILS_ID,       R.drawable.nails037 );
                set( NECKLACE_ID,    R.drawable.necklace059 );
                set( ROUGE_ID,       R.drawable.rouge008 );
                set( ROUGE_OPACITY,  133 );
                set( SHADOW_ID,      R.drawable.shadow004 );
                set( SHADOW_OPACITY, 255 );
                set( SHADOW_TYPE,    3 );
                set( SHOES_ID,       R.drawable.shoes053 );
                set( SKIRT_ID,       R.drawable.skirt129 );
                set( TIGHTS_ID,      R.drawable.tights066 );
                set( TONE_ID,        R.drawable.tone007 );
                set( TONE_OPACITY,   191 );
                break;
            case 7:
                set( BACKGROUND_ID,  R.drawable.scene_background09 );
                set( FACE_ID,        R.drawable.face7 );
                set( BRACELET_ID,    R.drawable.bracelet009 );
                set( DRESS_ID,       R.drawable.dress001 );
                set( EARRINGS_ID,    R.drawable.earrings063 );
                set( EYEBROWS_ID,    R.drawable.eyebrows001 );
                set( EYES_ID,        R.drawable.eyes006 );
                set( HAIRS_ID,       R.drawable.hairs072 );
                set( HANDBAG_ID,     R.drawable.handbag085 );
                set( LASHES_ID,      R.drawable.lashes001 );
                set( LASHES_TYPE,    6 );
                set( LINES_ID,       R.drawable.lines015 );
                set( LINES_TYPE,     5 );
                set( LIPS_ID,        R.drawable.lips019 );
                set( NAILS_ID,       R.drawable.nails016 );
                set( NECKLACE_ID,    R.drawable.necklace089 );
                set( ROUGE_ID,       R.drawable.rouge004 );
                set( ROUGE_OPACITY,  91 );
                set( SHADOW_ID,      R.drawable.shadow017 );
                set( SHADOW_OPACITY, 255 );
                set( SHADOW_TYPE,    2 );
                set( SHOES_ID,       R.drawable.shoes035 );
                set( SKIRT_ID,       R.drawable.skirt118 );
                set( TIGHTS_ID,      R.drawable.tights069 );
                set( TONE_ID,        R.drawable.tone009 );
                set( TONE_OPACITY,   171 );
                break;
        }
    }
    
    /**
     * Built from getId, so the file always follows the id fixed at construction.
     */
    private String getPreferencesName() {
        return PREFERENCES_NAME + getId();
    }
    
}
