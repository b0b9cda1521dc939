/*
 * Composites the current Model into a 530 by 1230 pixel bitmap and draws that bitmap on screen.
 * updateCache decodes each layer resource in a fixed back-to-front order and skips layers whose id
 * is 0. For the face-dependent parts it turns the selected id into the variant for the current
 * model and type by offset arithmetic. invalidate and setModel rebuild the bitmap before
 * requesting a redraw, while onDraw builds it only when none exists and then draws it unscaled or
 * scaled to the view width.
 */
package com.bravovan.android.makeup2_free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

public class ModelView extends View {

    /**
     * Owned by this view: updateCache and clearCache recycle it, so a Bitmap obtained from
     * getCache is unusable after the next rebuild or clear.
     */
    private Bitmap           bitmapCache     = null;
    private DisplayMetrics   displayMetrics  = null;
    /**
     * Starts as model 1, so the view draws a complete look even before setModel is called.
     */
    private Model            model           = new Model( 1 );
    private Context          context         = null;
    
    /**
     * Read by onDraw: true draws the composite at its pixel size, false scales it to fit the view
     * width.
     */
    public  boolean          isDefaultScale  = true;
    
    public ModelView( Context aContext, AttributeSet attributeSet ) {
        super( aContext, attributeSet );
        displayMetrics = getContext().getResources().getDisplayMetrics();
        Log.d( "DEBUG", "Display Metrics: " + displayMetrics );
        context = aContext;
    }
    
    public Model getModel () {
        return model;
    }

    public void setModel ( Model m ) {
        model = m;
        // Goes through the overridden invalidate, so the composite is rebuilt for the new model
        // before the redraw.
        invalidate();
    }

    @Override
    public void invalidate() {
        // Each call decodes and redraws every layer again, so every invalidate costs a full
        // rebuild of the composite.
        updateCache();
        super.invalidate();
    }

    @Override
    public void onDraw( Canvas canvas ) {
        // Covers the first draw and any draw after clearCache.
        if( bitmapCache == null ) {
            updateCache();
        }
        // Bitmap filtering and anti-aliasing smooth the composite when it is scaled in the else
        // branch.
        Paint paint = new Paint();
        paint.setAntiAlias( true );
        paint.setFilterBitmap( true );
        paint.setDither( true );
        if( isDefaultScale ) {
            // The 50dp and 20dp offsets give a left and a top margin; at density 2.0 the composite
            // lands at (100, 40) px.
            canvas.drawBitmap( bitmapCache, dp2px( 50 ), dp2px( 20 ), paint );
        } else {
            float s = getBitmapScalingFactor( bitmapCache );
            // ok, if the scaling factor is at +- 5% of 1.0
            // then let it simply be 1.0
            if( Math.abs( s - 1.0 ) < 0.05 ) {
                s = 1.0f;
            }
            Matrix matrix = new Matrix();
            matrix.preTranslate( dp2px( 50 ), dp2px( 20 ) );
            // preTranslate followed by postScale scales the offset as well. With s = 1.5 at
            // density 2.0, the composite starts at (150, 60) px rather than (100, 40).
            matrix.postScale( s, s );
            canvas.drawBitmap( bitmapCache, matrix, paint );
        }
    }
    
    private float getBitmapScalingFactor( Bitmap bm ) {
        // getScaledWidth at the bitmap's own density returns its pixel width of 530, so s = (view
        // width − 100dp) / 530. Example: a 1080 px wide view at density 3.0 gives (1080 − 300) /
        // 530 ≈ 1.47. A view no wider than 100dp gives a factor of 0 or less.
        return (float) ( getWidth() - dp2px( 100 ) ) / bm.getScaledWidth( bm.getDensity() );
    }

    public int dp2px(float value) {
        // Rounds to the nearest pixel: 50dp at density 1.5 is 75 px, and 1dp at 1.5 rounds up to 2
        // px.
        return Math.round(displayMetrics.density * value);
    }

    public Bitmap getCache () {
        if( bitmapCache == null ) {
            updateCache();
        }
        return bitmapCache;
    }
    
    public void clearCache () {
        if( bitmapCache != null ) {
            // Frees the pixel memory at once. The field is set to null so the next getCache or
            // onDraw rebuilds rather than using a recycled bitmap.
            bitmapCache.recycle();
            bitmapCache = null;
        }
    }
    
    public void updateCache () {
        if( bitmapCache != null ) {
            // Recycling the old composite invalidates any reference handed out earlier by
            // getCache.
            bitmapCache.recycle();
        }
        // Fixed composite size in pixels; every layer offset below is in this coordinate space,
        // independent of screen density.
        bitmapCache = Bitmap.createBitmap( 530, 1230, Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( bitmapCache );
        canvas.setDensity( DisplayMetrics.DENSITY_DEFAULT );
        Bitmap bitmap  = null;
        BitmapFactory.Options bo = new BitmapFactory.Options();
        // Layers are decoded at their stored pixel size rather than scaled for the screen, which
        // the fixed pixel offsets depend on.
        bo.inScaled = false;
        
        // Body and face are drawn unconditionally as the base. Each later block paints over the
        // earlier ones, so the order of the blocks is the stacking order, from the body at the
        // bottom to the earrings on top.
        bitmap = BitmapFactory.decodeResource( getResources(), R.drawable.model_body, bo );
        canvas.drawBitmap( bitmap, 54, 80, null );
        // Each decoded layer is recycled right after drawing, because its pixels are already
        // copied into the composite.
        bitmap.recycle();

        bitmap = BitmapFactory.decodeResource( getResources(), model.get( Model.FACE_ID ), bo );
        canvas.drawBitmap( bitmap, 135, 124, null );
        bitmap.recycle();

        int rid = model.get( Model.TONE_ID );
        if( rid != 0 ) {
            Paint paint = new Paint();
            // Model 1's default of 140 draws the tone at about 55% opacity (140/255).
            paint.setAlpha( model.get( Model.TONE_OPACITY ) );
            bitmap = BitmapFactory.decodeResource( getResources(), rid, bo );
            canvas.drawBitmap( bitmap, 54, 80, paint );
            bitmap.recycle();
        }

        rid = model.get( Model.NAILS_ID );
        if( rid != 0 ) {
            bitmap = BitmapFactory.decodeResource( getResources(), rid, bo );
            canvas.drawBitmap( bitmap, 90, 589, null );
            bitmap.recycle();
        }

        rid = model.get( Model.HANDBAG_ID );
        if( rid != 0 ) {
            bitmap = BitmapFactory.decodeResource( getResources(), rid, bo );
            canvas.drawBitmap( bitmap, 308, 545, null );
            bitmap.recycle();
        }

        // the face-dependent parts map the selected item to the variant drawn for the current model
        rid = model.get( Model.EYES_ID );
        if( rid != 0 ) {
            // Each model owns a block of 11 consecutive ids starting at this constant, and half
            // the offset from eyes001 indexes into it. Example: model 2 with EYES_ID = eyes001 + 4
            // gives constant + 11 + 2.
            int model_rid = ( model.getId() - 1 ) * 11 + 2130838002 + ( rid - R.drawable.eyes001 ) / 2;
            bitmap = BitmapFactory.decodeResource( getResources(), model_rid, bo );
            canvas.drawBitmap( bitmap, 156, 150, null );
            bitmap.recycle();
        }

        rid = model.get( Model.TIGHTS_ID );
        if( rid != 0 ) {
            bitmap = BitmapFactory.decodeResource( getResources(), rid, bo );
            canvas.drawBitmap( bitmap, 118, 590, null );
            bitmap.recycle();
        }

        rid = model.get( Model.SHOES_ID );
        if( rid != 0 ) {
            bitmap = BitmapFactory.decodeResource( getResources(), rid, bo );
            canvas.drawBitmap( bitmap, 136, 1023, null );
            bitmap.recycle();
        }

        rid = model.get( Model.BRACELET_ID );
        if( rid != 0 ) {
            bitmap = BitmapFactory.decodeResource( getResources(), rid, bo );
            canvas.drawBitmap( bitmap, 27, 555, null );
            bitmap.recycle();
        }

        rid = model.get( Model.SKIRT_ID );
        if( rid != 0 ) {
            bitmap = BitmapFactory.decodeResource( getResources(), rid, bo );
            canvas.drawBitmap( bitmap, 31, 418, null );
            bitmap.recycle();
        }

        rid = model.get( Model.DRESS_ID );
        if( rid != 0 ) {
            bitmap = BitmapFactory.decodeResource( getResources(), rid, bo );
            canvas.drawBitmap( bitmap, 22, 188, null );
            bitmap.recycle();
        }

        rid = model.get( Model.ROUGE_ID );
        if( rid != 0 ) {
            Paint paint = new Paint();
            paint.setAlpha( model.get( Model.ROUGE_OPACITY ) );
            bitmap = BitmapFactory.decodeResource( getResources(), rid, bo );
            canvas.drawBitmap( bitmap, 139, 164, paint );
            bitmap.recycle();
        }

        rid = model.get( Model.NECKLACE_ID );
        if( rid != 0 ) {
            bitmap = BitmapFactory.decodeResource( getResources(), rid, bo );
            canvas.drawBitmap( bitmap, 107, 230, null );
            bitmap.recycle();
        }

        rid = model.get( Model.EYEBROWS_ID );
        if( rid != 0 ) {
            // Same scheme with blocks of 4 per model. Example: model 3 with eyebrows001 + 2 gives
            // constant + 8 + 1.
            int model_rid = ( model.getId() - 1 ) * 4 + 2130837950 + ( rid - R.drawable.eyebrows001 ) / 2;
            bitmap = BitmapFactory.decodeResource( getResources(), model_rid, bo );
            canvas.drawBitmap( bitmap, 141, 136, null );
            bitmap.recycle();
        }

        rid = model.get( Model.SHADOW_ID );
        if( rid != 0 ) {
            // Blocks nest: each model spans 92 = 4 × 23 ids and each SHADOW_TYPE 23 ids within it.
            // Example: model 1 with its default type 3 and shadow001 + 6 gives shadow1_1_001 + 0 +
            // 69 + 3. The three-argument Model.set keeps SHADOW_TYPE in step with SHADOW_ID.
            int model_rid = ( model.getId() - 1 ) * 92 + model.get( Model.SHADOW_TYPE ) * 23 + R.drawable.shadow1_1_001 + ( rid - R.drawable.shadow001 ) / 2; 
            Paint paint = new Paint();
            paint.setAlpha( model.get( Model.SHADOW_OPACITY ) );
            bitmap = BitmapFactory.decodeResource( getResources(), model_rid, bo );
            canvas.drawBitmap( bitmap, 146, 143, paint );
            bitmap.recycle();
        }

        rid = model.get( Model.LINES_ID );
        if( rid != 0 ) {
            // Each model spans 161 = 7 × 23 ids, with 23 per LINES_TYPE. Example: model 2 with
            // type 4 and lines001 gives lines1_1_001 + 161 + 92.
            int model_rid = ( model.getId() - 1 ) * 161 + model.get( Model.LINES_TYPE ) * 23 + R.drawable.lines1_1_001 + ( rid - R.drawable.lines001 ) / 2; 
            bitmap = BitmapFactory.decodeResource( getResources(), model_rid, bo );
            canvas.drawBitmap( bitmap, 148, 151, null );
            bitmap.recycle();
        }

        rid = model.get( Model.LASHES_ID );
        if( rid != 0 ) {
            // Same layout as lines, but indexed by LASHES_TYPE.
            int model_rid = ( model.getId() - 1 ) * 161 + model.get( Model.LASHES_TYPE ) * 23 + R.drawable.lashes1_1_001 + ( rid - R.drawable.lashes001 ) / 2; 
            bitmap = BitmapFactory.decodeResource( getResources(), model_rid, bo );
            canvas.drawBitmap( bitmap, 145, 144, null );
            bitmap.recycle();
        }

        rid = model.get( Model.LIPS_ID );
        if( rid != 0 ) {
            // Blocks of 26 per model with no type. Example: model 4 with lips001 + 10 gives
            // lips1_001 + 78 + 5.
            int model_rid = ( model.getId() - 1 ) * 26 + R.drawable.lips1_001 + ( rid - R.drawable.lips001 ) / 2; 
            bitmap = BitmapFactory.decodeResource( getResources(), model_rid, bo );
            canvas.drawBitmap( bitmap, 167, 195, null );
            bitmap.recycle();
        }

        rid = model.get( Model.HAIRS_ID );
        if( rid != 0 ) {
            bitmap = BitmapFactory.decodeResource( getResources(), rid, bo );
            // The negative x lets the hair reach past the composite's left edge, where it is
            // clipped.
            canvas.drawBitmap( bitmap, -11, 21, null );
            bitmap.recycle();
        }

        rid = model.get( Model.EARRINGS_ID );
        if( rid != 0 ) {
            bitmap = BitmapFactory.decodeResource( getResources(), rid, bo );
            canvas.drawBitmap( bitmap, 111, 177, null );
            bitmap.recycle();
        }
        
    }
    
}
