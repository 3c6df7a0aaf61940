/*
 * Builds an input-method panel that pairs a standard keyboard with a paged emoji picker, and
 * applies a background theme read from preferences. Each constructor calls initialize, which
 * inflates keyboard_main, finds its child views and wires the button listeners; getView hands out
 * that inflated layout rather than this view itself. The emoji button swaps visibility between
 * keyboardView and emojiLayout, tracked by isEmojiShow. The delete button and the two navigation
 * buttons call into EmojiKeyboardService, SharedPrefs and SplashScreenTwo. changeBackgroundThem
 * maps the stored theme name to a drawable on mainBackgroundTheme.
 */
package com.example.arabicengliashkeyboard.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.example.arabicengliashkeyboard.EmojiKeyboardService;
import com.example.arabicengliashkeyboard.R;
import com.example.arabicengliashkeyboard.RepeatListener;
import com.example.arabicengliashkeyboard.SharedPrefs;
import com.example.arabicengliashkeyboard.SplashScreenTwo;
import com.example.arabicengliashkeyboard.adapter.EmojiPagerAdapter;

public class EmojiKeyboardView extends View implements SharedPreferences.OnSharedPreferenceChangeListener {

    private ViewPager viewPager;
    private LinearLayout layout;
    private PagerSlidingTabStrip pagerSlidingTabStrip;
    private EmojiPagerAdapter emojiPagerAdapter;
    private EmojiKeyboardService emojiKeyboardService;
    private int width;
    private int height;
    KeyboardView keyboardView;
    ImageView imojiBtn;
    /**
     * True while the emoji panel is visible and the keyboard is hidden; starts false because the
     * layout first shows the keyboard.
     */
    boolean isEmojiShow=false;
    private LinearLayout emojiLayout;
    public LinearLayout mainBackgroundTheme;
    SharedPreferences sharedpreferences;
  public static final String MyPREFERENCES = "MyPrefs";
  public static  final String ThemeKey = "emailKey";
  Button themesSelectionBtn;
  Button goToSettings;
  SharedPrefs prefs;
    private String themeName;

    public EmojiKeyboardView(Context context) {
        super(context);
        initialize(context);


    }

    public EmojiKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);

    }

    public EmojiKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * The context must be an EmojiKeyboardService, since it is cast directly below; any other
     * context throws ClassCastException during construction.
     */
    private void initialize(Context context) {
        prefs=new SharedPrefs(context);
        emojiKeyboardService = (EmojiKeyboardService) context;
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Inflated with a null root, so the result has no parent; getView returns it for the
        // caller to attach and display.
        layout = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.keyboard_main, null);
        viewPager = layout.findViewById(R.id.emojiKeyboard);
        emojiLayout = layout.findViewById(R.id.emojiLayout);
        mainBackgroundTheme=layout.findViewById(R.id.mainBackgroundTheme);
        imojiBtn = layout.findViewById(R.id.imojiBtn);
        themesSelectionBtn=layout.findViewById(R.id.themesSelectionBtn);
        goToSettings=layout.findViewById(R.id.goToSettings);


        pagerSlidingTabStrip = layout.findViewById(R.id.emojiCategorytab);
        pagerSlidingTabStrip.setIndicatorColor(getResources().getColor(R.color.pager_color));
        pagerSlidingTabStrip.setTextColor(Color.WHITE);

        // this.height is still its default 0 here, because onMeasure has not run yet when the
        // constructor executes.
        emojiPagerAdapter = new EmojiPagerAdapter(context, viewPager, this.height);
        viewPager.setAdapter(emojiPagerAdapter);
        setupDeleteButton();
        // The adapter is set on the pager first, since the tab strip builds its tabs from the
        // pager's adapter when it is attached.
        pagerSlidingTabStrip.setViewPager(viewPager);
        // Opens on the second page, index 1, rather than the first.
        viewPager.setCurrentItem(1);


        keyboardView =  layout.findViewById(R.id.keyboard);
        // Registering listener for preference changes
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);
       // Applies the stored theme once at construction, so the first display already uses the
       // chosen background.
       changeBackgroundThem();

        // Each tap flips between the two panels, so repeated taps alternate keyboard, emoji,
        // keyboard.
        imojiBtn.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {

                if (isEmojiShow){
                    keyboardView.setVisibility(VISIBLE);
                    imojiBtn.setImageResource(R.drawable.emoji_icon);
                    emojiLayout.setVisibility(GONE);
                    isEmojiShow=false;
                }
                else {
                    isEmojiShow=true;
                    keyboardView.setVisibility(GONE);
                    imojiBtn.setImageResource(R.drawable.keyboar_icon);
                    // keyboardView was just set GONE, but getHeight still returns its last
                    // laid-out height, so the emoji panel takes the keyboard's former height; for
                    // example, a keyboard 600 px tall gives an emoji panel of 600 px.
                    emojiLayout.getLayoutParams().height=keyboardView.getHeight();
                    emojiLayout.setVisibility(VISIBLE);
                }
            }
        });
        themesSelectionBtn.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                // Records which button launched the activity: true for the themes button here,
                // false for the settings button below.
                prefs.setSettingOrTheme(true);
                IntentFunctionForClass();

            }
        });
        goToSettings.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                prefs.setSettingOrTheme(false);
                IntentFunctionForClass();

            }
        });
    }

    /**
     * Both navigation buttons share this launcher; FLAG_ACTIVITY_NEW_TASK is required because the
     * context is a service, not an activity, and Android rejects starting an activity from a
     * non-activity context without it.
     */
    private void IntentFunctionForClass(){
        Intent intent = new Intent(getContext(), SplashScreenTwo.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);

    }





    public View getView() {
        return layout;
    }

    /**
     * Deletion goes through RepeatListener with the two timing values 400 and 100; each time it
     * fires the click handler, one DeleteCode call is made, followed by optional feedback.
     */
    private void setupDeleteButton() {
        Button deleteButton = layout.findViewById(R.id.deleteButton);

        deleteButton.setOnTouchListener(new RepeatListener(400, 100, new OnClickListener() {
            @Override
            public void onClick(View view) {
                emojiKeyboardService.DeleteCode();

                // Sound and vibration are checked separately, so either, both or neither may play
                // on each delete.
                if (prefs.isTapSoundOnKey()) {
                    AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    // Plays the standard keypress effect at half volume, 0.5f.
                    am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 0.5f);

                }
                if (prefs.isTapVibrationOnKey()) {
                    Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    // Vibrates for 30 milliseconds.
                    vibrator.vibrate(30);

                }
            }
        }));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec.getSize masks off the mode bits, so an ordinary pixel height such as 600
        // passes through unchanged; before keyboardView has been laid out, both sizes are 0.
        this.height = MeasureSpec.getSize(keyboardView.getHeight());
        this.width = MeasureSpec.getSize(keyboardView.getWidth());
        Log.d("emojiKeyboardView",width+" : "+height);
        // Ignores the incoming measure specs and reports the keyboard's own size as this view's
        // size.
        setMeasuredDimension(this.width, this.height);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {

    }

    /**
     * Compares the stored name against Theme1 to Theme15 in order; any other value, including an
     * unexpected string, falls through to theme_1, the same result as a missing key.
     */
    public void changeBackgroundThem() {

        // The theme name is stored under ThemeKey in MyPrefs; a missing key means Theme1.
        themeName = sharedpreferences.getString(ThemeKey, "Theme1");

        if (themeName.equals("Theme1")){
            mainBackgroundTheme.setBackgroundResource(R.drawable.theme_1);
        }else if (themeName.equals("Theme2")){

            mainBackgroundTheme.setBackgroundResource(R.drawable.theme_2);
        }else if (themeName.equals("Theme3")){
            mainBackgroundTheme.setBackgroundResource(R.drawable.theme_3);
        }else if (themeName.equals("Theme4")){
            mainBackgroundTheme.setBackgroundResource(R.drawable.theme_4);
        }
        else if (themeName.equals("Theme5")){
            mainBackgroundTheme.setBackgroundResource(R.drawable.theme_5);
        }
        else if (themeName.equals("Theme6")){
            mainBackgroundTheme.setBackgroundResource(R.drawable.theme_6);
        }
        else if (themeName.equals("Theme7")){
            mainBackgroundTheme.setBackgroundResource(R.drawable.theme_7);
        }
        else if (themeName.equals("Theme8")){
            // Theme8 and Theme11 to Theme15 are not set as resources directly; they are decoded to
            // a bitmap, scaled to 310 by 310 px with filtering, and wrapped in a new
            // BitmapDrawable. The cast requires these resources to be bitmap drawables, otherwise
            // a ClassCastException is thrown.
            Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.theme_8)).getBitmap();
            Bitmap bitmapResize = Bitmap.createScaledBitmap(b, 310, 310, true);
            Drawable d = new BitmapDrawable(getResources(), bitmapResize);
            mainBackgroundTheme.setBackground(d);
        }
        else if (themeName.equals("Theme9")){
            mainBackgroundTheme.setBackgroundResource(R.drawable.theme_9);
        }
        else if (themeName.equals("Theme10")){
            mainBackgroundTheme.setBackgroundResource(R.drawable.theme_10);
        }
        else if (themeName.equals("Theme11")){
            Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.theme_11)).getBitmap();
            Bitmap bitmapResize = Bitmap.createScaledBitmap(b, 310, 310, true);
            Drawable d = new BitmapDrawable(getResources(), bitmapResize);
            mainBackgroundTheme.setBackground(d);
        }
        else if (themeName.equals("Theme12")){
            Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.theme_12)).getBitmap();
            Bitmap bitmapResize = Bitmap.createScaledBitmap(b, 310, 310, true);
            Drawable d = new BitmapDrawable(getResources(), bitmapResize);
            mainBackgroundTheme.setBackground(d);
        }
        else if (themeName.equals("Theme13")){
            Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.theme_13)).getBitmap();
            Bitmap bitmapResize = Bitmap.createScaledBitmap(b, 310, 310, true);
            Drawable d = new BitmapDrawable(getResources(), bitmapResize);
            mainBackgroundTheme.setBackground(d);
        }
        else if (themeName.equals("Theme14")){
            Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.theme_14)).getBitmap();
            Bitmap bitmapResize = Bitmap.createScaledBitmap(b, 310, 310, true);
            Drawable d = new BitmapDrawable(getResources(), bitmapResize);
            mainBackgroundTheme.setBackground(d);
        }
        else if (themeName.equals("Theme15")){
            Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.theme_15)).getBitmap();
            Bitmap bitmapResize = Bitmap.createScaledBitmap(b, 310, 310, true);
            Drawable d = new BitmapDrawable(getResources(), bitmapResize);
            mainBackgroundTheme.setBackground(d);
        }
        else {

            // Unmatched names land here and get the default theme_1 background.
            mainBackgroundTheme.setBackgroundResource(R.drawable.theme_1);
        }
    }
}
