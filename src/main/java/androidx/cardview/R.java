package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 0x7f040053;
        public static final int cardCornerRadius = 0x7f040054;
        public static final int cardElevation = 0x7f040055;
        public static final int cardMaxElevation = 0x7f040056;
        public static final int cardPreventCornerOverlap = 0x7f040057;
        public static final int cardUseCompatPadding = 0x7f040058;
        public static final int cardViewStyle = 0x7f040059;
        public static final int contentPadding = 0x7f04007f;
        public static final int contentPaddingBottom = 0x7f040080;
        public static final int contentPaddingLeft = 0x7f040081;
        public static final int contentPaddingRight = 0x7f040082;
        public static final int contentPaddingTop = 0x7f040083;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 0x7f06002f;
        public static final int cardview_light_background = 0x7f060030;
        public static final int cardview_shadow_end_color = 0x7f060031;
        public static final int cardview_shadow_start_color = 0x7f060032;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 0x7f0702e4;
        public static final int cardview_default_elevation = 0x7f0702e5;
        public static final int cardview_default_radius = 0x7f0702e6;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 0x7f0f000c;
        public static final int CardView = 0x7f0f00a4;
        public static final int CardView_Dark = 0x7f0f00a5;
        public static final int CardView_Light = 0x7f0f00a6;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CardView;
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {
        }

        static {
            CardView = new int[]{16843071, 16843072, 2130837587, 2130837588, 2130837589, 2130837590, 2130837591, 2130837592, 2130837631, 2130837632, 2130837633, 2130837634, 2130837635};
        }
    }
}
