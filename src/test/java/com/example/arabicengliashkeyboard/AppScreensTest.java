/*
 * Runs each app screen through its lifecycle under Robolectric and checks which screen it opens
 * next and what it stores. Keyboard state comes from the shadow InputMethodManager. enableKeyboard
 * lists this keyboard as enabled, and selectSubtype makes one of its subtypes current; these two
 * facts decide where launch and the intro screens go. Started screens are read one at a time with
 * nextScreen, and launch delays are stepped on the main looper's clock to the millisecond.
 */
package com.example.arabicengliashkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.FrameLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.example.arabicengliashkeyboard.utility.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's screens, each started as the system starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPrefs prefs = new SharedPrefs(app);
    /**
     * Shadow state set on this manager is what the screens see when they ask for the input-method
     * service, which the intro tests rely on.
     */
    private final InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);

    /**
     * Enables this keyboard, as the system reads it from the manifest, before another one that is
     * current and has no subtype.
     */
    private InputMethodInfo enableKeyboard() throws Exception {
        // GET_META_DATA lets InputMethodInfo read the keyboard's declared subtypes from its
        // manifest entry. get(0) takes the first input-method service the package declares.
        ResolveInfo service = app.getPackageManager().queryIntentServices(
                new Intent(InputMethod.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        InputMethodInfo keyboard = new InputMethodInfo(app, service);
        InputMethodInfo other = new InputMethodInfo("com.other.keyboard", "com.other.keyboard.Ime", "Other", null);
        shadowOf(imm).setEnabledInputMethodInfoList(Arrays.asList(keyboard, other));
        return keyboard;
    }

    private void selectSubtype(InputMethodSubtype subtype) {
        shadowOf(imm).setCurrentInputMethodSubtype(subtype);
    }

    private String nextScreen() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call gives the next screen
        // started since the last call, and null once none is left.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Starts the launch screen and returns the screen it opens 3.5 s later. */
    private String screenAfterLaunch() {
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Idles up to 3499 ms after start, whatever setup used: if setup took 20 ms, the looper
        // runs for 3479 ms. The null check shows nothing opens early, and the extra 1 ms shows the
        // screen opens at exactly 3500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 3499 - SystemClock.uptimeMillis()));
        assertNull(nextScreen());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());
        return nextScreen();
    }

    @Test
    public void launchOnAFreshInstallOpensIntroScreen1AndStoresNewUser() {
        // PaidUser is stored first, so the check below proves launch wrote NewUser from an empty
        // list of owned purchases rather than keeping a default.
        prefs.setAppUserType(Const.PaidUser);
        assertEquals(IntroScreen1.class.getName(), screenAfterLaunch());
        assertEquals(Const.NewUser, prefs.getAppUserType());
    }

    @Test
    public void launchOpensIntroScreen2WhenEnabledAndMainActivityWhenAlsoSelected() throws Exception {
        InputMethodInfo keyboard = enableKeyboard();
        assertEquals(IntroScreen2.class.getName(), screenAfterLaunch());
        // The first declared subtype must carry the locale the screens compare, or the keyboard
        // never counts as selected. A second launch then skips both intro screens.
        selectSubtype(keyboard.getSubtypeAt(0));
        assertEquals(MainActivity.class.getName(), screenAfterLaunch());
    }

    @Test
    public void backOnTheLaunchScreenOpensNothing() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        splash.onBackPressed();
        // 4000 ms passes the 3500 ms launch delay, so null here means back cancelled the pending
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(nextScreen());
    }

    @Test
    public void anOwnedPurchaseStoresThePaidUserType() throws Exception {
        // The list is static and outlives a single test, so the finally block clears the purchase
        // added here.
        List<Purchase> owned = ReflectionHelpers.getStaticField(BillingClient.class, "ownedPurchases");
        owned.add(new Purchase("{\"purchaseState\":" + Purchase.PurchaseState.PURCHASED + "}", ""));
        try {
            Robolectric.buildActivity(SplashScreenActivity.class).setup();
            // No looper idling follows setup, so the billing check must have stored its result by
            // the time setup returns.
            assertEquals(Const.PaidUser, prefs.getAppUserType());
        } finally {
            owned.clear();
        }
    }

    @Test
    public void introScreen1OpensInputSettingsAndMovesOnOnceEnabled() throws Exception {
        ActivityController<IntroScreen1> controller = Robolectric.buildActivity(IntroScreen1.class).setup();
        controller.get().findViewById(R.id.butnIntentToSettings).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Null because the settings intent was taken on the line above and the click opens nothing
        // else.
        assertNull(nextScreen());

        enableKeyboard();
        // Pause then resume reproduces coming back from the system settings; the move to
        // IntroScreen2 depends on the keyboard being enabled when the screen resumes.
        controller.pause().resume();
        assertEquals(IntroScreen2.class.getName(), nextScreen());
        assertTrue(prefs.isIntroOneTrue());
    }

    @Test
    public void introScreen2MovesOnOnlyOnceThisKeyboardIsSelected() throws Exception {
        ActivityController<IntroScreen2> controller = Robolectric.buildActivity(IntroScreen2.class).setup();
        controller.get().findViewById(R.id.butnShowPicker).performClick();
        InputMethodInfo keyboard = enableKeyboard();
        // Focus returning with the keyboard enabled but none of its subtypes current must not move
        // on. Only after selectSubtype does the same focus event open MainActivity and set the
        // flag.
        controller.windowFocusChanged(true);
        assertNull(nextScreen());
        assertFalse(prefs.isIntroTwoTrue());

        selectSubtype(keyboard.getSubtypeAt(0));
        controller.windowFocusChanged(true);
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(prefs.isIntroTwoTrue());
    }

    @Test
    public void mainActivityButtonsOpenThemesSettingsAndHelp() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.themesBtn).performClick();
        // Each nextScreen call takes one intent, so the three clicks are checked in order.
        assertEquals(ThemesSelectionActivity.class.getName(), nextScreen());
        main.findViewById(R.id.settingsBtn).performClick();
        assertEquals(SettingsActivity.class.getName(), nextScreen());
        main.findViewById(R.id.howToUseBtn).performClick();
        assertEquals(HowToUseThisApp.class.getName(), nextScreen());
    }

    @Test
    public void aThemeCardStoresItsThemeAndSaysSo() {
        Activity themes = Robolectric.buildActivity(ThemesSelectionActivity.class).setup().get();
        themes.findViewById(R.id.Theme7).performClick();
        // The card stores its name in the MyPrefs preferences under emailKey, the same key
        // KeyboardServiceTest writes to pick a theme.
        assertEquals("Theme7", app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("emailKey", null));
        assertEquals("Theme 7 Selected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpScreenShowsTheStepsWithItsAdPlacesEmpty() {
        Activity help = Robolectric.buildActivity(HowToUseThisApp.class).setup().get();
        // Idling runs work the screen posted during setup before its views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> steps = new ArrayList<>();
        help.getWindow().getDecorView().findViewsWithText(steps, "choose the Arabic English Keyboard", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, steps.size());
        assertEquals(View.GONE, help.findViewById(R.id.my_template).getVisibility());
        assertEquals(1, ((FrameLayout) help.findViewById(R.id.ad_view_container)).getChildCount());
    }
}
