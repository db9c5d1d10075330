package io.quamedor.fabloading;

public final class R {
    public static final class attr {
        public static final int fab_colorDisabled = 0x7f0400a5;
        public static final int fab_colorNormal = 0x7f0400a6;
        public static final int fab_colorPressed = 0x7f0400a7;
        public static final int fab_colorRipple = 0x7f0400a8;
        public static final int fab_shadow = 0x7f0400a9;
        public static final int fab_type = 0x7f0400aa;
        public static final int mfl_duration = 0x7f040125;
        public static final int mfl_onclickLoading = 0x7f040126;
        public static final int mfl_repeat = 0x7f040127;
    }
    public static final class color {
        public static final int material_blue_500 = 0x7f060053;
    }
    public static final class dimen {
        public static final int fab_elevation_lollipop = 0x7f07007e;
        public static final int fab_scroll_threshold = 0x7f070080;
        public static final int fab_shadow_size = 0x7f070081;
        public static final int fab_size_mini = 0x7f070082;
        public static final int fab_size_normal = 0x7f070083;
    }
    public static final class drawable {
        public static final int fab_shadow = 0x7f08006b;
        public static final int fab_shadow_mini = 0x7f08006c;
    }
    public static final class id {
        public static final int mini = 0x7f09007f;
        public static final int normal = 0x7f090085;
    }
    public static final class string {
        public static final int app_name = 0x7f0e001e;
        public static final int define_FloatingActionButton = 0x7f0e0028;
        public static final int library_FloatingActionButton_author = 0x7f0e0033;
        public static final int library_FloatingActionButton_authorWebsite = 0x7f0e0034;
        public static final int library_FloatingActionButton_isOpenSource = 0x7f0e0035;
        public static final int library_FloatingActionButton_libraryDescription = 0x7f0e0036;
        public static final int library_FloatingActionButton_libraryName = 0x7f0e0037;
        public static final int library_FloatingActionButton_libraryVersion = 0x7f0e0038;
        public static final int library_FloatingActionButton_libraryWebsite = 0x7f0e0039;
        public static final int library_FloatingActionButton_licenseId = 0x7f0e003a;
        public static final int library_FloatingActionButton_repositoryLink = 0x7f0e003b;
    }
    public static final class styleable {
        /** Attributes that can be used with a FloatingActionButton.

    <p>Includes the following attributes:</p>

    <table>
    <colgroup align="left" />
    <colgroup align="left" />
    <tr><th>Attribute</th><th>Description</th></tr>
    <tr><td><code>{@link #FloatingActionButton_backgroundTint io.quamedor.fabloading:backgroundTint}</code></td><td></td></tr>
    <tr><td><code>{@link #FloatingActionButton_backgroundTintMode io.quamedor.fabloading:backgroundTintMode}</code></td><td></td></tr>
    <tr><td><code>{@link #FloatingActionButton_borderWidth io.quamedor.fabloading:borderWidth}</code></td><td></td></tr>
    <tr><td><code>{@link #FloatingActionButton_elevation io.quamedor.fabloading:elevation}</code></td><td></td></tr>
    <tr><td><code>{@link #FloatingActionButton_fabSize io.quamedor.fabloading:fabSize}</code></td><td></td></tr>
    <tr><td><code>{@link #FloatingActionButton_fab_colorDisabled io.quamedor.fabloading:fab_colorDisabled}</code></td><td></td></tr>
    <tr><td><code>{@link #FloatingActionButton_fab_colorNormal io.quamedor.fabloading:fab_colorNormal}</code></td><td></td></tr>
    <tr><td><code>{@link #FloatingActionButton_fab_colorPressed io.quamedor.fabloading:fab_colorPressed}</code></td><td></td></tr>
    <tr><td><code>{@link #FloatingActionButton_fab_colorRipple io.quamedor.fabloading:fab_colorRipple}</code></td><td></td></tr>
    <tr><td><code>{@link #FloatingActionButton_fab_shadow io.quamedor.fabloading:fab_shadow}</code></td><td></td></tr>
    <tr><td><code>{@link #FloatingActionButton_fab_type io.quamedor.fabloading:fab_type}</code></td><td></td></tr>
    <tr><td><code>{@link #FloatingActionButton_pressedTranslationZ io.quamedor.fabloading:pressedTranslationZ}</code></td><td></td></tr>
    <tr><td><code>{@link #FloatingActionButton_rippleColor io.quamedor.fabloading:rippleColor}</code></td><td></td></tr>
    <tr><td><code>{@link #FloatingActionButton_useCompatPadding io.quamedor.fabloading:useCompatPadding}</code></td><td></td></tr>
    </table>
    @see #FloatingActionButton_backgroundTint
    @see #FloatingActionButton_backgroundTintMode
    @see #FloatingActionButton_borderWidth
    @see #FloatingActionButton_elevation
    @see #FloatingActionButton_fabSize
    @see #FloatingActionButton_fab_colorDisabled
    @see #FloatingActionButton_fab_colorNormal
    @see #FloatingActionButton_fab_colorPressed
    @see #FloatingActionButton_fab_colorRipple
    @see #FloatingActionButton_fab_shadow
    @see #FloatingActionButton_fab_type
    @see #FloatingActionButton_pressedTranslationZ
    @see #FloatingActionButton_rippleColor
    @see #FloatingActionButton_useCompatPadding
         */
        public static final int[] FloatingActionButton = {
                0x7f040036, 0x7f040037, 0x7f04003e, 0x7f040098,
                0x7f0400a4, 0x7f0400a5, 0x7f0400a6, 0x7f0400a7,
                0x7f0400a8, 0x7f0400a9, 0x7f0400aa, 0x7f040140,
                0x7f04014a, 0x7f0401b3
        };
        /** Offset of backgroundTint in the {@link #FloatingActionButton} array. */
        public static final int FloatingActionButton_backgroundTint = 0;
        /** Offset of backgroundTintMode in the {@link #FloatingActionButton} array. */
        public static final int FloatingActionButton_backgroundTintMode = 1;
        /** Offset of borderWidth in the {@link #FloatingActionButton} array. */
        public static final int FloatingActionButton_borderWidth = 2;
        /** Offset of elevation in the {@link #FloatingActionButton} array. */
        public static final int FloatingActionButton_elevation = 3;
        /** Offset of fabSize in the {@link #FloatingActionButton} array. */
        public static final int FloatingActionButton_fabSize = 4;
        /** Offset of fab_colorDisabled in the {@link #FloatingActionButton} array. */
        public static final int FloatingActionButton_fab_colorDisabled = 5;
        /** Offset of fab_colorNormal in the {@link #FloatingActionButton} array. */
        public static final int FloatingActionButton_fab_colorNormal = 6;
        /** Offset of fab_colorPressed in the {@link #FloatingActionButton} array. */
        public static final int FloatingActionButton_fab_colorPressed = 7;
        /** Offset of fab_colorRipple in the {@link #FloatingActionButton} array. */
        public static final int FloatingActionButton_fab_colorRipple = 8;
        /** Offset of fab_shadow in the {@link #FloatingActionButton} array. */
        public static final int FloatingActionButton_fab_shadow = 9;
        /** Offset of fab_type in the {@link #FloatingActionButton} array. */
        public static final int FloatingActionButton_fab_type = 10;
        /** Offset of pressedTranslationZ in the {@link #FloatingActionButton} array. */
        public static final int FloatingActionButton_pressedTranslationZ = 11;
        /** Offset of rippleColor in the {@link #FloatingActionButton} array. */
        public static final int FloatingActionButton_rippleColor = 12;
        /** Offset of useCompatPadding in the {@link #FloatingActionButton} array. */
        public static final int FloatingActionButton_useCompatPadding = 13;
        /** Attributes that can be used with a LoadingView.

    <p>Includes the following attributes:</p>

    <table>
    <colgroup align="left" />
    <colgroup align="left" />
    <tr><th>Attribute</th><th>Description</th></tr>
    <tr><td><code>{@link #LoadingView_mfl_duration io.quamedor.fabloading:mfl_duration}</code></td><td></td></tr>
    <tr><td><code>{@link #LoadingView_mfl_onclickLoading io.quamedor.fabloading:mfl_onclickLoading}</code></td><td></td></tr>
    <tr><td><code>{@link #LoadingView_mfl_repeat io.quamedor.fabloading:mfl_repeat}</code></td><td></td></tr>
    </table>
    @see #LoadingView_mfl_duration
    @see #LoadingView_mfl_onclickLoading
    @see #LoadingView_mfl_repeat
         */
        public static final int[] LoadingView = {
                0x7f040125, 0x7f040126, 0x7f040127
        };
        /** Offset of {@link io.quamedor.fabloading.R.attr#mfl_duration} in the {@link #LoadingView} array. */
        public static final int LoadingView_mfl_duration = 0;
        /** Offset of {@link io.quamedor.fabloading.R.attr#mfl_onclickLoading} in the {@link #LoadingView} array. */
        public static final int LoadingView_mfl_onclickLoading = 1;
        /** Offset of {@link io.quamedor.fabloading.R.attr#mfl_repeat} in the {@link #LoadingView} array. */
        public static final int LoadingView_mfl_repeat = 2;
    }
}
