/*
 * Drives the keyboard service through the calls an input-method host makes and checks the text
 * that reaches a real EditText. Setup creates the service and its input view, places that view
 * under the field in an activity, and starts input on the field's connection. The press helper
 * finds a key on the layout now shown, feeds it to the service, then idles the main looper so
 * posted work runs. Other tests click or touch the service's own views, or restart input after
 * changing the field or the stored theme.
 */
package com.example.arabicengliashkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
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

/** The input method as the host runs it: started, its input view created, input started on a field. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private EmojiKeyboardService service;
    private View inputView;
    private KeyboardView keyboardView;
    private EditText field;
    /**
     * Holds the action ids the field's editor-action listener receives. The listener returns
     * false, so the field's default handling still runs.
     */
    private final List<Integer> editorActions = new ArrayList<>();

    @Before
    public void startKeyboard() {
        service = Robolectric.setupService(EmojiKeyboardService.class);
        // On a phone the service is its views' context; Robolectric gives them the Application.
        ReflectionHelpers.setField(service, "mInflater", service.getLayoutInflater().cloneInContext(service));
        // Called directly, as the host would call it, after the inflater swap, so the views are
        // inflated with the service as their context.
        inputView = service.onCreateInputView();
        keyboardView = inputView.findViewById(R.id.keyboard);

        // The activity gives the field and the input view a window, so clicks, touches and focus
        // work on them.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        field = new EditText(controller.get());
        field.setOnEditorActionListener((view, actionId, event) -> {
            editorActions.add(actionId);
            return false;
        });
        // The field on screen with the keyboard shown below it.
        LinearLayout screen = new LinearLayout(controller.get());
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(field);
        screen.addView(inputView);
        controller.get().setContentView(screen);
        field.requestFocus();
        controller.windowFocusChanged(true);
        // Input starts last, so the service first sees this field's connection and EditorInfo.
        startInput();
    }

    private void startInput() {
        // The field fills a fresh EditorInfo each time, so restarting input after changing the
        // field's options or the stored theme hands the service the current state.
        EditorInfo editorInfo = new EditorInfo();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(editorInfo), editorInfo);
    }

    /** Presses the key with this label or output text on the keyboard shown, as KeyboardView does. */
    private void press(String labelOrText) {
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            // String.valueOf turns a missing label or text into the word null, so such a key
            // matches only that word; the first match wins.
            if (labelOrText.equals(String.valueOf(key.label)) || labelOrText.equals(String.valueOf(key.text))) {
                // Keys with output text go to onText; the rest send their first code to onKey.
                if (key.text != null) {
                    service.onText(key.text);
                } else {
                    service.onKey(key.codes[0], key.codes);
                }
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing key fails the test, so a layout switch that did not happen shows up here
        // rather than as wrong text.
        throw new AssertionError("no key " + labelOrText + " on the keyboard shown");
    }

    private String firstKey() {
        return String.valueOf(keyboardView.getKeyboard().getKeys().get(0).label);
    }

    private String text() {
        return field.getText().toString();
    }

    @Test
    public void arabicKeysCommitTheirLetters() {
        press("ض");
        press("ب");
        press("space");
        assertEquals("ضب ", text());
    }

    @Test
    public void shiftCapitalisesOnlyTheNextEnglishLetter() {
        // Letters are English only after the layout key is pressed; shift then applies to q alone,
        // giving Qw.
        press("Arabictoenglish");
        press("⇧");
        press("q");
        press("w");
        assertEquals("Qw", text());
    }

    @Test
    public void deleteRemovesTheCharacterBeforeTheCursor() {
        press("ض");
        press("ص");
        press("⌫");
        assertEquals("ض", text());
    }

    @Test
    public void donePerformsTheFieldActionOrSendsEnter() {
        List<Integer> enterKeys = new ArrayList<>();
        field.setOnKeyListener((view, keyCode, event) -> {
            enterKeys.add(event.getAction());
            return false;
        });
        // On the default multi-line field, Done sends an Enter down and up, which the field turns
        // into a newline, and shows a toast.
        press("Done");
        assertEquals("\n", text());
        assertEquals(Arrays.asList(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP), enterKeys);
        assertEquals("KEYCODE_DONE", ShadowToast.getTextOfLatestToast());

        field.setSingleLine(true);
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Input is restarted so the service's EditorInfo carries the single-line flag and the
        // search action.
        startInput();
        press("Done");
        assertTrue(editorActions.contains(EditorInfo.IME_ACTION_SEARCH));
        // The count stays at the one toast from the first press, so the action path shows none.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void layoutKeysOpenEachLayoutAndASecondPressGoesBack() {
        // Each layout key opens its layout, and a second press of the same key returns to the
        // layout it came from, as the first-key labels trace.
        press("Arabictoenglish");
        assertEquals("q", firstKey());
        press("Arabictoenglish");
        assertEquals("ض", firstKey());

        press("arabicsymbols");
        assertEquals("١", firstKey());
        press("arabickalmaat");
        assertEquals("مرحبا", firstKey());
        press("arabickalmaat");
        assertEquals("١", firstKey());
        press("arabicsymbols");
        assertEquals("ض", firstKey());

        press("arabickalmata");
        assertEquals("مرحبا", firstKey());
        press("arabickalmata");
        assertEquals("ض", firstKey());

        press("Arabictoenglish");
        press("englishsymbols");
        assertEquals("1", firstKey());
        press("englishsymbolsscreen");
        assertEquals("~", firstKey());
        press("englishsymbolsscreen");
        assertEquals("1", firstKey());
        press("englishsymbols");
        assertEquals("q", firstKey());

        // From the second English symbols screen, the englishsymbols key goes straight back to the
        // letters, not to the first symbols screen.
        press("englishsymbols");
        press("englishsymbolsscreen");
        press("englishsymbols");
        assertEquals("q", firstKey());
    }

    @Test
    public void eachPhraseKeyCommitsThePhraseItShows() {
        press("arabickalmata");
        StringBuilder shown = new StringBuilder();
        int phrases = 0;
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            // Layout-switch keys also carry text starting with arabic, so they are skipped; the
            // key list is taken once, before any press.
            if (key.text != null && !key.text.toString().startsWith("arabic")) {
                press(key.text.toString());
                shown.append(key.label);
                phrases++;
            }
        }
        assertEquals(16, phrases);
        // The labels, joined in key order, must equal the committed text, so each of the 16 phrase
        // keys commits exactly what it shows.
        assertEquals(shown.toString(), text());
    }

    @Test
    public void eachKeyVibratesFor30Ms() {
        press("ض");
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // The last vibration lasted 30 ms, with nothing yet stored for the settings.
        assertEquals(30, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void settingsSwitchesStoreThePreferencesTheKeyboardObeys() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Switch sound = settings.findViewById(R.id.tapSoundSwitch);
        Switch vibration = settings.findViewById(R.id.tapVibrationSwitch);
        // Both switches start checked when nothing is stored; one click each turns them off and
        // stores false.
        assertTrue(sound.isChecked() && vibration.isChecked());
        sound.performClick();
        vibration.performClick();
        SharedPrefs prefs = new SharedPrefs(app);
        assertFalse(prefs.isTapSoundOnKey());
        assertFalse(prefs.isTapVibrationOnKey());

        press("ض");
        // Nothing has vibrated earlier in this test, so false shows the stored setting was read on
        // this key press.
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void emojiButtonSwapsTheKeysForTheEmojiPanelAndBack() {
        ImageView emojiButton = inputView.findViewById(R.id.imojiBtn);
        View emojiLayout = inputView.findViewById(R.id.emojiLayout);
        emojiButton.performClick();
        assertEquals(View.GONE, keyboardView.getVisibility());
        assertEquals(View.VISIBLE, emojiLayout.getVisibility());
        // The icon follows the panel: the keyboard icon while the emoji show, the emoji icon while
        // the keys show.
        assertEquals(R.drawable.keyboar_icon, shadowOf(emojiButton.getDrawable()).getCreatedFromResId());
        emojiButton.performClick();
        assertEquals(View.VISIBLE, keyboardView.getVisibility());
        assertEquals(View.GONE, emojiLayout.getVisibility());
        assertEquals(R.drawable.emoji_icon, shadowOf(emojiButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void emojiPanelOpensOnPageOneAndATabTapTurnsThePager() {
        ViewPager pager = inputView.findViewById(R.id.emojiKeyboard);
        assertEquals(1, pager.getCurrentItem());
        // The tab view's first child holds one child per tab, four for four categories; clicking
        // the fourth turns the pager to page 3.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) inputView.findViewById(R.id.emojiCategorytab)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void tappingAnEmojiCommitsIt() {
        inputView.findViewById(R.id.imojiBtn).performClick();
        // Idling lets the pager lay out and add its pages; child 0 is whichever page it added
        // first, not necessarily page 0.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = inputView.findViewById(R.id.emojiKeyboard);
        GridView page = (GridView) pager.getChildAt(0);
        String emoji = (String) page.getItemAtPosition(5);
        page.performItemClick(null, 5, 5);
        assertEquals(emoji, text());
        // Every code point in the adapter's ranges is above U+FFFF and takes two chars, so a
        // length of 2 shows the whole surrogate pair was committed.
        assertEquals(2, emoji.length());
    }

    @Test
    public void holdingTheEmojiDeleteButtonDeletesOnceThenRepeats() {
        field.setText("abcdefgh");
        field.setSelection(8);
        View delete = inputView.findViewById(R.id.deleteButton);
        long now = SystemClock.uptimeMillis();
        // Touch down deletes one character immediately; the first repeat comes at 400 ms, not at
        // 399.
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(399));
        assertEquals("abcdefg", text());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("abcdef", text());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // By 600 ms two more repeats have run after the one at 400 ms, so the repeat interval here
        // is at most 100 ms.
        assertEquals("abcd", text());
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, 1, 1, 0));
        // The up event removes the pending repeat, so a further second of idling deletes nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("abcd", text());
    }

    @Test
    public void theStoredThemeIsTheBackgroundWhenInputStarts() {
        View background = inputView.findViewById(R.id.mainBackgroundTheme);
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("emailKey", "Theme3").commit();
        // The theme is read when input starts, so each newly stored name needs a restart before
        // the background is checked.
        startInput();
        assertEquals(R.drawable.theme_3, shadowOf(background.getBackground()).getCreatedFromResId());

        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("emailKey", "Theme12").commit();
        startInput();
        // Theme12 is set as a scaled bitmap rather than from a resource id, so it is checked by
        // its width and one pixel.
        BitmapDrawable scaled = (BitmapDrawable) background.getBackground();
        assertEquals(310, scaled.getBitmap().getWidth());
        assertEquals(0xFFF9A825, scaled.getBitmap().getPixel(5, 5));

        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("emailKey", "Theme16").commit();
        startInput();
        // Theme16 is expected to give theme_1 rather than keep Theme12's bitmap.
        assertEquals(R.drawable.theme_1, shadowOf(background.getBackground()).getCreatedFromResId());
    }

    @Test
    public void themesAndSettingsButtonsOpenTheirScreenThroughSplashScreenTwo() {
        inputView.findViewById(R.id.themesSelectionBtn).performClick();
        // Both buttons start SplashScreenTwo rather than the target screen; the splash opens the
        // target after its delay.
        assertEquals(ThemesSelectionActivity.class.getName(), screenAfterSplashTwo());
        inputView.findViewById(R.id.goToSettings).performClick();
        assertEquals(SettingsActivity.class.getName(), screenAfterSplashTwo());

        inputView.findViewById(R.id.goToSettings).performClick();
        Intent splash = shadowOf(app).getNextStartedActivity();
        SplashScreenTwo splashTwo = Robolectric.buildActivity(SplashScreenTwo.class, splash).setup().get();
        // Pressing back on the splash before its 3500 ms delay ends must keep the target screen
        // from opening.
        splashTwo.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private String screenAfterSplashTwo() {
        Intent splash = shadowOf(app).getNextStartedActivity();
        // The splash is built with the intent the keyboard sent, since that intent alone tells the
        // themes case from the settings case.
        assertEquals(SplashScreenTwo.class.getName(), splash.getComponent().getClassName());
        long start = SystemClock.uptimeMillis();
        Robolectric.buildActivity(SplashScreenTwo.class, splash).setup();
        // Same timing as the launch-screen test: nothing by 3499 ms after start, then the target
        // at 3500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 3499 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}
