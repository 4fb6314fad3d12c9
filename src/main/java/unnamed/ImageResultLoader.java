/*
 * Turns a JSON response into an ImageResult. When the status is 1 and a "data" object is present,
 * it reads total_image, image and thumb; in every other case it returns a default ImageResult,
 * never null.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class ImageResultLoader extends ConfigLoader {

    public ImageResultLoader(Context context, String type) {
        super(context, type);
    }

    @Override
    protected final Object parseJson(JSONObject response) {
        ImageResult res = new ImageResult();
        if (null != response)
            if (response.optInt("status") == 1) {
                JSONObject data = response.optJSONObject("data");
                if (null != data) {
                    res = new ImageResult(data.optInt("total_image"),
                            data.optString("image"), data.optString("thumb"));
                }
            }
        return res;
    }
}
