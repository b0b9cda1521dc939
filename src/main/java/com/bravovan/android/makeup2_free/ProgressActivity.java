/*
 * Splash screen that shows the progress layout, reveals the flower images one every 400 ms, and
 * after 3 s closes itself and opens PodiumActivity.
 */
package com.bravovan.android.makeup2_free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressActivity extends Activity {                                                                                                    
    
    /**
     * Milliseconds before PodiumActivity is opened.
     */
    private static final long DELAY = 3000;
    
    private Timer  splashTimer                    = null;
    private boolean scheduled = false;
    
    /**
     * Advanced by one per tick, so it relies on the ids from progress_flower1_view to
     * progress_flower3_view being consecutive integers.
     */
    private int currentFlowerViewId = R.id.progress_flower1_view;
    
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        
        super.onCreate( savedInstanceState );

        setContentView( R.layout.progress );

        splashTimer = new Timer();
        splashTimer.schedule( new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's background thread, not the UI thread.
                ProgressActivity.this.finish();
                ProgressActivity.this.startActivity( new Intent( ProgressActivity.this, PodiumActivity.class ));
            }
        }, DELAY );
        scheduled = true;
        
        final Timer animationTimer = new Timer();
        animationTimer.schedule( new TimerTask() {
            @Override
            public void run() {
                // View changes must run on the UI thread.
                ProgressActivity.this.runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        ImageView iv = (ImageView) findViewById( currentFlowerViewId++ );
                        if( iv != null ) {
                            iv.setVisibility( View.VISIBLE );
                        }
                        // Stops the reveals once the id passes the last flower.
                        if( currentFlowerViewId > R.id.progress_flower3_view ) {
                            animationTimer.cancel();
                            animationTimer.purge();
                        }
                    }
                } );
            }
            
        }, 400, 400 );
        
    }

    @Override
    protected void onDestroy() {
        
        super.onDestroy();
        
        if( scheduled ) { 
            // Cancelling the timer stops a splash destroyed early from opening PodiumActivity
            // later.
            splashTimer.cancel();
        }
        splashTimer.purge();

    }    

}
