/*
 * Runs the home screen: it shows one of seven models with a matching ribbon, lets the user step
 * through them with wrapping previous and next buttons, and remembers the choice as a 1-based
 * index in shared preferences. The current drawable ids live in each ImageView's tag, so prevModel
 * and nextModel read the tag, step the id and write it back, while onCreate rebuilds both ids from
 * the saved index. Background music starts in onResume and stops in onPause. While the game is
 * locked, a buy button is shown and billing setup runs asynchronously; finding the unlock purchase
 * calls unlockGame to hide it.
 */
package com.bravovan.android.makeup2_free;

import Framework.Audio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravovan.android.util.IabHelper;
import com.bravovan.android.util.IabResult;
import com.bravovan.android.util.Inventory;

public class MainActivity extends Activity
{
	/**
	 * Used both as the preferences file name and as the key of the int stored inside it.
	 */
	public final static String PREFERENCES_NAME = "selected_model_id";

	/**
	 * Billing helper; it stays null unless the game is locked at creation, and onDestroy disposes
	 * it if set.
	 */
	IabHelper mHelper;

    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        ImageView modelView = (ImageView) findViewById(R.id.home_model_view);
        ImageView ribbonView = (ImageView) findViewById(R.id.home_ribbon_view);

        // Assumes home_model1 to home_model7 have consecutive resource ids, so a saved index of 2
        // gives home_model1 + 1; the tag keeps this id for prevModel and nextModel.
        int modelId = R.drawable.home_model1 + getSelectedModelId() - 1;
        modelView.setImageResource(modelId);
        modelView.setTag(new Integer(modelId));
        
        // The ribbon uses the same index arithmetic; it is never saved on its own, so it is always
        // rebuilt here from the model index.
        int ribbonId = R.drawable.home_ribbon1 + getSelectedModelId() - 1;
        ribbonView.setImageResource(ribbonId);
        ribbonView.setTag(new Integer(ribbonId));
        
        // Visibility is decided once here; unlockGame hides the button later if a purchase is
        // found after start.
        findViewById(R.id.home_buy_view).setVisibility((MakeupApplication.isLocked()) ? View.VISIBLE : View.INVISIBLE);
        
        findViewById(R.id.home_prev_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ImageView) v).setImageResource(R.drawable.home_prev_button_active);
				Audio.playButtonClickSound(MainActivity.this);
				prevModel();
				// The pressed image shows for 100 ms, then the Runnable restores the normal image
				// on the main thread.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable(){
					@Override
					public void run() {
						((ImageView) v).setImageResource(R.drawable.home_prev_button);
					}
				}, 100);
			}
        });
        findViewById(R.id.home_next_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ImageView) v).setImageResource(R.drawable.home_next_button_active);
				Audio.playButtonClickSound(MainActivity.this);
				nextModel();
				Handler handler = new Handler();
				handler.postDelayed(new Runnable(){
					@Override
					public void run() {
						((ImageView) v).setImageResource(R.drawable.home_next_button);
					}
				}, 100);
			}
        });
        findViewById(R.id.home_play_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ImageView) v).setImageResource(R.drawable.home_play_button_active);
				Audio.playButtonClickSound(MainActivity.this);
				// No delayed restore of the play image is posted because gotoPodium finishes this
				// activity straight away.
				gotoPodium();
			}
        });
        findViewById(R.id.home_buy_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Audio.playButtonClickSound(MainActivity.this);
				buyGame();
			}
        });
        findViewById(R.id.home_rate_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Audio.playButtonClickSound(MainActivity.this);
				rateGame();
			}
        });
        findViewById(R.id.home_makeup1_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Audio.playButtonClickSound(MainActivity.this);
				linkGame(MakeupApplication.LINKED_APP_PNAME);
			}
        });
        findViewById(R.id.home_makeup3_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Audio.playButtonClickSound(MainActivity.this);
				linkGame(MakeupApplication.LINKED_APP_2_PNAME);
			}
        });
        
        // Billing is set up only while locked; results arrive later through callbacks, so the buy
        // button can show briefly before an earlier purchase is restored.
        if (MakeupApplication.isLocked()) {
            setupAndCheckIAP();
        }
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	// Paired with onPause so the home track plays only while this screen is in the foreground;
    	// Audio stops any track already playing before starting this one.
    	Audio.startHomeBackgroundMusic(this);
    }
    
    @Override
    public void onPause() {
    	Audio.stopBackgroundMusic();
    	super.onPause();
    }
    
    @Override
    public void onDestroy() {
    	// mHelper is null when the game was already unlocked at creation, so the guard skips
    	// disposal then.
    	if (mHelper != null) {
    		mHelper.dispose();
    	}
    	mHelper = null;
    	super.onDestroy();
    }

    // User has completed the in-app purchase
    private void unlockGame() {
    	// Sets the process-wide flag that other screens read through isLocked, then hides the buy
    	// button on this screen.
    	MakeupApplication.unlockGame();
        findViewById(R.id.home_buy_view).setVisibility(View.INVISIBLE);
    }
    
    /** =============================================================================
     *  =============================================================================
     *  =============================================================================
     *  Code to check the In-App purchase
     *  =============================================================================
     *  =============================================================================
     */
    // Setup and check the IAP
    private void setupAndCheckIAP() {
    	// Any exception from creating or starting the helper is swallowed, leaving isIAPAvailable
    	// false and the game locked.
    	try {
	        // Setup
	        mHelper = new IabHelper(this, MakeupApplication.getBase64PublicKey());
	        mHelper.startSetup(new
	        	IabHelper.OnIabSetupFinishedListener() {
			        public void onIabSetupFinished(IabResult result) 
			        {
			        	// Runs once setup finishes; the inventory is queried only on success,
			        	// since checkIAP needs a set-up helper.
			        	if (!result.isSuccess()) {
			        		// Oh noes, there was a problem.
			        		Log.d("IAP", "Problem setting up In-app Billing: " + result);
			        		MakeupApplication.isIAPAvailable = false;
			        	}
			        	else {
			        		// Hooray, IAP is fully set up
			        		MakeupApplication.isIAPAvailable = true;
			        		checkIAP();
			        	}
			        }
	    	    });
    	}
    	catch (Throwable t) {
    		
    	}
	}

    // Query the inventory to restore a previous unlock purchase
    private void checkIAP() {
    	try {
	        // The query result is delivered asynchronously; a failure only logs, so the game stays
	        // locked for this run.
	        IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
	           public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		           if (result.isFailure()) {
		        	   // handle error
					   Log.d("IAP", "Problem getting In-app Inventory: " + result);
		           }
		           else {
		        	   // Finding the unlock SKU among owned purchases restores an earlier purchase
		        	   // on each launch, as the unlocked flag lives only in memory.
		        	   boolean isUnlocked = inventory.hasPurchase(MakeupApplication.SKU_UNLOCK);
		        	   
		        	   if (isUnlocked) {
		        		   unlockGame();
		        	   }
		           }
	           }
	        };
	        mHelper.queryInventoryAsync(mGotInventoryListener);
    	}
    	catch (Throwable t) {
    		
    	}     
    }

    
    /**
     * Returns the saved 1-based model index, or 3 when nothing has been saved yet or reading
     * preferences throws.
     */
    private int getSelectedModelId() {
    	int modelId = 3;
    	try {
	    	SharedPreferences settings = MakeupApplication.getAppContext().getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
	    	modelId = settings.getInt(PREFERENCES_NAME, modelId);
    	}
    	catch (Throwable t) {
    		
    	}
    	return modelId;
    }

    /**
     * Takes a drawable resource id, not an index, and stores its 1-based position: home_model1 + 4
     * is saved as 5, which onCreate turns back into the same id. commit writes synchronously.
     */
    public void saveModelId(int modelId) {
    	SharedPreferences settings = MakeupApplication.getAppContext().getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putInt(PREFERENCES_NAME, modelId - R.drawable.home_model1 + 1);
    	editor.commit();
	}

    private void prevModel() {
    	ImageView modelView = (ImageView) findViewById(R.id.home_model_view);
    	
    	// Load the current model
    	int currentModel = R.drawable.home_model1;
    	// If the tag is missing or not an Integer, the cast throws and the fallback home_model1 is
    	// kept, so the press then wraps to model 7.
    	try {
    		currentModel = (Integer) modelView.getTag();
    	}
    	catch (Throwable t) {
    		
    	}

        // go to previous model
        if (currentModel == R.drawable.home_model1) {
        	currentModel = R.drawable.home_model7;
        }
        else {
        	currentModel--;
        }
        
        // Now set the new model and save
        modelView.setImageResource(currentModel);
        modelView.setTag(new Integer(currentModel));
    	saveModelId(currentModel);

    	// Now change ribbon
    	ImageView ribbonView = (ImageView) findViewById(R.id.home_ribbon_view);

    	// Load the current ribbon
    	int currentRibbon = R.drawable.home_ribbon1;
    	// Same fallback as for the model: a bad tag leaves home_ribbon1, which then wraps to
    	// ribbon 7.
    	try {
    		currentRibbon = (Integer) ribbonView.getTag();
    	}
    	catch (Throwable t) {
    		
    	}
    	
        // go to previous ribbon
        if (currentRibbon == R.drawable.home_ribbon1) {
        	currentRibbon = R.drawable.home_ribbon7;
        }
        else {
        	currentRibbon--;
        }
        
        // Now set the new ribbon
        ribbonView.setImageResource(currentRibbon);
        ribbonView.setTag(new Integer(currentRibbon));
    }
    
    /**
     * Mirror of prevModel: steps forward, wrapping from model 7 back to model 1, and saves the new
     * index; the ribbon steps the same way but is kept only in its view's tag.
     */
    private void nextModel() {
    	ImageView modelView = (ImageView) findViewById(R.id.home_model_view);
    	
    	// Load the current model
    	int currentModel = R.drawable.home_model1;
    	try {
    		currentModel = (Integer) modelView.getTag();
    	}
    	catch (Throwable t) {
    		
    	}

        // go to next model
        if (currentModel == R.drawable.home_model7) {
        	currentModel = R.drawable.home_model1;
        }
        else {
        	currentModel++;
        }
        
        // Now set the new model and save
        modelView.setImageResource(currentModel);
        modelView.setTag(new Integer(currentModel));
    	saveModelId(currentModel);

    	// Now change ribbon
    	ImageView ribbonView = (ImageView) findViewById(R.id.home_ribbon_view);

    	// Load the current ribbon
    	int currentRibbon = R.drawable.home_ribbon1;
    	try {
    		currentRibbon = (Integer) ribbonView.getTag();
    	}
    	catch (Throwable t) {
    		
    	}
    	
        // go to next ribbon
        if (currentRibbon == R.drawable.home_ribbon7) {
        	currentRibbon = R.drawable.home_ribbon1;
        }
        else {
        	currentRibbon++;
        }
        
        // Now set the new ribbon
        ribbonView.setImageResource(currentRibbon);
        ribbonView.setTag(new Integer(currentRibbon));
    }

    // Click handlers
    private void gotoPodium() {
    	// Music is stopped first so it does not carry over into the next screen.
    	Audio.stopBackgroundMusic();
    	
    	// clear the view so the buttons do not show up again
    	setContentView(new View(this));
    	finish();
        Intent nextScreenIntent = new Intent(this, ProgressActivity.class);
        startActivity(nextScreenIntent);
    }
    
    private void buyGame() {
    	// Opens the paid app's store listing by package name through a market URI; startActivity
    	// throws if no installed app handles that URI.
    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MakeupApplication.PAID_APP_PNAME)));
    }
    
    /**
     * Same as buyGame but for the package name passed in, here either of the two linked apps.
     */
    private void linkGame(String pname) {
    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pname)));
    }
    
    private void rateGame() {
    	showRateDialog();
    }
    
	// Helper methods
    public void showRateDialog() {
    	// Builds the dialog in code: the message on top and a row holding the yes and no buttons
    	// below; padding values are in pixels.
    	final Dialog dialog = new Dialog(this);
    	dialog.setTitle(getResources().getString(R.string.rate_title));
    	LinearLayout ll = new LinearLayout(this);
    	ll.setOrientation(LinearLayout.VERTICAL);
    	TextView tv = new TextView(this);
    	tv.setText(getResources().getString(R.string.rate_text));
    	tv.setWidth(200);
    	tv.setPadding(20, 0, 20, 20);
    	ll.addView(tv);
    	LinearLayout ll2 = new LinearLayout(this);
    	ll2.setOrientation(LinearLayout.HORIZONTAL);
    	ll2.setPadding(20, 20, 20, 0);
    	Button b1 = new Button(this);
    	// The spaces around the label widen the yes button.
    	b1.setText("     " + getResources().getString(R.string.rate_yes) + "     ");
    	b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens this app's own store page, then closes the dialog; no answer is stored, so
				// the dialog appears again on every tap.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MakeupApplication.APP_PNAME)));
				dialog.dismiss();
			}
    	});
    	ll2.addView(b1);
    	Button b3 = new Button(this);
    	b3.setText(getResources().getString(R.string.rate_no));
    	b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
    	});
    	ll2.addView(b3);
    	ll.addView(ll2);
    	dialog.setContentView(ll);
    	dialog.show();
    }
}
