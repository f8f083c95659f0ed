/*
 * Holds shared constants: menu labels and icons, the image asset folder, and intent extra keys.
 */
package com.caldedor.allah.utils;

import com.caldedor.allah.R;

public class Constains {
    public static final String DEV_NAME="Sample+Studio";
    public static final String FACEBOOK_PAGE="https://web.facebook.com/Sample-Page/";
    /**
     * Matched to MENU_ICON by index, so both must keep six entries in the same order.
     */
    public static final String[] MENU_NAME={"READ BOOK","MORE APPS","SHARE TO FRIENDS","LIKE US","RATE US","EXIT"};
    public static final int[] MENU_ICON={R.drawable.ic_menu_read_book_100dp,R.drawable.ic_menu_more_app_100dp,R.drawable.ic_menu_share_100dp,
    R.drawable.ic_menu_like_100dp,R.drawable.ic_menu_rate_100dp,R.drawable.ic_menu_exit_100dp};
    public static final int INTERSTITIAL_COUNT=4;
    public static final String FOLDER_ASSET="mainfolder";
    /**
     * PreviewActivity puts the image list and selected position under these keys.
     */
    public static final String IMAGE_INTENT="image";
    public static final String SELECTED_INTENT="selected";
}
