/*
 * Builds the collage list URL from a fixed host prefix plus offset, device language, a fixed
 * version and package, and this app's last update time.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public final class CollageUrlBuilder {

    private static final String urlPrefix = ApiUrls.urlStart + "collage." + ApiUrls.host;

    public static String buildCollageUrl(Context context, int offset) {
        // Example: with offset 20, the offset parameter gets 20 and the language parameter gets
        // the default locale's language code.
        return urlPrefix + ApiUrls.offsetParam + offset + ApiUrls.languageParam + Locale.getDefault().getLanguage() + ApiUrls.versionParam + "4" + ApiUrls.packageParam + "com.rendazo.photocollage.collage" + ApiUrls.timeParam + PackageUtils.getLastUpdateTime(context, context.getPackageName());
    }
}
