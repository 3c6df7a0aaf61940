package com.example.arabicengliashkeyboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.arabicengliashkeyboard.EmojiKeyboardService;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of emoji for each category, titled for the category tabs. A tap on an emoji hands it
 * to the keyboard service, which is the context that EmojiKeyboardView passes in.
 */
public class EmojiPagerAdapter extends PagerAdapter {

    private static final String[] CATEGORY_TITLES = {"Smileys", "Animals", "Food", "Travel"};
    // First and last code point of each category, in the order of the titles.
    private static final int[][] CATEGORY_RANGES = {
            {0x1F600, 0x1F60F}, {0x1F400, 0x1F40F}, {0x1F345, 0x1F354}, {0x1F680, 0x1F68F}};

    private final EmojiKeyboardService emojiKeyboardService;

    /**
     * Pages fill the pager, so neither the pager nor the keyboard height (0 before the keyboard
     * is first measured) is kept.
     */
    public EmojiPagerAdapter(Context context, ViewPager viewPager, int keyboardHeight) {
        emojiKeyboardService = (EmojiKeyboardService) context;
    }

    @Override
    public int getCount() {
        return CATEGORY_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return CATEGORY_TITLES[position];
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final List<String> emojis = new ArrayList<>();
        for (int codePoint = CATEGORY_RANGES[position][0]; codePoint <= CATEGORY_RANGES[position][1]; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        GridView page = new GridView(container.getContext());
        page.setNumColumns(8);
        page.setAdapter(new ArrayAdapter<>(container.getContext(), android.R.layout.simple_list_item_1, emojis));
        page.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                emojiKeyboardService.sendText(emojis.get(position));
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
