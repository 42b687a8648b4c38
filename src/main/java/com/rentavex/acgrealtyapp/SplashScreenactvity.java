package com.rentavex.acgrealtyapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Single-icon variant of the splash: one animation, then Home after a fixed delay.
 */
public class SplashScreenactvity extends Activity {
//this activity will be shown when application opens launching the Home Activity
    ImageView iconsplash;
    Thread splashThread;
    // Set when this splash is destroyed (rotation, Back), so its wait opens no Home.
    volatile boolean destroyed;
    Animation anim;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //this is how to link this activity, so we set to link to splashscreen xml file
        setContentView(R.layout.splashscreen);
        iconsplash = findViewById(R.id.iconsplash);
        //load the animation, call for topcenter.xml file in anim folder
        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.topcenter);
        //Apply interpolation, with accelerate and decelerate speed methodology
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        //once animation is completed, apply fillAfter method
        anim.setFillAfter(true);

        //make the splash icon visible
        iconsplash.setVisibility(View.VISIBLE);
        //set animation to go from imageId and anim declared in oncreate
        iconsplash.setAnimation(anim);



        // Waiting on a separate thread keeps onCreate from blocking, so the animation plays
        // during the 6000 ms.
        splashThread = new Thread() {
            @Override
            public void run() {
                // Because the hand-off sits in finally, an interrupt skips the rest of the
                // wait and still opens Home, unless it came from onDestroy.
                try {
                    sleep(6000);
                } catch (InterruptedException e) {
                    //do nothing
                } finally {
                    if (!destroyed) {
                        //this is connection to home Activity
                        startActivity(new Intent(SplashScreenactvity.this, Home.class));
                        // Finishing drops this activity so Back from Home does not show the splash
                        // again.
                        finish();
                    }

                }
            }
        };
        splashThread.start();

    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // Ends the wait at once, so the thread no longer holds this activity.
        splashThread.interrupt();
        super.onDestroy();
    }
}
