/*
 * Robolectric tests check that both splash activities animate their icons and then start Home from
 * a background thread while finishing themselves. startOffset turns an animation's first frame
 * into an {x, y} translation. awaitHome polls the splash's shadow until Home has been started and
 * the splash is finishing. The last two tests find the splash's waiting thread by matching live
 * threads whose class is nested in the splash class.
 */
package com.rentavex.acgrealtyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /** Where the animation puts the view at its start, as {x, y}, in a 100 x 100 parent. */
    private static float[] startOffset(Animation anim) {
        // Sizing the view at 10 x 10 inside a 100 x 100 parent lets translations given relative to
        // the view or parent resolve to pixel offsets before the frame is read.
        anim.initialize(10, 10, 100, 100);
        Transformation t = new Transformation();
        // At time 0 this call sets the animation's start time, so the matrix holds its very first
        // frame.
        anim.getTransformation(0, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // An icon entering from above gives x 0 and a negative y; one entering from the left gives
        // a negative x and y 0.
        return new float[] {m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]};
    }

    private static Intent awaitHome(Activity splash, long millis) throws InterruptedException {
        // The deadline is wall-clock time, so a 10000 ms budget bounds the whole wait even if each
        // check is slow.
        long end = System.currentTimeMillis() + millis;
        Intent next;
        // The splash thread starts Home and then finishes, so wait for both.
        while (((next = shadowOf(splash).peekNextStartedActivity()) == null || !splash.isFinishing())
                && System.currentTimeMillis() < end) {
            // Sleeping yields to the splash thread; at 50 ms per check, 10000 ms allows about 200
            // checks.
            Thread.sleep(50);
        }
        assertNotNull("Home was not started", next);
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void launcherStartsSplashThatOpensHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The package's launch intent must resolve to SplashScreen, so the manifest marks it as
        // the launcher.
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).create().get();

        Animation top = splash.icon1.getAnimation();
        Animation left = splash.icon2.getAnimation();
        // Fill-after keeps both icons at their end positions once the slide ends.
        assertTrue(top.getFillAfter() && left.getFillAfter());
        float[] fromTop = startOffset(top);
        float[] fromLeft = startOffset(left);
        assertTrue(fromTop[0] == 0 && fromTop[1] < 0);
        assertTrue(fromLeft[0] < 0 && fromLeft[1] == 0);
        Transformation fade = new Transformation();
        Animation alpha = splash.icon3.getAnimation();
        assertTrue(alpha instanceof AlphaAnimation);
        alpha.getTransformation(0, fade);
        assertEquals(0f, fade.getAlpha(), 0f);
        // The fade must be fully transparent at time 0 and fully opaque by 4500 ms.
        alpha.getTransformation(4500, fade);
        assertEquals(1f, fade.getAlpha(), 0f);
        // Home must not be started at once; it comes only after the splash's wait.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        Intent next = awaitHome(splash, 10000);
        assertTrue(splash.isFinishing());
        // Building Home from the exact intent the splash sent shows that intent can launch it.
        assertNotNull(Robolectric.buildActivity(Home.class, next).setup().get());
    }

    @Test
    public void singleIconSplashOpensHome() throws Exception {
        SplashScreenactvity splash = Robolectric.buildActivity(SplashScreenactvity.class).create().get();
        assertEquals(View.VISIBLE, splash.iconsplash.getVisibility());
        float[] fromTop = startOffset(splash.iconsplash.getAnimation());
        assertTrue(fromTop[0] == 0 && fromTop[1] < 0);

        awaitHome(splash, 10000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void interruptedWaitOpensHomeAtOnce() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        // The splash thread should cut its wait short on interrupt, so a 2000 ms budget is enough.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getEnclosingClass() == SplashScreen.class) {
                thread.interrupt();
            }
        }
        awaitHome(splash, 2000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftDuringItsWaitOpensNoHome() throws Exception {
        // Rotation destroys the first splash; the second is then left with Back.
        Robolectric.buildActivity(SplashScreen.class).setup().recreate().pause().stop().destroy();
        ActivityController<SplashScreenactvity> left = Robolectric.buildActivity(SplashScreenactvity.class).setup();
        left.get().onBackPressed();
        assertTrue(left.get().isFinishing());
        left.pause().stop().destroy();
        // Every thread nested in either splash class must end within 2000 ms once its activity is
        // gone.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            Class<?> owner = thread.getClass().getEnclosingClass();
            if (owner == SplashScreen.class || owner == SplashScreenactvity.class) {
                thread.join(2000);
                assertFalse("a destroyed splash still waits", thread.isAlive());
            }
        }
        // The application's shadow records starts from any activity, so no Home may appear there.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
