package com.rentavex.acgrealtyapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Plays three icon animations, then hands off to Home after a fixed delay.
 */
public class SplashScreen extends AppCompatActivity {
//this activity will be shown when application opens launching the Home Activity
    ImageView icon1, icon2, icon3;
    Thread splashThread;
    // Set when this splash is destroyed (rotation, Back), so its wait opens no Home.
    volatile boolean destroyed;
    Animation anim, anim2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //this is how to link this activity, so we set to link to splashscreen xml file
        setContentView(R.layout.splashscreen);

        icon1 = findViewById(R.id.iconsplash);
        //load the animation, call for topcenter.xml file in anim folder
        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.topcenter);
        //Apply interpolation, with accelerate and decelerate speed methodology
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        //once animation is completed, apply fillAfter method
        anim.setFillAfter(true);
        //set animation to go from imageId and anim declared in oncreate
        icon1.setAnimation(anim);

        //LOAD ANIMATION FOR ICON2

        icon2 = findViewById(R.id.iconsplash2);
        //load the animation, call for leftcenter animation.xml from anim folder
        anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.leftcenter);
        //apply animation to go from fast to slow and slow to fast motion
        anim2.setInterpolator(new AccelerateDecelerateInterpolator());
        //once animation is completed, apply fillAfter and continue showing animation
        anim2.setFillAfter(true);
        //set animation 2 on the second icon
        icon2.setAnimation(anim2);

        //LOAD ANIMATION FOR ICON3, ALPHA OR FADEIN

        icon3 = findViewById(R.id.iconsplash3);
        // Fades the third icon from fully transparent to fully opaque.
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        // Waits 500 ms then runs 4000 ms, so the fade ends at 4500 ms, before the 6000 ms
        // hand-off.
        fadeIn.setStartOffset(500);
        fadeIn.setDuration(4000);
        //set the fade animation on the third icon
        icon3.setAnimation(fadeIn);





        // The delay runs on its own thread so onCreate returns and the animations can play
        // meanwhile.
        splashThread = new Thread() {
            @Override
            public void run() {
                // Home is launched in finally, so an interrupted sleep still opens it, just
                // earlier, unless onDestroy interrupted it.
                try {
                    sleep(6000);
                } catch (InterruptedException e) {
                    //do nothing
                } finally {
                    if (!destroyed) {
                        //this is connection to home Activity
                        startActivity(new Intent(SplashScreen.this, Home.class));
                        // Finishing removes the splash so Back from Home does not return to it.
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
