/*
 * An Android input method that shows a key layout loaded from XML and turns key presses into edits
 * on the focused field. onCreateInputView inflates the view, loads the Arabic letter layout and
 * registers this service as the key listener. onStartInput refreshes the background and caches the
 * input connection that sendText uses. Keys that carry a code go through onKey, which deletes,
 * toggles shift, runs the editor action or commits one character. Keys that carry a string go
 * through onText, which commits a preset phrase or swaps the layout, while boolean flags record
 * which layout each switch key last opened.
 */
package com.example.arabicengliashkeyboard;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.arabicengliashkeyboard.view.EmojiKeyboardView;

public class EmojiKeyboardService extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    private EmojiKeyboardView emojiKeyboardView;
    private InputMethodManager previousInputMethodManager;

    private IBinder iBinder;
    /**
     * kv shows keyboard. Every layout switch builds a new Keyboard and hands it to kv, so the
     * shift calls in onKey act on the layout that is on screen.
     */
    private KeyboardView kv;
    private Keyboard keyboard;
    /**
     * One-shot shift: the shift key toggles it and the next committed character clears it.
     */
    private boolean isCaps = false;
    /**
     * Flipped only by the Arabictoenglish key; the symbol and phrase switches neither read nor
     * write it.
     */
    private boolean chekEnglish = false;
    private InputConnection inputConnection;
    /**
     * Each switch key in onText writes these flags to choose its next layout. The
     * englishsymbolsscreen key leaves chekEngSymbols true in both branches, so the englishsymbols
     * key next goes back to the English letters.
     */
    private boolean chekSymbolsss = false;
    private boolean chekEngSymbols = false;

    private boolean englishsymbolsscreen = false;
    private boolean arabickalmatasscreen = false;
    private boolean arabicsymblkalmatasscreen = false;

    /**
     * Created in onCreateInputView and read by playClick on every press, so key callbacks depend
     * on the input view having been created first.
     */
    SharedPrefs prefs;
    Vibrator vb;
    AudioManager am;

    /**
     * Refreshed on each done key; stays null until the first one.
     */
    EditorInfo ms_editorInfo;

    public EmojiKeyboardService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Hardware acceleration is supported starting in API 17
            enableHardwareAcceleration();
        }
    }

    @Override
    public View onCreateInputView() {

        previousInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Token of the input method's own window, taken from its layout attributes.
        iBinder = getWindow().getWindow().getAttributes().token;

        // Inflated with no parent; the keyboard child is then looked up inside the inflated view.
        emojiKeyboardView = (EmojiKeyboardView) getLayoutInflater().inflate(R.layout.keboard_input_method, null);
        kv = emojiKeyboardView.getView().findViewById(R.id.keyboard);
        // Each newly created input view starts on the Arabic letters, whatever layout was up
        // before.
        keyboard = new Keyboard(this, R.xml.arabic_keyboard);
        kv.setKeyboard(keyboard);
        kv.setOnKeyboardActionListener(this);

        // Must exist before any key press, since playClick reads its two flags.
        prefs = new SharedPrefs(EmojiKeyboardService.this);

        return emojiKeyboardView.getView();
    }

    @Override
    public void setInputView(View view) {
        super.setInputView(view);
    }

    /**
     * Runs for each new input binding. The view is null until the first onCreateInputView, hence
     * the check before refreshing its theme.
     */
    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);

        if (emojiKeyboardView != null) {
            emojiKeyboardView.changeBackgroundThem();
        }


        // Cached for sendText; onKey and onText fetch a fresh connection on each call instead.
        inputConnection = getCurrentInputConnection();

    }

    /**
     * Commits through the connection cached in onStartInput; a cursor position of 1 puts the
     * cursor just after the inserted text.
     */
    public void sendText(String text) {
        playClick();
        inputConnection.commitText(text, 1);
    }

    /**
     * The system services are looked up only when their flag is on, so vb stays null until a press
     * happens with vibration enabled.
     */
    private void playClick() {
        if (prefs.isTapSoundOnKey()) {
            am = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Volume is a fraction from 0 to 1, here half.
            am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 0.5f);
        }

        if (prefs.isTapVibrationOnKey()) {
            vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Buzzes for 30 ms per key.
            vb.vibrate(30);
        }
    }

    /**
     * Called once for each key that has a code; click feedback plays before any case runs.
     */
    @Override
    public void onKey(int i, int[] ints) { // DECIDE WHAT KEY WHAT TEXT WILL SHOW ON TEXTFIELD
        InputConnection ic = getCurrentInputConnection();
        playClick();


        // Any code other than delete, shift and done is cast to a char and committed as text.
        switch (i) {
            case Keyboard.KEYCODE_DELETE:
                // A DOWN then UP pair makes one backspace in the field.
                getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));

                // playClick has just run under the same flag, so vb is set here; cancel stops the
                // 30 ms buzz for this key.
                if (prefs.isTapVibrationOnKey()) {
                    vb.cancel();
                }

                break;
            case Keyboard.KEYCODE_SHIFT:
                isCaps = !isCaps;
                if (keyboard != null) {
                    // Changes the layout's shift state, and invalidateAllKeys redraws every key so
                    // the labels show it.
                    keyboard.setShifted(isCaps);
                }
                if (kv != null) {
                    kv.invalidateAllKeys();
                }
                break;
            case Keyboard.KEYCODE_DONE:
                Utility.logCatMsg("done...");
                ms_editorInfo = getCurrentInputEditorInfo();
                // Null when no editor is bound, in which case the key does nothing.
                if (ms_editorInfo != null){
                    getIconForImeAction(ms_editorInfo.imeOptions);
                }
                break;
            default:
                // The code is taken as one UTF-16 unit: 97 becomes 'a', or 'A' with shift on.
                // Arabic letters pass isLetter, but toUpperCase returns them unchanged.
                char code = (char) i;
                if (Character.isLetter(code) && isCaps)
                    code = Character.toUpperCase(code);
                ic.commitText(String.valueOf(code), 1);
                Utility.logCatMsg("Default is calling");
                // Clearing shift after every commit makes it apply to a single character, and the
                // redraw puts the lowercase labels back.
                isCaps = false;
                keyboard.setShifted(false);
                kv.invalidateAllKeys();
                break;
        }
    }

    /**
     * Performs the action the field asked for, or sends an Enter press when the action has no case
     * here.
     */
    public void getIconForImeAction(int imeOptions) {
        InputConnection ic = getCurrentInputConnection();

        // IME_FLAG_NO_ENTER_ACTION is kept in the mask, so a field that sets it never matches a
        // case. For example, SEARCH (3) with that flag gives 0x40000003, which falls to the
        // default Enter branch. DONE (6) and no action also fall through to it.
        switch (imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:
                ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                break;
            case EditorInfo.IME_ACTION_NEXT:
                ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                break;
            case EditorInfo.IME_ACTION_SEND:
                ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                break;
            default:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                // Shown on each pass through the default branch.
                Toast.makeText(this, "KEYCODE_DONE", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onPress(int i) {

    }

    @Override
    public void onRelease(int i) {

    }

    /**
     * Matches are exact and case-sensitive. All the key strings differ, so at most one branch runs
     * per press. The phrase keys commit fixed Arabic text; the rest swap the layout.
     */
    @Override
    public void onText(CharSequence charSequence) {
        playClick();
        InputConnection ic = getCurrentInputConnection();
        if ("marhaba".equals(charSequence)) {
            ic.commitText("مرحبا", 1);
        }
        if ("subhaBakhair".equals(charSequence)) {
            ic.commitText("صباح الخير", 1);
        }
        if ("goodEvening".equals(charSequence)) {
            ic.commitText("مساء الخير", 1);
        }
        if ("goodNight".equals(charSequence)) {
            ic.commitText("ليلة سعيدة", 1);
        }
        if ("excuseMe".equals(charSequence)) {
            ic.commitText("المعذرة", 1);
        }
        if ("goodBye".equals(charSequence)) {
            ic.commitText("إلى اللقاء", 1);
        }
        if ("imAmSorry".equals(charSequence)) {
            ic.commitText("أنا آسف", 1);
        }
        if ("informationn".equals(charSequence)) {
            ic.commitText("إستعلامات", 1);
        }
        if ("whoAreYou".equals(charSequence)) {
            ic.commitText("من أنت", 1);
        }
        if ("waitt".equals(charSequence)) {
            ic.commitText("انتظر", 1);
        }
        if ("maybee".equals(charSequence)) {
            ic.commitText("ربما", 1);
        }
        if ("laanhi".equals(charSequence)) {
            ic.commitText("لا", 1);
        }
        if ("yeshan".equals(charSequence)) {
            ic.commitText("نعم", 1);
        }
        if ("thankYou".equals(charSequence)) {
            ic.commitText("شكرا", 1);
        }
        if ("YouWelcome".equals(charSequence)) {
            ic.commitText("عفوا", 1);
        }
        if ("iaAmBusy".equals(charSequence)) {
            ic.commitText("انا مشغول", 1);
        }
        // chekEnglish is true while the English letters are showing; each press flips between
        // English and Arabic letters.
        if ("Arabictoenglish".equals(charSequence)) {
            if (chekEnglish == false) {
                // Each switch builds a new Keyboard from XML, so the shift state of the old layout
                // is not carried over.
                keyboard = new Keyboard(this, R.xml.english_keyboard);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);
                chekEnglish = true;
            } else {
                keyboard = new Keyboard(this, R.xml.arabic_keyboard);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);
                chekEnglish = false;
            }
        }
        // First press opens the Arabic symbols, the next returns to the Arabic letters; both
        // branches clear every other switch flag.
        if ("arabicsymbols".equals(charSequence)) {
            if (chekSymbolsss == false) {
                keyboard = new Keyboard(this, R.xml.arabic_symbols);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);
                chekSymbolsss = true;
                chekEngSymbols = false;

                englishsymbolsscreen = false;
                arabickalmatasscreen = false;
                arabicsymblkalmatasscreen = false;
            } else {
                keyboard = new Keyboard(this, R.xml.arabic_keyboard);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);
                chekSymbolsss = false;
                chekEngSymbols = false;

                englishsymbolsscreen = false;
                arabickalmatasscreen = false;
                arabicsymblkalmatasscreen = false;
            }
        }
        // First press opens the English symbols, the next returns to the English letters.
        if ("englishsymbols".equals(charSequence)) {
            if (chekEngSymbols == false) {
                keyboard = new Keyboard(this, R.xml.english_symbols);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);
                chekEngSymbols = true;
                chekSymbolsss = false;

                englishsymbolsscreen = false;
                arabickalmatasscreen = false;
                arabicsymblkalmatasscreen = false;
            } else {
                keyboard = new Keyboard(this, R.xml.english_keyboard);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);
                chekEngSymbols = false;
                chekSymbolsss = false;

                englishsymbolsscreen = false;
                arabickalmatasscreen = false;
                arabicsymblkalmatasscreen = false;
            }


        }
        // Toggles between the second English symbol page and the first.
        if ("englishsymbolsscreen".equals(charSequence)) {
            if (englishsymbolsscreen == false) {
                keyboard = new Keyboard(this, R.xml.english_symbol_two);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);
                englishsymbolsscreen = true;
                chekSymbolsss = false;
                chekEngSymbols = true;

                arabickalmatasscreen = false;
                arabicsymblkalmatasscreen = false;
            } else {
                keyboard = new Keyboard(this, R.xml.english_symbols);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);
                englishsymbolsscreen = false;
                chekSymbolsss = false;
                chekEngSymbols = true;

                arabickalmatasscreen = false;
                arabicsymblkalmatasscreen = false;
            }


        }

        // Opens the Arabic phrase layout from the letters; a second press returns to the letters.
        if ("arabickalmata".equals(charSequence)) {
            if (arabickalmatasscreen == false) {
                keyboard = new Keyboard(this, R.xml.arabic_kalmaat);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);
                arabickalmatasscreen = true;
                chekSymbolsss = false;
                chekEngSymbols = false;

                englishsymbolsscreen = false;
                arabicsymblkalmatasscreen = false;
            } else {
                keyboard = new Keyboard(this, R.xml.arabic_keyboard);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);
                arabickalmatasscreen = false;
                chekSymbolsss = false;
                chekEngSymbols = false;

                englishsymbolsscreen = false;
                arabicsymblkalmatasscreen = false;
            }
        }
        // Opens the same phrase layout, tracked by its own flag. Its second press returns to the
        // Arabic symbols and sets chekSymbolsss, so the arabicsymbols key next goes back to the
        // letters.
        if ("arabickalmaat".equals(charSequence)) {
            if (arabicsymblkalmatasscreen == false) {
                keyboard = new Keyboard(this, R.xml.arabic_kalmaat);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);
                arabicsymblkalmatasscreen = true;
                chekSymbolsss = false;
                chekEngSymbols = false;

                englishsymbolsscreen = false;
                arabickalmatasscreen = false;
            } else {
                keyboard = new Keyboard(this, R.xml.arabic_symbols);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);
                arabicsymblkalmatasscreen = false;
                chekSymbolsss = true;
                chekEngSymbols = false;

                englishsymbolsscreen = false;
                arabickalmatasscreen = false;
            }
        }

    }

    /**
     * The swipe, press and release callbacks are required by the listener interface and have empty
     * bodies.
     */
    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }

    /**
     * The same DOWN/UP delete pair as the delete key, but without the click sound or vibration.
     */
    public void DeleteCode() {
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}
