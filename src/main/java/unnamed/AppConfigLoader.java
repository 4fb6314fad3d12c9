/*
 * Turns a server response into a PromoConfig: update settings from "data.app" and three promo
 * entries from "promo_view", "promo_launch" and "promo_exit". ConfigLoader.load picks the network
 * or the cached file and then calls parseJson with the resulting object, which may be null.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class AppConfigLoader extends ConfigLoader<PromoConfig> {

    public AppConfigLoader(Context context, String jsonName) {
        super(context, jsonName);
    }

    @Override
    protected final PromoConfig parseJson(JSONObject object) {
        PromoConfig config = new PromoConfig();

        // A null object, or a status other than 1 (optInt gives 0 when the key is missing),
        // returns a PromoConfig whose fields are all left unset.
        if (object != null && object.optInt("status") == 1) {
            JSONObject json;
            if ((json = object.optJSONObject("data")) != null) {
                if ((json = json.optJSONObject("app")) != null) {
                    UpdateInfo settings = new UpdateInfo();
                    // The defaults apply only when the key is missing or is not a number.
                    settings.requestTtl = json.optInt("request_ttl", 600000);
                    settings.interval = json.optInt("promo_ttl", 1800000);
                    settings.forced = json.optBoolean("force_update");
                    settings.versionCode = json.optInt("version_code");
                    settings.packageName = json.optString("pkg");
                    settings.title = json.optString("title");
                    settings.message = json.optString("message");
                    settings.url = json.optString("url");

                    config.updateInfo = settings;
                }
                // "data" is looked up again because json was overwritten by the "app" lookup; the
                // outer check already proved it is non-null.
                if ((json = object.optJSONObject("data").optJSONObject("promo_view")) != null) {
                    // Only promo_view passes an "enable" flag; the launch and exit entries use the
                    // constructor without it.
                    config.appInfo = new AppInfo(json.optBoolean("enable"), json.optString("icon", ""), json.optString("title", ""), json.optString("sponsored", ""), json.optString("body", ""), json.optString("cover", ""), json.optString("url", ""), json.optString("pkg", ""));
                }

                if ((json = object.optJSONObject("data").optJSONObject("promo_launch")) != null) {
                    config.promoApp = new AppInfo(json.optString("icon", ""), json.optString("title", ""), json.optString("sponsored", ""), json.optString("body", ""), json.optString("cover", ""), json.optString("url", ""), json.optString("pkg", ""));
                }

                if ((json = object.optJSONObject("data").optJSONObject("promo_exit")) != null) {
                    config.exitApp = new AppInfo(json.optString("icon", ""), json.optString("title", ""), json.optString("sponsored", ""), json.optString("body", ""), json.optString("cover", ""), json.optString("url", ""), json.optString("pkg", ""));
                }
            }
        }

        return config;
    }
}
