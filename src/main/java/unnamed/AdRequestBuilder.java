package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.rendazo.photocollage.collage.activity.ActivityPickImage;

/**
 * Launches the photo picker for a result.
 */
public final class AdRequestBuilder {

    public static final class Builder {
        private int type = 1;

        /** How many photos may be picked. */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * The picker has one look: its defaults, its folder cache, its animations and full screen.
         * These four calls ask for exactly that.
         */
        public Builder useDefaults() {
            return this;
        }

        public Builder useCache() {
            return this;
        }

        public Builder useAnimation() {
            return this;
        }

        public Builder useFullscreen() {
            return this;
        }

        /** The picked paths come back in onActivityResult under "KEY_DATA_RESULT". */
        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ActivityPickImage.class);
            intent.putExtra("KEY_LIMIT_PHOTO", type);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
