package com.tencent.radio;

/**
 * Ids of the layout variables and bindable properties (written by the data-binding compiler in a
 * normal build); the numbers are the ones the binding classes pass to setVariable and notifyPropertyChanged.
 */
public class BR {
    public static final int _all = 0;
    public static final int onClick = 1;
    public static final int ageItem = 2;
    public static final int rankTip = 3;
    public static final int data = 4;
    public static final int categoryFragment = 5;
    public static final int mainTagText = 6;
    public static final int bannerModel = 7;
    public static final int isNeedTopSpacing = 8;
    public static final int thumbDrawable = 9;
    public static final int ruleTitle = 10;
    public static final int ui = 11;
    public static final int context = 12;
    public static final int text = 13;
    public static final int selected = 14;
    public static final int item = 15;
    public static final int isNeedLeftSpacing = 16;
    public static final int hostActivity = 17;
    public static final int caidanVM = 18;
    public static final int isMen = 19;
    public static final int typeNameContentDescription = 20;
    public static final int itemModel = 21;
    public static final int enableSeekBar = 22;
    public static final int name = 23;
    public static final int viewModel = 24;
    public static final int onSeekListener = 25;
    public static final int limitViewModel = 26;
    public static final int rootViewModel = 27;
    public static final int listviewModel = 28;
    public static final int leftTagText = 29;
    public static final int typeName = 30;
    public static final int ruleTitleIcon = 31;
    public static final int identityChooseFragment = 32;
    public static final int msgVM = 33;
    public static final int content = 34;
    public static final int animViewModel = 35;
    public static final int listViewModel = 36;
    public static final int itemVisibility = 37;
    public static final int floatingVM = 38;
    public static final int categoryItem = 39;
    public static final int caidanViewModel = 40;
    public static final int ruleDesc = 41;
    public static final int isShowLoading = 42;
    public static final int arrowMarginLeft = 43;
    public static final int dividerVisibility = 44;
    public static final int visibilityInt = 45;
    public static final int selectedCount = 46;
    public static final int fragment = 47;
    public static final int hobbySaveFragment = 48;
    public static final int progress = 49;
    public static final int dateDescText = 50;
}
